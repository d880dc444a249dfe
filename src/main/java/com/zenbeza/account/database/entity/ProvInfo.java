/*
 * Serializable pair of a province id and its name, filled through the constructors or setters
 * without any checks.
 */
package com.zenbeza.account.database.entity;

import java.io.Serializable;

public class ProvInfo implements Serializable {
    /**
     * Boxed, so it is null until a constructor or setter gives it a value.
     */
    private Integer ProvId;
    /** 名称 **/
    private String ProvName;

    public ProvInfo() {
    }

    public ProvInfo(Integer ProvId) {
        this.ProvId = ProvId;
    }

    public ProvInfo(Integer ProvId, String ProvName) {
        this.ProvId = ProvId;
        this.ProvName = ProvName;
    }

    public Integer getProvId() {
        return ProvId;
    }

    public String getProvName() {
        return ProvName;
    }

    public void setProvId(Integer ProvId) {
        this.ProvId = ProvId;
    }

    public void setProvName(String ProvName) {
        this.ProvName = ProvName;
    }

}
