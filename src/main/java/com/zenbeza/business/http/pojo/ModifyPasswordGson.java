/*
 * Holds a password-change result. The error code is public and also has accessors. The SubErrors
 * list stays null until setSubErrors is called.
 */
package com.zenbeza.business.http.pojo;

import com.drarivia.watch.http.json.SubErrors;

import java.util.List;

/**
 * 修改密码返回
 *
 */
public class ModifyPasswordGson {
	public String error;
	private List<SubErrors> subErrors;

	public String getError() {
		return error;
	}

	public List<SubErrors> getSubErrors() {
		return subErrors;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setSubErrors(List<SubErrors> subErrors) {
		this.subErrors = subErrors;
	}

}
