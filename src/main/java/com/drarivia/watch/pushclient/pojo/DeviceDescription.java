package com.drarivia.watch.pushclient.pojo;

/**
 * Device profile; every field, including the numeric type code, is kept as a string.
 */
public class DeviceDescription {

    /**
     * 设备id
     */
    public String id;

    /**
     * 手机号
     */
    public String mb;

    /**
     * 设备类型-------------
     * 1:成人定位
     * 2:老人定位
     * 3:儿童定位
     * 4:儿童手表
     */
    public String eq_type;
    /**
     * 设备版本型号
     */
    public String md;

    /**
     * 软件版本号
     */
    public String sver;

    /**
     * 硬件版本号
     */
    public String hdsc;

    /**
     * 用户设备名称
     */
    public String eq_name;

    /**
     * imei
     */
    public String eqp;


    /**
     * 设备图片ID
     */
    public String eq_pic;

}
