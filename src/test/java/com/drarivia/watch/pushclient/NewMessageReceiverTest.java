/*
 * Checks that each kind of server push line reaches its own local broadcast with the parsed
 * message attached. AppDriver feeds a line in, the receiver re-broadcasts it, and the helper reads
 * it back from Robolectric's shadow application; the test casts the extra to the JSON class for
 * that type and checks a field or two.
 */
package com.drarivia.watch.pushclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.drarivia.watch.AppDriver;
import com.drarivia.watch.tcp.json.DeviceStatusJson;
import com.drarivia.watch.tcp.json.FenceWarnJson;
import com.drarivia.watch.tcp.json.HeartRateJson;
import com.drarivia.watch.tcp.json.LocationJson;
import com.drarivia.watch.tcp.json.SingleConfJson;

import java.io.Serializable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewMessageReceiverTest {

	/** Sends the server line as MinaTcpClientThread does and returns the receiver's re-broadcast. */
	private static Serializable push(String line, String action) {
		Application app = RuntimeEnvironment.getApplication();
		AppDriver.push(line);
		// Broadcasts accumulate over the test and the first with the action wins; every push below
		// uses a different action, so a later line never gets an earlier broadcast.
		for (Intent out : shadowOf(app).getBroadcastIntents()) {
			if (action.equals(out.getAction())) {
				// Each matching broadcast must name the app's own package, limiting delivery to
				// the app.
				assertEquals(app.getPackageName(), out.getPackage());
				return out.getSerializableExtra("tcpJson");
			}
		}
		// Reached when no broadcast carries the action.
		throw new AssertionError("no broadcast " + action + " for " + line);
	}

	@Test
	public void eachPushTypeReachesItsBroadcast() {
		DeviceStatusJson status = (DeviceStatusJson) push(
				"{\"type\":\"eq_stat\",\"id\":\"860001\",\"eqp\":\"25\",\"ol\":\"on\",\"t\":\"201501011200\"}",
				"com.drarivia.watch.status");
		assertEquals("25", status.getEqp());

		FenceWarnJson fence = (FenceWarnJson) push(
				"{\"type\":\"fence-warn\",\"eqId\":\"860002\",\"warnType\":\"in\",\"t\":\"20150101120000\"}",
				"com.drarivia.watch.fence.warn");
		assertEquals("860002", fence.getEqId());

		LocationJson single = (LocationJson) push(
				"{\"type\":\"single-ind\",\"id\":\"860003\",\"slType\":\"gps\","
						+ "\"loc\":[{\"la\":\"22543096\",\"lo\":\"114057865\",\"ceil\":[{\"cid\":\"1\",\"lac\":\"2\"}]}]}",
				"com.drarivia.watch.single.ind");
		assertEquals("gps", single.getSlType());
		// Coordinates stay strings as sent, unscaled, and the nested ceil list is parsed down to
		// its lac field.
		assertEquals("22543096", single.getLoc().get(0).getLa());
		assertEquals("2", single.getLoc().get(0).getCeil().get(0).lac);

		// A plain "loc" push parses into the same LocationJson class as single-ind.
		LocationJson loc = (LocationJson) push(
				"{\"type\":\"loc\",\"id\":\"860004\",\"slType\":\"lbs\",\"loc\":[{\"la\":\"1\",\"lo\":\"2\"}]}",
				"com.drarivia.watch.loc");
		assertEquals("lbs", loc.getSlType());

		SingleConfJson conf = (SingleConfJson) push(
				"{\"type\":\"single-conf\",\"id\":\"860005\"}", "com.drarivia.watch.single.conf");
		assertEquals("860005", conf.getId());

		HeartRateJson rate = (HeartRateJson) push(
				"{\"type\":\"heart-rate\",\"id\":\"860006\",\"rate\":\"72\"}", "com.drarivia.watch.heart.rate");
		// Turns a missing message into an assertion failure rather than a NullPointerException on
		// getRate.
		assertNotNull(rate);
		assertEquals("72", rate.getRate());
	}
}
