/*
 * Holds the reply to a clock request in the String fields t, time, repeatdate and error. Each has
 * a plain getter and setter, with no checks or conversion.
 */
package com.drarivia.watch.http.json;

import java.io.Serializable;

public class ClockJson implements Serializable {

    private String t;
    private String time;
    private String repeatdate;
    private String error;

    public String getError() {
        return error;
    }

    public String getRepeatdate() {
        return repeatdate;
    }

    public String getT() {
        return t;
    }

    public String getTime() {
        return time;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setRepeatdate(String repeatdate) {
        this.repeatdate = repeatdate;
    }

    public void setT(String t) {
        this.t = t;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
