/*
 * Pairs a message id with optional text; the one-argument constructor leaves the text null.
 */
package com.drarivia.watch.pushclient.pojo;

public class ACK {
    /**
     * id
     */
    public String mMsgId;

    /**
     * 信息内容
     */
    public String mMsg;

    public ACK(String msgId, String msg) {
        mMsgId = msgId;
        mMsg = msg;
    }

    public ACK(String msgId) {
        this(msgId, null);
    }
}
