package com.drarivia.watch.pushclient.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *设备状态统一描述，用于设备开机、关机、心跳和设备返回查询状态.单个连续定位、连续定位机智模式单个定位和数据上传,报警上传
 */
public class DeviceStatus implements Serializable {
    /**
     * 设备id 上报数据
     "type": "eq_stat",//eq_stat：设备状态
     "eqp": "861000000000001",
     "id": "5000023",
     "t": "20150824154833"，//yyyyMMddHHmmss
     "ol": "2"，//设备在线状况：0:离线； 1：正常（心跳）； 2： 开机； 3：关机；4：查询
     "eq_type"：//设备类型：1：成人机；2: 老人机；3：儿童（天人合一）；4：儿童手表
     "mode":"0"          //0:省电模式;1:正常模式;2:单次定位追踪
     "loc": Loc
     "fence": [{Fence},{Fence}]//围栏数组
     "care":[{Care},{Care}]//安全模式数组
     */

    /**
     * 设备id
     */
    public String id;

    /**
     * imei
     */
    public String eqp;

    /**
     * 设备在线状况：0:离线； 1：正常（心跳）； 2： 开机； 3：关机；4：查询
     */
    public String ol;

    /**
     * yyyyMMddHHmmss
     */
    public String t;

    /**
     * 设备类型-------------
     * 1:成人定位
     * 2:老人定位
     * 3:儿童定位
     * 4:儿童手表
     */
    public String eq_type;

    /**
     * 定位信息
     */
    public Loc loc;

    /**
     * 跟踪模式：0：省电；1:正常；2：单次
     */
    public String mode;

    /**
     * 围栏数据表
     */
    public List<Fence> fence = new ArrayList<DeviceStatus.Fence>();

    /**
     * 关怀模式数据表
     */
    public List<Care> care = new ArrayList<DeviceStatus.Care>();


    /**
     * Location fix inside a status report; t uses the same yyyyMMddHHmmss format as the outer
     * report, so a report can carry two different timestamps.
     */
    public static class Loc implements Serializable {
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
         * 基站列表
         */
        public List<Ceil> ceil = new ArrayList<Ceil>();
    }

    /**
     * One cell entry of a Loc; both fields are kept as strings exactly as reported, with no
     * numeric parsing here.
     */
    public static class Ceil implements Serializable {
        /**
         * 基站id
         */
        public String cid;

        /**
         * 地区代码
         */
        public String lac;
    }

    /**
     * 围栏数据表
     */
    public static class Fence implements Serializable {
        /**
         * 区域类型 0-禁入 1-采入
         */
        public String mode;
        /**
         * 范围
         */
        public String ran;

        /**
         * 中心经度
         */
        public String clo;

        /**
         * 中心纬度
         */
        public String cla;

        /**
         * 账户id
         */
        public String acc_id;

        /**
         * 围栏id
         */
        public String aid;
    }

    /**
     * 安全模式数据表
     */
    public static class Care implements Serializable {
        /**
         * 范围
         */
        public String ran;
        /**
         * 账户id
         */
        public String acc_id;

        /**
         * 安全区域id
         */
        public String aid;
    }
}
