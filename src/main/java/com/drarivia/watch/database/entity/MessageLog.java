/*
 * Plain data holder for one message log entry: a Long key, userId, eqId, a type, content, an
 * isRead flag, msg_time and addTime, all but the key stored as Strings. MessageLogOperater stores
 * and queries these through the shared greenDAO session, by userId, by eqId or by key.
 */
package com.drarivia.watch.database.entity;

import java.io.Serializable;

public class MessageLog implements Serializable {

    /**
     * Primary key; MessageLogOperater orders lists by it and uses it for load and deleteByKey.
     */
    private Long _id;

    private String userId;

    private String eqId;

    private String addTime;

    public MessageLog() {
    }

    public MessageLog(Long id) {
        this._id = id;
    }

    private String type;

    private String content;

    /**
     * isRead is a String, not a boolean; no values are enforced here, so writers and readers must
     * agree on its encoding.
     */
    private String isRead;

    private String msg_time;

    /**
     * The parameter is named id but is stored in _id; addTime is the last argument, after
     * msg_time.
     */
    public MessageLog(Long id, String userId, String eqId, String type, String content, String isRead, String msg_time, String addTime) {
        this._id = id;
        this.userId = userId;
        this.eqId = eqId;
        this.type = type;
        this.content = content;
        this.isRead = isRead;
        this.msg_time = msg_time;
        this.addTime = addTime;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEqId() {
        return eqId;
    }

    public void setEqId(String eqId) {
        this.eqId = eqId;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getMsg_time() {
        return msg_time;
    }

    public void setMsg_time(String msg_time) {
        this.msg_time = msg_time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
