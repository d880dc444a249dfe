package com.zenbeza.business.http.pojo;

/**
 * Reply whose error value is all that is read ("-1000" when the request failed).
 */
public class MoodIssueMicroblogGson {
	/**
	 * Must stay named error: Gson fills it by name, and failure replies are built as {"error":
	 * ...}.
	 */
	public String error;
}
