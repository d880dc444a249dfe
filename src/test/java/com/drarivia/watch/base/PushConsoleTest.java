/*
 * The console screen drives the push channel by its buttons. Start, stop and restart each take
 * effect only once AppDriver.runServices runs. While the channel is up, a JSON send reaches
 * WatchPlatform's TCP lines and is acknowledged by a toast, and SOS, battery-low and locate
 * commands go out as SMS. After stop, locate sends nothing; after restart it sends again.
 */
package com.drarivia.watch.base;

import static com.drarivia.watch.AppDriver.click;
import static com.drarivia.watch.AppDriver.picture;
import static com.drarivia.watch.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.SmsManager;

import com.drarivia.watch.AppDriver;
import com.drarivia.watch.R;
import com.drarivia.watch.transport.MMessageUtil;
import com.drarivia.watch.transport.MProxy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import platform.WatchPlatform;

/** The push test console (base/MainActivity), opened by its explicit intent as a tester does. */
@RunWith(RobolectricTestRunner.class)
public class PushConsoleTest {

	/**
	 * Toast text the test expects after an acknowledged send.
	 */
	private static final String ACK_TOAST = "收到一个ACK";

	@After
	public void tearDown() {
		MProxy.deinitial();
	}

	@Test
	public void consoleStartsStopsAndRestartsThePushChannelAndSendsOverTcpAndSms() throws Exception {
		AppDriver.signIn("console@example.com", "123456");
		MainActivity console = AppDriver.start(MainActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
		picture(console, "PushConsole");
		click(console, R.id.startendpoint_btn);
		// The start button takes effect only when the queued services run.
		AppDriver.runServices();
		// the tester sends once the channel is logged in (a message sent at that very moment may go twice)
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Polls until the TCP transport is enabled, that is, until the channel is logged
				// in.
				return MProxy.getTransPoint(MMessageUtil.TRANS_TCP).isEnable();
			}
		});
		click(console, R.id.tcpJson_btn);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Both the payload fields reaching the platform and the acknowledgement toast are
				// awaited, since either may arrive later than the other.
				return WatchPlatform.tcpLines().toString().contains(
						"\"greeting\":\"hello\",\"name\":\"demo_user\",\"email\":\"mail\",\"age\":28")
						&& ACK_TOAST.equals(ShadowToast.getTextOfLatestToast());
			}
		});

		// The shadow keeps only the last sent SMS, so each check follows its own click.
		ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
		click(console, R.id.sos_btn);
		// SOS and battery-low go to different numbers, and the SOS send also ends with the ACK
		// toast.
		assertEquals("10000000002", sms.getLastSentTextMessageParams().getDestinationAddress());
		assertEquals("SOS,10000000001", sms.getLastSentTextMessageParams().getText());
		assertEquals(ACK_TOAST, ShadowToast.getTextOfLatestToast());
		click(console, R.id.battery_low_btn);
		assertEquals("10000000003", sms.getLastSentTextMessageParams().getDestinationAddress());
		assertEquals("BLV,060", sms.getLastSentTextMessageParams().getText());

		click(console, R.id.stopendpoint_btn);
		AppDriver.runServices();
		// Cleared so that a null afterwards proves the stopped channel sent nothing.
		sms.clearLastSentTextMessageParams();
		click(console, R.id.locate_btn);
		assertNull(sms.getLastSentTextMessageParams());

		click(console, R.id.restartendpoint_btn);
		AppDriver.runServices();
		click(console, R.id.locate_btn);
		// After restart, locate sends a "DW," command to the same number as SOS.
		assertEquals("10000000002", sms.getLastSentTextMessageParams().getDestinationAddress());
		assertTrue(sms.getLastSentTextMessageParams().getText().startsWith("DW,"));
	}
}
