/*
 * Describes one geofence as String fields: type, fenceId, userId, dist, lat, lnt, eqId, title,
 * crtTime, chgTime and isDelete. It serves both as an entry read from a FencesJson reply and as
 * the input to FenceHttp.httpPostUpdateFences. That save request sends type, userId, eqId, lat,
 * lnt and dist, plus title and fenceId only when they are non-empty. It does not send crtTime,
 * chgTime or isDelete, so changes to those three never reach the server through it. Every field is
 * private, with a plain getter and setter and no checks.
 */
package com.drarivia.watch.http.json;

import java.io.Serializable;

public class FencesJsonModel implements Serializable {
    private String type;
    private String fenceId;
    private String userId;
    private String dist;
    private String lat;
    private String lnt;
    private String eqId;
    private String title;
    private String crtTime;
    private String chgTime;
    private String isDelete;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFenceId() {
        return fenceId;
    }

    public void setFenceId(String fenceId) {
        this.fenceId = fenceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDist() {
        return dist;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLnt() {
        return lnt;
    }

    public void setLnt(String lnt) {
        this.lnt = lnt;
    }

    public String getEqId() {
        return eqId;
    }

    public void setEqId(String eqId) {
        this.eqId = eqId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCrtTime() {
        return crtTime;
    }

    public void setCrtTime(String crtTime) {
        this.crtTime = crtTime;
    }

    public String getChgTime() {
        return chgTime;
    }

    public void setChgTime(String chgTime) {
        this.chgTime = chgTime;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }
}
