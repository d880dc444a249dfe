/*
 * Holds the reply to the upload-token request: error, message, a list of SubErrors and the token,
 * all private with plain getters and setters. Error, subErrors and message share the shape that
 * DeviceReturnJson also uses, while the token is read through getToken.
 */
package com.drarivia.watch.http.json;

import java.io.Serializable;
import java.util.List;

/**
 * 与FileTokenHttp相配合的JSON
 */
public class FileTokenJson implements Serializable {
    /**
     * error
     */
    private String error;
    /**
     * message
     */
    private String message;
    /**
     * token
     */
    private String token;
    /**
     * subErrors
     */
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

    public String getToken() {
        return token;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSubErrors(List<SubErrors> subErrors) {
        this.subErrors = subErrors;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
