/*
 * Holds the reply to the bound-device list request: an error code, a userId and a list of
 * DeviceBean entries. Each DeviceBean carries one device as public String fields and is also the
 * input that DeviceHttp.httpPostSaveDevice reads. Bean fields start as empty strings, so a bean
 * built in code reads "" for any field it never sets.
 */
package com.drarivia.watch.http.json;

import java.io.Serializable;
import java.util.ArrayList;

public class DeviceListJson implements Serializable {
    public String error;
    public ArrayList<DeviceBean> list;
    public String userId;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public static class DeviceBean implements Serializable {

        private static final long serialVersionUID = 2962326839871880012L;
        public String eqId = "";
        public String userPhone = "";
        public String eqTitle = "";
        public String eqPic = "";
        public String eqPhone = "";
        public String height = "";
        public String weight = "";
        public String eqBluetoothMAC = "";
        public String sex = "";
        public String eqScene = "";
        public String eqAdmin = "";
        public String gpsMode = "";//GPS模式

    }

}
