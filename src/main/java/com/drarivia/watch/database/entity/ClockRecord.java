/*
 * Plain data holder for one clock record: a Long key, the owning userId and eqId, a content string
 * and an addTime string. ClockRecordOperater reads and writes these objects through the shared
 * greenDAO session, filtering on userId and eqId and ordering by _id.
 */
package com.drarivia.watch.database.entity;

import java.io.Serializable;

public class ClockRecord implements Serializable {


    /**
     * Primary key, used by load, deleteByKey and the _id ordering in ClockRecordOperater.
     */
    private Long _id;

    private String userId;

    private String eqId;

    private String addTime;

    public ClockRecord() {
    }

    /**
     * Key-only constructor; every other field stays null.
     */
    public ClockRecord(Long _id) {
        this._id = _id;
    }


    private String content;

    public ClockRecord(Long _id, String userId, String eqId, String content, String addTime) {
        this._id = _id;
        this.userId = userId;
        this.eqId = eqId;
        this.content = content;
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
