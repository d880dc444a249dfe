package com.drarivia.watch.pushclient.pojo;

/**
 * 低电量数据库
 */
public class LowBatteryWarring {

    /**
     * 设备id
     */
    public String id;

    /**
     * 电量 单位：分，最大电压：12000mv 单位（15分钟），最小电压：10500mv
     */
    public String eqp;
}
