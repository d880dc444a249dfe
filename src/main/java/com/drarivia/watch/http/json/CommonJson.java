/*
 * Holds a reply's error, message and sub-error list; it offers only getters, so its fields are set
 * by whatever reads the JSON into it.
 */
package com.drarivia.watch.http.json;

import java.io.Serializable;
import java.util.List;

/**
 * The plain reply of the router calls: {"error","message","subErrors":[...]}.
 */
public class CommonJson implements Serializable {
    private String error;
    private String message;
    private List<SubErrors> subErrors;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public List<SubErrors> getSubErrors() {
        return subErrors;
    }
}
