/*
 * Carries one device's reported positions: an id, a token, a type code and a list of Loc fixes,
 * each with time, coordinates, speed, accuracy and the cells seen. The loc list and each fix's
 * ceil list start empty rather than null, so callers can add to them at once.
 */
package com.drarivia.watch.pushclient.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备状态统一描述，用于设备开机、关机、心跳和设备返回查询状态.单个连续定位、连续定位机智模式单个定位和数据上传,报警上传
 */
public class Location {
    /**
     * 设备id 上报数据
     type:eq_loc
     id
     loc:{t,la,lo}
     */

    /**
     * 设备id
     */
    public String id;


    /**
     * token
     */
    public String token;


    /**
     * 设备类型-------------
     * 1:成人定位
     * 2:老人定位
     * 3:儿童定位
     * 4:儿童手表
     */
    public String type;

    /**
     * 定位信息
     */
    public List<Loc> loc = new ArrayList<Loc>();


    /**
     * Every value is kept as text, so parsing and range checks on coordinates, speed and accuracy
     * fall to the reader.
     */
    public static class Loc {
        /**
         * 移动国家代码
         */
        public String mcc;

        /**
         * 移动网络代码
         */
        public String mnc;

        /**
         * 时间，yyyyMMddHHmmss
         */
        public String t;

        /**
         * 纬度
         */
        public String la;

        /**
         * 经度
         */
        public String lo;

        /**
         * 速度
         */
        public String s;
        /**
         * 精度
         */
        public String a;
        /**
         * 基站列表
         */
        public List<Ceil> ceil = new ArrayList<Ceil>();
    }

    /**
     * A cell is named by its cid and lac pair.
     */
    public static class Ceil {
        /**
         * 基站id
         */
        public String cid;

        /**
         * 地区代码
         */
        public String lac;
    }
}
