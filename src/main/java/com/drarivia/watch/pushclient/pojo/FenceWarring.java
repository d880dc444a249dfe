package com.drarivia.watch.pushclient.pojo;

/**
 * 围栏数据
 */
public class FenceWarring {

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
    public String lo;

    /**
     * 目的地点纬度
     */
    public String la;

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
    public String range;

    /**
     * 区域类型 0-禁入 1-采入
     */
    public String mode;

    /**
     * 围栏id
     */
    public String aid;
}
