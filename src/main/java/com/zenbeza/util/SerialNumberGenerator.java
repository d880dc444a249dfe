/*
 * Builds serial numbers from the current time (month, day, hour, minute, second, milliseconds)
 * followed by a four-digit counter. The method is synchronized, so the shared formatters and
 * counter are used by one thread at a time.
 */
package com.zenbeza.util;

import android.annotation.SuppressLint;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class SerialNumberGenerator {

	/**
	 * A single S prints milliseconds unpadded, so that part is one to three digits long and the
	 * total length varies.
	 */
	@SuppressLint("SimpleDateFormat")
	private static final Format dateFormat = new SimpleDateFormat("MMddHHmmssS");

	/**
	 * Pads the counter to four digits, so 7 becomes "0007".
	 */
	private static final NumberFormat numberFormat = new DecimalFormat("0000");

	private static final FieldPosition fieldPosition = new FieldPosition(0);

	private static int counter = 0;

	public synchronized static String nextSerialNumber() {

		Calendar calendar = Calendar.getInstance();

		StringBuffer buffer = new StringBuffer();

		dateFormat.format(calendar.getTime(), buffer, fieldPosition);
		numberFormat.format(counter, buffer, fieldPosition);

		// Counts from 0 to 9999 and then wraps to 0, so the counter repeats every 10000 calls.
		if (counter == 9999) {

			counter = 0;
		} else {

			counter++;
		}

		return buffer.toString();
	}
}
