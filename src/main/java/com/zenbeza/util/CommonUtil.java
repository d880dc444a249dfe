/*
 * Static helpers for blank checks, strict numeric parsing that throws JSONNumericException on
 * non-digit input, formatting the current time, and reusing a Toast.
 */
package com.zenbeza.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import com.zenbeza.exception.JSONNumericException;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class CommonUtil {

	public static boolean isBlank(String str) {

		// Whitespace-only strings count as blank.
		return str == null || str.trim().length() == 0;
	}

	public static boolean isSameText(String lhs, String rhs) {

		// Returns false when both arguments are null, not true.
		return lhs != null && rhs != null && lhs.contentEquals(rhs);
	}

	public static String trimToEmpty(String str) {

		return (str == null ? "" : str.trim());
	}

	public static Integer parseIntOrDefault(String str) {

		return parseInteger(str, -1/* 默认值 */);
	}
	
	public static Integer parseInteger(String str, Integer defaultValue) {

		Integer value = defaultValue;

		// The blank check trims, but isDigitsOnly sees the untrimmed text, so " 12" and "-5" both
		// throw JSONNumericException. A digit string beyond int range, like "9999999999", passes
		// the check and makes parseInt throw NumberFormatException.
		if (str != null && str.trim().length() != 0) {

			if (isDigitsOnly(str)) {
				value = Integer.parseInt(str);
			} else {
				throw new JSONNumericException();
			}
		}

		return value;
	}
	
	public static Long parseLong(String str) {

		// Same rules as parseInteger, with -1 as the fixed default for blank input.
		Long value = -1L;

		if (str != null && str.trim().length() != 0) {

			if (isDigitsOnly(str)) {
				value = Long.parseLong(str);
			} else {
				throw new JSONNumericException();
			}
		}

		return value;
	}


	private static boolean isDigitsOnly(String str) {

		int len = str.length();

		// Scans from the last character back to the first; an empty string returns true.
		while (--len >= 0) {

			if (!Character.isDigit(str.charAt(len))) {

				return false;
			}
		}

		return true;
	}

	@SuppressLint("SimpleDateFormat")
	public static String currentTimestamp() {
		
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
	}
	
	@SuppressLint("SimpleDateFormat")
	public static String currentDate() {
		
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}
	
	/**
	 * @param formatter, should like this: "yyyyMMddHHmmss" "yyyy-MM-dd" ...
	 */
	@SuppressLint("SimpleDateFormat")
	public static String formatTime(String formatter){
		return new SimpleDateFormat(formatter).format(new Date());
	}
	
	/**
	 * Reusing the given toast makes repeated calls update one message instead of queuing several.
	 * The caller keeps the returned toast and passes it back on the next call.
	 */
	public static Toast showToast(Context context, Toast toast, String text) {

		if (toast != null) {

			toast.setText(text);
			toast.show();
		} else {

			toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
			toast.show();
		}

		return toast;
	}
}
