/*
 * Passes a Context and the interrupt flag to BaseHttpClient.cancelRequests; DeviceHttp and
 * FileTokenHttp inherit this cancel call.
 */
package com.drarivia.watch.http.json;

import android.content.Context;

import com.drarivia.watch.http.BaseHttpClient;

/**
 * 通用逻辑（取消监听等通用逻辑）
 */
public class CommHttp {

    /**
     * 取消监听
     *
     * @param ctx            需要取消回调的Context上下文。
     */
    public void cancelHttp(Context ctx, boolean mayInterruptIfRunning) {
        BaseHttpClient.cancelRequests(ctx, mayInterruptIfRunning);
    }

}
