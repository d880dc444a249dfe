/*
 * Sends a message's transmittable text as one SMS through the default SmsManager and reports the
 * outcome to MProxy. sendMessage returns -2 for a null message or an endpoint without a target,
 * without notifying MProxy. Otherwise it tells MProxy the send started, then reports 0, or -1 if
 * SmsManager throws.
 */
package com.drarivia.watch.transport.endpoint.sms;

import android.content.Context;
import android.telephony.SmsManager;

import com.drarivia.watch.transport.MMessage;
import com.drarivia.watch.transport.MMessageUtil;
import com.drarivia.watch.transport.MProxy;
import com.drarivia.watch.transport.endpoint.MEndPoint;
import com.drarivia.watch.transport.endpoint.MTransPoint;

/**
 * Sends a message as a text SMS to the phone number of its endpoint.
 */
public class SmsTransPoint implements MTransPoint {
	private Context mContext;

	public SmsTransPoint(Context context) {
		mContext = context;
	}

	@Override
	public String getTypeName() {
		return MMessageUtil.TRANS_SMS;
	}

	@Override
	public boolean isEnable() {
		return true;
	}

	@Override
	public int sendMessage(MMessage message) {
		if (message == null || !isValidEndPoint(message.getEndPoint())) {
			return -2;
		}
		MProxy.onMessageStartTransmite(message.getMsgId());
		int errCode = 0;
		try {
			// No sent or delivery intents are given, so 0 means only that SmsManager accepted the
			// text, not that it reached the phone.
			SmsManager.getDefault().sendTextMessage(message.getEndPoint().getTarget(), null,
					message.getTransmittable(), null, null);
		} catch (RuntimeException e) {
			errCode = -1;
		}
		MProxy.onMessageSent(message.getMsgId(), errCode);
		return errCode;
	}

	@Override
	public boolean isValidEndPoint(MEndPoint endPoint) {
		return endPoint != null && endPoint.getTarget() != null && endPoint.getTarget().length() > 0;
	}

	@Override
	public MEndPoint genEndPoint(String phoneNumber) {
		// The number is not checked here; sendMessage later rejects a null or empty one through
		// isValidEndPoint.
		return new MEndPoint(getTypeName(), phoneNumber);
	}

	@Override
	public void initital() {
	}

	@Override
	public void deinitial() {
	}

	@Override
	public void establishTrigger() {
	}
}
