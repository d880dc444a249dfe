/*
 * Callback for BaseHttpResponseHandler: onSuccess gets the parsed response object, onFailure the
 * error message.
 */
package com.drarivia.watch.http;

public interface BaseHttpResponseListenerInterface {
	void onSuccess(Object object);
	void onFailure(Object object);
}
