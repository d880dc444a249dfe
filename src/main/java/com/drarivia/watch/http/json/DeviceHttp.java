/*
 * Sends the device requests for the stored user: list bound devices, bind one, unbind one and shut
 * one down. Every method reads the user id from AccountPrefs under "userId" rather than taking it
 * as an argument, so a user must be stored there first. Each method wraps the listener and reply
 * class in a BaseHttpResponseHandler. It then fills a string map whose "method" entry names the
 * server operation, pairs the map with the account key in BaseRequestParams and posts it through
 * BaseHttpClient. Extending CommHttp lets callers cancel these requests through the same object.
 */
package com.drarivia.watch.http.json;

import android.content.Context;

import com.drarivia.watch.prefs.AccountPrefs;
import com.drarivia.watch.http.BaseHttpClient;
import com.drarivia.watch.http.BaseHttpResponseHandler;
import com.drarivia.watch.http.BaseHttpResponseListenerInterface;
import com.drarivia.watch.http.BaseRequestParams;

import java.util.HashMap;

/**
 * 设备模块
 */
public class DeviceHttp extends CommHttp {
    /**
     * 获取绑定设备列表
     */
    private String BINDDEVICELIST = "tracker.my";
    /**
     * 删除设备
     */
    private String DELETEDEVICE = "tracker.unbind";
    /**
     * 绑定设备
     */
    private String BINDDEVICE = "tracker.bind";
    /**
     * 设备关机
     */
    private String DEVICESHUTDOWN = "tracker.shutdown";
    private String EQID = "eqid";
    private String UPHONE = "uphone";
    private String EQPHONE = "eqphone";
    private String PIC = "pic";
    private String TITLE = "title";
    private String CONTROLTYPE = "controlType";
    private String HEIGHT = "height";
    private String WEIGHT = "weight";
    private String SEX = "sex";
    private String SCENEMODE = "eqscenemode";
    private String GPSMODE = "gpsmode";

    /**
     * 获取绑定设备列表
     *
     * @return void
     */
    public void httpPostGetBindDeviceList(Context context, BaseHttpResponseListenerInterface responseBase, Class<?> response) {
        BaseHttpResponseHandler mHandler = new BaseHttpResponseHandler(context, responseBase, response);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("method", BINDDEVICELIST);
        // The uid comes from the stored "userId" preference, so the list is for whichever account
        // AccountPrefs holds at call time.
        params.put("uid", AccountPrefs.getPref(context, "userId"));
        BaseRequestParams requestParams = new BaseRequestParams(params, AccountPrefs.getKey(context));
        BaseHttpClient.post(requestParams, mHandler);
    }

    /**
     * 保存绑定的设备
     */
    public void httpPostSaveDevice(Context context, BaseHttpResponseListenerInterface responseBase, DeviceListJson.DeviceBean device, Class<?> response) {

        BaseHttpResponseHandler mHandler = new BaseHttpResponseHandler(context, responseBase, response);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("method", BINDDEVICE);
        params.put("uid", AccountPrefs.getPref(context, "userId"));
        //UPHONE
        params.put(UPHONE, device.userPhone);
        //EQPHONE
        params.put(EQPHONE, device.eqPhone);
        //EQID
        params.put(EQID, device.eqId);
        // Height and weight also treat the literal text "null" as missing. A value of null, "" or
        // "null" is sent as "0": height "null" becomes height=0, while height "120" passes through
        // unchanged.
        if (null != device.height && !device.height.equals("") && !device.height.equals("null")) {
            params.put(HEIGHT, device.height);
        } else {
            params.put(HEIGHT, "0");
        }
        if (null != device.weight && !device.weight.equals("") && !device.weight.equals("null")) {
            params.put(WEIGHT, device.weight);
        } else {
            params.put(WEIGHT, "0");
        }
        //PIC
        if (null != device.eqPic && !device.eqPic.equals("")) {
            // Unlike height and weight, an empty picture or title is sent as an empty string
            // rather than "0", and the text "null" is not filtered for these two.
            params.put(PIC, device.eqPic);
        } else {
            params.put(PIC, "");
        }
        //TITLE
        if (null != device.eqTitle && !device.eqTitle.equals("")) {
            params.put(TITLE, device.eqTitle);
        } else {
            params.put(TITLE, "");
        }
        //SCENEMODE
        if (null != device.eqScene && !device.eqScene.equals("")) {
            // Scene mode, sex and GPS mode fall back to "0" when null or empty, so each of these
            // keys is always in the map.
            params.put(SCENEMODE, device.eqScene);
        } else {
            params.put(SCENEMODE, "0");
        }
        //sex
        if (null != device.sex && !device.sex.equals("")) {
            params.put(SEX, device.sex);
        } else {
            params.put(SEX, "0");
        }
        //GPS模式
        if (null != device.gpsMode && !device.gpsMode.equals("")) {
            params.put(GPSMODE, device.gpsMode);
        } else {
            params.put(GPSMODE, "0");
        }

        BaseRequestParams requestParams = new BaseRequestParams(params, AccountPrefs.getKey(context));
        BaseHttpClient.post(requestParams, mHandler);
    }

    /**
     * 删除绑定的设备
     */
    public void httpPostDeleteDevice(Context context, BaseHttpResponseListenerInterface responseBase, String eqId, Class<?> response) {
        BaseHttpResponseHandler mHandler = new BaseHttpResponseHandler(context, responseBase, response);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("method", DELETEDEVICE);
        params.put("uid", AccountPrefs.getPref(context, "userId"));
        // Unbinding sends only the stored uid and the given device id; no other device fields are
        // included.
        params.put(EQID, eqId);

        BaseRequestParams requestParams = new BaseRequestParams(params, AccountPrefs.getKey(context));
        BaseHttpClient.post(requestParams, mHandler);
    }

    /**
     * 设备关机
     */
    public void httpPostShutDown(Context context, BaseHttpResponseListenerInterface responseBase, String eqId, Class<?> response) {
        BaseHttpResponseHandler mHandler = new BaseHttpResponseHandler(context, responseBase, response);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("method", DEVICESHUTDOWN);
        params.put("uid", AccountPrefs.getPref(context, "userId"));
        params.put(EQID, eqId);
        // The shutdown request also carries controlType fixed at "1"; the method gives callers no
        // way to send another value.
        params.put(CONTROLTYPE, "1");
        BaseRequestParams requestParams = new BaseRequestParams(params, AccountPrefs.getKey(context));
        BaseHttpClient.post(requestParams, mHandler);

    }
}
