/*
 * Holds error and num strings and a list of FansId entries, each with one id; users starts null.
 */
package com.zenbeza.business.http.pojo;

import java.util.ArrayList;

public class GetFansGson {

	public String error;
	public String num;
	public ArrayList<FansId> users;

	public static class FansId {
		public String id;
	}

}
