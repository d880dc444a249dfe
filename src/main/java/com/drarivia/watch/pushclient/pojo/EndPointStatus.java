/*
 * Holds a transport name and an int status code, both set once by the constructor.
 */
package com.drarivia.watch.pushclient.pojo;

public class EndPointStatus {
    /**
     * 传输方式定义
     */
    public String mTransName;

    /**
     * 传输状态
     */
    public int mStatus;

    public EndPointStatus(String transName , int status) {
        mTransName = transName;
        mStatus = status;
    }
}
