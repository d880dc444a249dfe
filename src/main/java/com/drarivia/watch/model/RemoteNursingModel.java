/*
 * Serializable record for one remote-care entry: a type string, a time, text content, a location
 * record and a clock record. Because it is Serializable, it can be placed into a Bundle as a
 * whole. Nothing here ties the type value to which record is filled, and the accessors do no
 * validation.
 */
package com.drarivia.watch.model;

import com.drarivia.watch.database.entity.ClockRecord;
import com.drarivia.watch.database.entity.LocationRecord;

import java.io.Serializable;

public class RemoteNursingModel implements Serializable{
	private String type;
	private String time;
	private String content;
	private LocationRecord locationRecord;
	private ClockRecord clockRecord;
	
	
	public ClockRecord getClockRecord() {
		return clockRecord;
	}
	public String getContent() {
		return content;
	}
	public LocationRecord getLocationRecord() {
		return locationRecord;
	}
	public String getTime() {
		return time;
	}
	public String getType() {
		return type;
	}
	public void setClockRecord(ClockRecord clockRecord) {
		this.clockRecord = clockRecord;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setLocationRecord(LocationRecord locationRecord) {
		this.locationRecord = locationRecord;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setType(String type) {
		this.type = type;
	}


}
