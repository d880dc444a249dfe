package com.drarivia.watch.pushclient.pojo;

/**
 * 关怀模式报警数据
 */
public class CareWarring {

    /**
     * 设备id
     */
    public String id;

    /**
     * 上报报警时时间
     */
    public String qt;

    /**
     * 终端触发报警时间
     */
    public String st;

    /**
     * 目的地点经度
     */
    public String dlo;

    /**
     * 目的地点纬度
     */
    public String dla;

    /**
     * 中心经度
     */
    public String clo;

    /**
     * 中心纬度
     */
    public String cla;

    /**
     * 偏移距离范围
     */
    public String ran;
}
