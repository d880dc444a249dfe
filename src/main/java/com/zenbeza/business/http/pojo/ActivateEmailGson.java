/*
 * Holds an error string, a user id and an optional list of SubErrors; error and userId are public
 * fields, while subErrors is reached only through its accessors.
 */
package com.zenbeza.business.http.pojo;

import com.drarivia.watch.http.json.SubErrors;

import java.util.List;

public class ActivateEmailGson
{

	public String		error;
	public String		userId;
	/**
	 * Starts null, so callers must check it before iterating.
	 */
	private List<SubErrors> subErrors;

	public String getError()
	{
		return error;
	}



	public String getUserId()
	{
		return userId;
	}



	public void setError(String error)
	{
		this.error = error;
	}



	public void setUserId(String userId)
	{
		this.userId = userId;
	}



	public List<SubErrors> getSubErrors() {
		return subErrors;
	}



	public void setSubErrors(List<SubErrors> subErrors) {
		this.subErrors = subErrors;
	}

}
