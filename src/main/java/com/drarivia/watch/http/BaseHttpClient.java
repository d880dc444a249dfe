/*
 * Static wrapper around one shared AsyncHttpClient: every get and post overload hands off to the
 * same client, so its timeout and any change made through getClient apply to all requests.
 * Overloads without a url target ServerUrl.BASEURL, read at call time, and results arrive through
 * the given response handler.
 */
package com.drarivia.watch.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class BaseHttpClient {
    private static AsyncHttpClient client = new AsyncHttpClient();
    static {
    	// Set in the static initializer, so the 10-second timeout (in milliseconds) is in place
    	// before the first request.
    	client.setTimeout(10000);
    }

    public static void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        client.get(url, params, responseHandler);
    }
    
    public static void get(RequestParams params, AsyncHttpResponseHandler responseHandler) {
        // BASEURL is read on each call, so reassigning ServerUrl.BASEURL redirects later requests.
        client.get(ServerUrl.BASEURL, params, responseHandler);
    }
    
    public static void get(String url, AsyncHttpResponseHandler responseHandler) {
        client.get(url, responseHandler);
    }
    
    public static void get(AsyncHttpResponseHandler responseHandler) {
        client.get(ServerUrl.BASEURL, responseHandler);
    }
    
    public static void cancelRequests(final Context context, boolean mayInterruptIfRunning){

    	client.cancelRequests(context, mayInterruptIfRunning);
    }
    
    public static void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
            client.post(url, params, responseHandler);
    }
    
    public static void post(RequestParams params, AsyncHttpResponseHandler responseHandler) {
        client.post(ServerUrl.BASEURL, params, responseHandler);
    }
    
    public static void post(String url, AsyncHttpResponseHandler responseHandler) {
        client.post(url, responseHandler);
    }
    
    public static void post(AsyncHttpResponseHandler responseHandler) {
        client.post(ServerUrl.BASEURL, responseHandler);
    }
    
    
    /**
     * Returns the shared instance itself; settings changed on it affect every request made through
     * this class.
     */
    public static AsyncHttpClient getClient(){
    	return client;
    }
}
