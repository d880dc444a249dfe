/*
 * Server endpoints and the TCP host; the non-final fields can be reassigned at runtime, and
 * BaseHttpClient reads BASEURL on each call.
 */
package com.drarivia.watch.http;

public class ServerUrl {
	public static String UP_LOAD_FILE="http://upload.watch.example/upload/file.do";
	public static String BASEURL="http://api.watch.example/router/rest";
	public static String DEVICE_BASEURL="http://api.watch.example/router/rest";
	public static String tcpAddress="app.watch.example";
	public static final int tcpPort = 8322;
	
	public static String GPSURL="http://gps.watch.example/gps/gps.php";
	public static String FEEDBACKURL="http://webapi.watch.example:8080/api/comm/suggest";
	/**
	 * Value for the method parameter when uploading a file.
	 */
	public static String FILE_UPLOAD_METHORD = "file.upload";
}
