/*
 * Holds a usershortid string and an error string, both private and reached only through their
 * getters and setters.
 */
package com.zenbeza.business.http.pojo;

public class GenerateShortUserIdGson {
	/*
	 * {"usershortid":"101197","error":"0"}
	 */
	private String error;
	private String usershortid;

	public String getError() {
		return error;
	}

	public String getUsershortid() {
		return usershortid;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setUsershortid(String usershortid) {
		this.usershortid = usershortid;
	}

}
