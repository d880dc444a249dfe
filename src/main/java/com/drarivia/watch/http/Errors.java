/*
 * Server error codes as strings; INVAILD_SEESIONID makes BaseHttpResponseHandler send the user
 * back to login.
 */
package com.drarivia.watch.http;

public class Errors {
	public static final String NO_ERROR = "0";
	public static final String REQUEST_FIAL = "-1000";
	public static final String INVAILD_SEESIONID = "27";
	public static final String SERVER_CANNOT_USE = "10";
}
