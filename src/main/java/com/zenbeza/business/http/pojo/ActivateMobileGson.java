/*
 * Holds user id, limit time, vcode, error and short id as public strings, each also reachable
 * through a getter and setter.
 */
package com.zenbeza.business.http.pojo;

public class ActivateMobileGson
{

	public String	user_id;
	public String	limit_time;
	public String	vcode;
	public String	error;
	public String	short_id;

	public String getError()
	{
		return error;
	}

	public String getLimitTime()
	{
		return limit_time;
	}

	public String getShort_id()
	{
		return short_id;
	}

	public String getUserId()
	{
		return user_id;
	}

	public String getVcode()
	{
		return vcode;
	}

	public void setError(String error)
	{
		this.error = error;
	}

	/**
	 * Writes limit_time, the field that getLimitTime returns.
	 */
	public void setImitTime(String limitTime)
	{
		limit_time = limitTime;
	}

	public void setShort_id(String shortId)
	{
		short_id = shortId;
	}

	public void setUserId(String userId)
	{
		user_id = userId;
	}

	public void setVcode(String vcode)
	{
		this.vcode = vcode;
	}

}
