/*
 * Factory shortcuts that pair a transport, sms or tcp, with a protocol, as1 or json, and return a
 * new MMessage. The sms versions take a target; the tcp versions pass a null target. Overloads
 * without a toast argument set it false.
 */
package com.drarivia.watch.transport;

public class MMessageUtil {

	/**
	 * MProxy.getSerializer looks up protocol names, and transport names become the endpoint's
	 * transport type.
	 */
	public static final String PROTO_AS1 = "as1";
	public static final String PROTO_JSON = "json";
	public static final String TRANS_SMS = "sms";
	public static final String TRANS_TCP = "tcp";

	public static MMessage getSmsAs1(Object message, String target) {
		return new MMessage(TRANS_SMS, target, message, PROTO_AS1, false);
	}

	public static MMessage getSmsAs1(Object message, String target,
			boolean toast) {
		return new MMessage(TRANS_SMS, target, message, PROTO_AS1, toast);
	}

	public static MMessage getSmsJson(Object message, String target) {
		return new MMessage(TRANS_SMS, target, message, PROTO_JSON, false);
	}

	public static MMessage getSmsJson(Object message, String target,
			boolean toast) {
		return new MMessage(TRANS_SMS, target, message, PROTO_JSON, toast);
	}

	public static MMessage getTcpAs1(Object message) {
		// Target is null for tcp, unlike the sms factories.
		return new MMessage(TRANS_TCP, null, message, PROTO_AS1, false);
	}

	public static MMessage getTcpAs1(Object message, boolean toast) {
		return new MMessage(TRANS_TCP, null, message, PROTO_AS1, toast);
	}

	public static MMessage getTcpJson(Object message) {
		return new MMessage(TRANS_TCP, null, message, PROTO_JSON, false);
	}

	public static MMessage getTcpJson(Object message, boolean toast) {
		return new MMessage(TRANS_TCP, null, message, PROTO_JSON, toast);
	}
}
