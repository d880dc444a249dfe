/*
 * Plain data holder for one location record: a Long key, userId, eqId, the la and lo values,
 * locationType, battery, address, location_time and addTime. Every value except the key is kept as
 * a String, so any parsing or range checking happens in callers. LocationRecordOperater stores and
 * queries these objects through the shared greenDAO session, filtering on userId and eqId.
 */
package com.drarivia.watch.database.entity;

import java.io.Serializable;

public class LocationRecord implements Serializable {


    /**
     * Primary key; LocationRecordOperater sorts by it and passes it to load and deleteByKey.
     */
    private Long _id;

    private String userId;

    private String eqId;

    private String addTime;

    public LocationRecord() {
    }

    public LocationRecord(Long _id) {
        this._id = _id;
    }

    /**
     * la and lo are held as text exactly as set; this class does no conversion or range check.
     */
    private String la;

    private String lo;

    private String locationType;

    private String battery;

    private String address;

    /**
     * location_time and addTime are two separate strings, and nothing here relates or formats
     * them.
     */
    private String location_time;

    /**
     * Arguments follow this order, not the field declaration order: addTime comes last, after
     * location_time, so callers must match it position by position.
     */
    public LocationRecord(Long _id, String userId, String eqId, String la, String lo, String locationType, String battery, String address, String location_time, String addTime) {
        this._id = _id;
        this.userId = userId;
        this.eqId = eqId;
        this.la = la;
        this.lo = lo;
        this.locationType = locationType;
        this.battery = battery;
        this.address = address;
        this.location_time = location_time;
        this.addTime = addTime;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBattery() {
        return battery;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public String getEqId() {
        return eqId;
    }

    public void setEqId(String eqId) {
        this.eqId = eqId;
    }

    public String getLa() {
        return la;
    }

    public void setLa(String la) {
        this.la = la;
    }

    public String getLo() {
        return lo;
    }

    public void setLo(String lo) {
        this.lo = lo;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public String getLocation_time() {
        return location_time;
    }

    public void setLocation_time(String location_time) {
        this.location_time = location_time;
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
