package com.drarivia.watch.http.json;

import java.io.Serializable;

/**
 * One family (type "0") or white-list number; key_up / key_down "1" puts it on the watch's
 * up / down key. The field names are the server's keys.
 */
public class FamilyPhoneNumberJsonModel implements Serializable {
    private String name;
    private String number;
    private String type;
    /**
     * The field names are the server's keys, so renaming key_up or key_down breaks the mapping.
     */
    private String key_up;
    private String key_down;

    public FamilyPhoneNumberJsonModel(String name, String number, String type, String key_up, String key_down) {
        this.name = name;
        this.number = number;
        this.type = type;
        this.key_up = key_up;
        this.key_down = key_down;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getType() {
        return type;
    }

    public String getKey_up() {
        return key_up;
    }

    public String getKey_down() {
        return key_down;
    }

    /**
     * Only the key flags can change after construction; name, number and type stay fixed.
     */
    public void setKey_up(String key_up) {
        this.key_up = key_up;
    }

    public void setKey_down(String key_down) {
        this.key_down = key_down;
    }
}
