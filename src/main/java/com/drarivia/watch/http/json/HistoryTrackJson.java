/*
 * Holds the reply to a track request: an error code, the uid and eqid it answers for, and the
 * track as a list of HistoryTrackJsonModel entries. Each field is private, with a plain getter and
 * setter.
 */
package com.drarivia.watch.http.json;

import java.io.Serializable;
import java.util.List;

public class HistoryTrackJson implements Serializable {

    private String error;
    private String uid;
    private String eqid;
    private List<HistoryTrackJsonModel> track;

    public String getEqid() {
        return eqid;
    }

    public String getError() {
        return error;
    }

    public List<HistoryTrackJsonModel> getTrack() {
        return track;
    }

    public String getUid() {
        return uid;
    }

    public void setEqid(String eqid) {
        this.eqid = eqid;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setTrack(List<HistoryTrackJsonModel> track) {
        this.track = track;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
