/*
 * Formats a Date with the given SimpleDateFormat pattern, using a new formatter on each call.
 */
package com.drarivia.watch.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public final class DateFormatter {
    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }
}
