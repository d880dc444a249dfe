/*
 * Holds the reply to a family-number request: error, subErrors, message, isAdmin, the uid and eqid
 * the list belongs to, and the numbers as FamilyPhoneNumberJsonModel entries. The numbers use the
 * same model type that httpPostUpdateFamilyPhoneNumber serializes, so a list read here can be
 * edited and sent back as is. All fields are private, with plain getters and setters and no
 * checks.
 */
package com.drarivia.watch.http.json;

import java.io.Serializable;
import java.util.List;

public class FamilyPhoneNumberJson implements Serializable {
    private String error;
    private List<SubErrors> subErrors;
    private String message;
    private String isAdmin;
    private String uid;
    private String eqid;
    private List<FamilyPhoneNumberJsonModel> numbers;

    public String getError() {
        return error;
    }

    public List<SubErrors> getSubErrors() {
        return subErrors;
    }

    public String getMessage() {
        return message;
    }

    public String getIsAdmin() {
        return isAdmin;
    }

    public String getUid() {
        return uid;
    }

    public String getEqid() {
        return eqid;
    }

    public List<FamilyPhoneNumberJsonModel> getNumbers() {
        return numbers;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setSubErrors(List<SubErrors> subErrors) {
        this.subErrors = subErrors;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setEqid(String eqid) {
        this.eqid = eqid;
    }

    public void setNumbers(List<FamilyPhoneNumberJsonModel> numbers) {
        this.numbers = numbers;
    }

}
