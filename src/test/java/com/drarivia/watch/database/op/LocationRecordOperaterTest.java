/*
 * Tests the location-record store under Robolectric: each test writes records through
 * LocationRecordOperater, then calls MessageLogOperaterTest.restart before reading, and checks
 * ordering, filtering by user and watch, lookup by id and deletion. Records differ only in user,
 * watch and address, so the address alone identifies each one in the assertions.
 */
package com.drarivia.watch.database.op;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.drarivia.watch.database.entity.LocationRecord;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationRecordOperaterTest {

	private Context context;

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		// Clears any manager an earlier test left in the static field, so this test does not read
		// through it.
		MessageLogOperaterTest.restart();
	}

	/**
	 * Builds a record with a null id and fixed coordinates, type, battery and times; the returned
	 * id is what the get and delete calls take later.
	 */
	private long add(String userId, String eqId, String address) {
		return LocationRecordOperater.addOrUpdateLocationRecord(context, new LocationRecord(null, userId, eqId,
				"22.543096", "114.057865", "gps", "80", address, "2026-01-02 03:04:05", "2026-01-02 03:04:06"));
	}

	/**
	 * Keeps the query's order, so one string comparison checks both content and ordering.
	 */
	private static List<String> addresses(List<LocationRecord> records) {
		List<String> result = new ArrayList<String>();
		for (LocationRecord record : records) {
			result.add(record.getAddress());
		}
		return result;
	}

	@Test
	public void addedRecordsAreListedNewestFirstByUserAndWatch() throws Exception {
		long first = add("u1", "eqA", "first");
		add("u1", "eqB", "second");
		add("u2", "eqA", "other user");
		add("u1", "eqA", "third");
		MessageLogOperaterTest.restart();

		// Listing by user spans both watches, newest first, and leaves out u2; adding the watch
		// drops eqB's "second".
		assertEquals("[third, second, first]", addresses(LocationRecordOperater.listLocationRecordByUserId(context, "u1")).toString());
		assertEquals("[third, first]", addresses(LocationRecordOperater.listLocationRecordByUserIdAndEqId(context, "u1", "eqA")).toString());
		assertEquals(0, LocationRecordOperater.listLocationRecordByUserIdAndEqId(context, "u2", "eqB").size());
		// The single lookup by user gives the oldest record, "first", and null for a user with
		// none.
		assertEquals("first", LocationRecordOperater.getLocationRecordByUserId(context, "u1").getAddress());
		assertNull(LocationRecordOperater.getLocationRecordByUserId(context, "u3"));

		LocationRecord r = LocationRecordOperater.getLocationRecordById(context, first);
		assertEquals(Long.valueOf(first), r.get_id());
		// Joining all nine getters checks that every stored field comes back in its own column.
		assertEquals("u1|eqA|22.543096|114.057865|gps|80|first|2026-01-02 03:04:05|2026-01-02 03:04:06",
				r.getUserId() + "|" + r.getEqId() + "|" + r.getLa() + "|" + r.getLo() + "|" + r.getLocationType() + "|"
						+ r.getBattery() + "|" + r.getAddress() + "|" + r.getLocation_time() + "|" + r.getAddTime());
	}

	@Test
	public void deletesOneRecordByIdOrAllOfAUser() throws Exception {
		long first = add("u1", "eqA", "first");
		add("u1", "eqA", "second");
		add("u2", "eqA", "other user");

		LocationRecordOperater.delLocationRecordById(context, first);
		MessageLogOperaterTest.restart();
		assertEquals("[second]", addresses(LocationRecordOperater.listLocationRecordByUserId(context, "u1")).toString());

		// The by-user delete is an instance method, hence the new operater; u2's record must
		// survive it.
		new LocationRecordOperater().delLocationRecordByUserId(context, "u1");
		MessageLogOperaterTest.restart();
		assertEquals(0, LocationRecordOperater.listLocationRecordByUserId(context, "u1").size());
		assertEquals("[other user]", addresses(LocationRecordOperater.listLocationRecordByUserId(context, "u2")).toString());
	}
}
