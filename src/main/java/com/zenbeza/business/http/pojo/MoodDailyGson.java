/*
 * Holds one daily entry's title, content, creation date and modification date as public strings,
 * plus a private error code with accessors.
 */
package com.zenbeza.business.http.pojo;

public class MoodDailyGson {
	private String error;
    public String title ;//标题
    public String content ;//内容
    public String crt_time ;//创建日期
    public String modtime ;//修改日期
	public String getError() {
		return error;
	}
	public void setError(String error) {
		this.error = error;
	}
	


	

}
