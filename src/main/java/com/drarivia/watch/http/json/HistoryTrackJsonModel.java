package com.drarivia.watch.http.json;

import java.io.Serializable;

/**
 * One track point; when g is "F", la / lo are degrees times 1 000 000.
 */
public class HistoryTrackJsonModel implements Serializable {
    private String g;
    /**
     * Kept as text. For a "F" point, "22543096" / 1 000 000 gives 22.543096 degrees.
     */
    private String la;
    private String lo;

    public String getG() {
        return g;
    }

    public String getLa() {
        return la;
    }

    public String getLo() {
        return lo;
    }
}
