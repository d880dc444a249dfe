/*
 * Carries the reply to a bind request, parsed into error, a list of SubErrors, message, eqAdmin
 * and eqBluetoothMAC. All fields except message are public and also have getters and setters.
 * Message is private, so it can be read only through getMessage. In a failure reply such as
 * alreadybind, only error, subErrors and message are present, and eqAdmin and eqBluetoothMAC get
 * no value.
 */
package com.drarivia.watch.http.json;

import java.io.Serializable;
import java.util.List;

/**
 * Description:绑定手表后返回的json<br>
 * 例如
 * {"eqAdmin":"1","eqBluetoothMAC":"15B1C1C2","error":"0","subErrors":[],"message":"绑定成功，请等待手表回应"}<br>
 * 或者{"error":"alreadybind","subErrors":[],"message":"设备已经被其他人绑定过，需要先解绑"}<br>
 */
public class DeviceReturnJson implements Serializable {
	public String error;
	public List<SubErrors> subErrors;
	private String message;
	public String eqAdmin;
	public String eqBluetoothMAC;

	public String getError() {
		return error;
	}
	public List<SubErrors> getSubErrors() {
		return subErrors;
	}
	public String getMessage() {
		return message;
	}
	public String getEqAdmin() {
		return eqAdmin;
	}
	public String getEqBluetoothMAC() {
		return eqBluetoothMAC;
	}
	public void setError(String error) {
		this.error = error;
	}
	public void setSubErrors(List<SubErrors> subErrors) {
		this.subErrors = subErrors;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setEqAdmin(String eqAdmin) {
		this.eqAdmin = eqAdmin;
	}
	public void setEqBluetoothMAC(String eqBluetoothMAC) {
		this.eqBluetoothMAC = eqBluetoothMAC;
	}


}
