/*
 * Tests the message-log store the same way and supplies the restart helper the location tests
 * reuse. Each test adds logs, restarts the manager, then checks ordering by user and by watch,
 * lookup by id, and deletion by id and by user; logs are told apart by their content.
 */
package com.drarivia.watch.database.op;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.drarivia.watch.database.entity.MessageLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageLogOperaterTest {

	private Context context;

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		restart();
	}

	/** Drops the app's open session, as a new process would, so reads come from the file. */
	static void restart() throws Exception {
		Field instance = OtherTrackDBManager.class.getDeclaredField("mInstance");
		// setAccessible lets the test read and clear the field whatever its declared access.
		instance.setAccessible(true);
		OtherTrackDBManager open = (OtherTrackDBManager) instance.get(null);
		// Null when nothing has opened a session yet, as in the first setUp.
		if (open != null) {
			// Closed before the reference is dropped, so the discarded instance leaves no
			// connection open on the file.
			open.mDaoSession.getDatabase().close();
		}
		instance.set(null, null);
	}

	/**
	 * Creates a log of type "1", read flag "0" and fixed times with a null id, returning the id
	 * the store assigned.
	 */
	private long add(String userId, String eqId, String content) {
		return MessageLogOperater.addOrUpdateMessageLog(context,
				new MessageLog(null, userId, eqId, "1", content, "0", "2026-01-02 03:04:05", "2026-01-02 03:04:06"));
	}

	private static List<String> contents(List<MessageLog> logs) {
		List<String> result = new ArrayList<String>();
		for (MessageLog log : logs) {
			result.add(log.getContent());
		}
		return result;
	}

	@Test
	public void addedLogsAreListedNewestFirstByUserAndByWatch() throws Exception {
		long first = add("u1", "eqA", "first");
		add("u1", "eqB", "second");
		add("u2", "eqA", "other user");
		add("u1", "eqA", "third");
		restart();

		assertEquals("[third, second, first]", contents(MessageLogOperater.listMessageLogByUserId(context, "u1")).toString());
		// Listing by watch ignores the user: u2's log on eqA sits between u1's, still newest
		// first.
		assertEquals("[third, other user, first]", contents(MessageLogOperater.listMessageLogByEqId(context, "eqA")).toString());
		assertEquals(0, MessageLogOperater.listMessageLogByEqId(context, "eqC").size());
		// As with locations, the lookup by user gives the oldest log, and null for an unknown
		// user.
		assertEquals("first", MessageLogOperater.getMessageLogByUserId(context, "u1").getContent());
		assertNull(MessageLogOperater.getMessageLogByUserId(context, "u3"));

		MessageLog log = MessageLogOperater.getMessageLogById(context, first);
		assertEquals(Long.valueOf(first), log.get_id());
		// All seven stored fields must round-trip unchanged.
		assertEquals("u1|eqA|1|first|0|2026-01-02 03:04:05|2026-01-02 03:04:06", log.getUserId() + "|" + log.getEqId()
				+ "|" + log.getType() + "|" + log.getContent() + "|" + log.getIsRead() + "|" + log.getMsg_time() + "|" + log.getAddTime());
	}

	@Test
	public void deletesOneLogByIdOrAllOfAUser() throws Exception {
		long first = add("u1", "eqA", "first");
		add("u1", "eqA", "second");
		add("u2", "eqA", "other user");

		MessageLogOperater.delMessageLogById(context, first);
		restart();
		assertEquals("[second]", contents(MessageLogOperater.listMessageLogByUserId(context, "u1")).toString());

		new MessageLogOperater().delMessageLogByUserId(context, "u1");
		restart();
		// Only u2's log remains on eqA, so the by-user delete touched no other user's rows.
		assertEquals("[other user]", contents(MessageLogOperater.listMessageLogByEqId(context, "eqA")).toString());
	}
}
