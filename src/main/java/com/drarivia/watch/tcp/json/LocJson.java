/*
 * A location fix bean with time, coordinates, speed, accuracy and cell entries reused from
 * DeviceStatus.Ceil. mcc, mnc and ceil are public yet also have accessors, so both paths reach the
 * same values.
 */
package com.drarivia.watch.tcp.json;

import com.drarivia.watch.pushclient.pojo.DeviceStatus.Ceil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LocJson implements Serializable{
	
	public String mcc;
	public String mnc;
	private String t;
	private String la;
	private String lo;
	private String s;
	private String a;
	/**
	 * Starts empty, but setCeil can replace it with null or with a list the caller still holds.
	 */
	public List<Ceil> ceil = new ArrayList<Ceil>();
	
	public String getA() {
		return a;
	}

	public List<Ceil> getCeil() {
		return ceil;
	}

	public String getLa() {
		return la;
	}

	public String getLo() {
		return lo;
	}

	public String getMcc() {
		return mcc;
	}

	public String getMnc() {
		return mnc;
	}

	public String getS() {
		return s;
	}

	public String getT() {
		return t;
	}

	public void setA(String a) {
		this.a = a;
	}

	/**
	 * Stores the given list itself, not a copy, so later changes by the caller show through here.
	 */
	public void setCeil(List<Ceil> ceil) {
		this.ceil = ceil;
	}

	public void setLa(String la) {
		this.la = la;
	}

	public void setLo(String lo) {
		this.lo = lo;
	}

	public void setMcc(String mcc) {
		this.mcc = mcc;
	}

	public void setMnc(String mnc) {
		this.mnc = mnc;
	}

	public void setS(String s) {
		this.s = s;
	}

	public void setT(String t) {
		this.t = t;
	}
}
