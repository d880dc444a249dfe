/*
 * Serializable holder for an upload reply, with an error field, a file id and a message, each
 * exposed through a plain getter and setter with no checks.
 */
package com.drarivia.watch.http.json;

import java.io.Serializable;

/**
 * 上传，返回对象
 * 
 */
public class UploadRetrunJson implements Serializable {

	private String error;

	private String fileId;
	
	private String messag;

	public String getError() {
		return error;
	}

	public String getFileId() {
		return fileId;
	}


	public String getMessag() {
		return messag;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public void setMessag(String messag) {
		this.messag = messag;
	}
	
	

}
