package com.drarivia.watch.pushclient.pojo;

/**
 * 围栏超出范围报警
 * {"fenceId":"2032","dist":"426","t":"1426650646947","id":"5004252","type":"fencewarn"}
 */
public class FencePushMessageWarring {
    /**
     * 围栏id
     */
    public Long fenceId;
    /**
     * 超出位置距离
     */
    public Integer dist;

    /**
     * 上报报警时时间
     */
    public Long t;

    /**
     * 设备id
     */
    public String id;

    /**
     * fencewarn
     */
    public String type;
}
