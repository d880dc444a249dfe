package com.drarivia.watch.http.json;

import java.io.Serializable;

/**
 * One entry of a reply's "subErrors" list; only its message is shown.
 */
public class SubErrors implements Serializable {
    /**
     * Null when the entry has no "message" key.
     */
    private String message;

    public String getMessage() {
        return message;
    }
}
