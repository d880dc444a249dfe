/*
 * Receives SMS broadcasts and turns each PDU in the "pdus" extra into an SmsMessage. After the
 * loop it writes one debug trace per broadcast.
 */
package com.drarivia.watch.transport.endpoint.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.zenbeza.tracer.Tracer;

public class SmsReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// The PDU array comes from the intent's extras under the key "pdus".
		Object allMsg[] = (Object[])bundle.get("pdus");
		
		for (Object object : allMsg) {
			SmsMessage sms = SmsMessage.createFromPdu((byte [])object);
			sms.getDisplayMessageBody();
			sms.getDisplayOriginatingAddress();
		}
		
		Tracer.debug("cyTest", "+++++ SmsReceiver.onReceive +++++++");
	}
}
