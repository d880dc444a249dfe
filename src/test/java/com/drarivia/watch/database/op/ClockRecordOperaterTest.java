/*
 * ClockRecordOperater is tested against the app database: records are added, listed by user or by
 * user and watch, fetched and deleted. MessageLogOperaterTest.restart runs before each test and
 * between writes and reads, so each read follows it. Every record uses one fixed add time, so any
 * order the lists show comes from the insert order alone.
 */
package com.drarivia.watch.database.op;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.drarivia.watch.database.entity.ClockRecord;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClockRecordOperaterTest {

	/**
	 * The Robolectric application, used as the database context.
	 */
	private Context context;

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		MessageLogOperaterTest.restart();
	}

	/**
	 * A null id lets the database assign one, and the new id is returned; "first" keeps it for the
	 * by-id calls.
	 */
	private long add(String userId, String eqId, String content) {
		return ClockRecordOperater.addOrUpdateClockRecord(context,
				new ClockRecord(null, userId, eqId, content, "2026-01-02 03:04:06"));
	}

	private static List<String> contents(List<ClockRecord> records) {
		List<String> result = new ArrayList<String>();
		for (ClockRecord record : records) {
			result.add(record.getContent());
		}
		return result;
	}

	@Test
	public void addedRecordsAreListedNewestFirstByUserAndWatch() throws Exception {
		// Four inserts over two users and two watches, so each filter has something to exclude.
		long first = add("u1", "eqA", "first");
		add("u1", "eqB", "second");
		add("u2", "eqA", "other user");
		add("u1", "eqA", "third");
		MessageLogOperaterTest.restart();

		// Newest insert first, and u2's record is left out.
		assertEquals("[third, second, first]", contents(ClockRecordOperater.listClockRecordByUserId(context, "u1")).toString());
		assertEquals("[third, first]", contents(ClockRecordOperater.listClockRecordByUserIdAndEqId(context, "u1", "eqA")).toString());
		assertEquals(0, ClockRecordOperater.listClockRecordByUserIdAndEqId(context, "u2", "eqB").size());
		// The single lookup by user returns the oldest record, "first", and null for an unknown
		// user.
		assertEquals("first", ClockRecordOperater.getClockRecordByUserId(context, "u1").getContent());
		assertNull(ClockRecordOperater.getClockRecordByUserId(context, "u3"));

		ClockRecord r = ClockRecordOperater.getClockRecordById(context, first);
		assertEquals(Long.valueOf(first), r.get_id());
		// Every stored field comes back unchanged.
		assertEquals("u1|eqA|first|2026-01-02 03:04:06", r.getUserId() + "|" + r.getEqId() + "|" + r.getContent() + "|" + r.getAddTime());
	}

	@Test
	public void deletesOneRecordByIdOrAllOfAUser() throws Exception {
		long first = add("u1", "eqA", "first");
		add("u1", "eqA", "second");
		add("u2", "eqA", "other user");

		// Deletes only the record with that id.
		ClockRecordOperater.delClockRecordById(context, first);
		MessageLogOperaterTest.restart();
		assertEquals("[second]", contents(ClockRecordOperater.listClockRecordByUserId(context, "u1")).toString());

		// Deleting by user removes all of u1's records and leaves u2's.
		new ClockRecordOperater().delClockRecordByUserId(context, "u1");
		MessageLogOperaterTest.restart();
		assertEquals(0, ClockRecordOperater.listClockRecordByUserId(context, "u1").size());
		assertEquals("[other user]", contents(ClockRecordOperater.listClockRecordByUserId(context, "u2")).toString());
	}
}
