/*
 * Holds the reply to a geofence list request: an error code and the fences as FencesJsonModel
 * entries, with plain getters and setters.
 */
package com.drarivia.watch.http.json;

import java.io.Serializable;
import java.util.List;

public class FencesJson implements Serializable {

    private String error;
    private List<FencesJsonModel> fences;

    public String getError() {
        return error;
    }

    public List<FencesJsonModel> getFences() {
        return fences;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setFences(List<FencesJsonModel> fences) {
        this.fences = fences;
    }
}
