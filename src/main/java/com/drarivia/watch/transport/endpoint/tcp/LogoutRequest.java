/*
 * Builds the JSON logout message: type "logout", message id "2000" and the given user id. toString
 * also writes a timestamped line to the log file.
 */
package com.drarivia.watch.transport.endpoint.tcp;

import com.drarivia.watch.util.AppConfig;
import com.google.gson.Gson;
import com.zenbeza.util.CommonUtil;
import com.zenbeza.tracer.Tracer;

public class LogoutRequest {
    String type = "logout";
    String msgId = "2000";
    String userId;

    public LogoutRequest(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        Tracer.logToFile(AppConfig.debug, "log", CommonUtil.formatTime("yyyy-MM-dd HH:mm:ss") + ":Logouot user id is " + userId);
        Gson gson = new Gson();
        // With Gson's default settings a null userId is left out of the JSON instead of being
        // written as null.
        return gson.toJson(this);
    }
}
