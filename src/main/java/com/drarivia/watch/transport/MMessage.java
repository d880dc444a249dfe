/*
 * Wraps an outgoing payload with its target endpoint, protocol name, serialized form, id, attempt
 * counter, toast flag and creation time. The convenience constructors build the MEndPoint from a
 * transport type and target and delegate to the main one. The id and serialized text start null
 * and are filled later through setMsgId and setTransmittable.
 */
package com.drarivia.watch.transport;

import com.drarivia.watch.transport.endpoint.MEndPoint;

import java.io.Serializable;

public class MMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	private MEndPoint epTarget;
	private Object msgObj;
	private String strMsgId;
	private String strProtoName;
	/**
	 * While this is null, MProxy.sendMessage serializes msgObj with the protocol's serializer and
	 * stores the result here.
	 */
	private String transmittable;
	/**
	 * Counts transmit attempts; MProxy.onMessageStartTransmite increments it.
	 */
	private int transTimes;
	private boolean toast;
	private long createTime;

	public MMessage(MEndPoint endPoint, Object message, String strProtoName,
			boolean toast) {
		epTarget = endPoint;
		msgObj = message;
		this.strProtoName = strProtoName;
		transTimes = 0;
		// Milliseconds since the epoch at construction.
		createTime = System.currentTimeMillis();
		this.toast = toast;
	}

	public MMessage(String transType, String target, Object message,
                    String protoName) {
		this(new MEndPoint(transType, target), message, protoName, false);
	}

	public MMessage(String transType, String target, Object message,
                    String protoName, boolean toast) {
		this(new MEndPoint(transType, target), message, protoName, toast);
	}

	public boolean getAckToast() {
		return toast;
	}

	public long getCreateTime() {
		return createTime;
	}

	public MEndPoint getEndPoint() {
		return epTarget;
	}

	public Object getMessageObject() {
		return msgObj;
	}

	public String getMsgId() {
		return strMsgId;
	}

	public String getProtocolName() {
		return strProtoName;
	}

	public int getTransTimes() {
		return transTimes;
	}

	public String getTransmittable() {
		return transmittable;
	}

	public void incTransTimes() {
		transTimes++;
	}

	public void setAckToast(boolean toast) {
		this.toast = toast;
	}

	public void setMsgId(String id) {
		strMsgId = id;
	}

	public void setTransmittable(String trans) {
		transmittable = trans;
	}
}
