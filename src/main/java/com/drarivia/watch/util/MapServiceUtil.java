package com.drarivia.watch.util;

import java.util.Locale;

/** Which map the app shows: Baidu in China, Google elsewhere. */
public class MapServiceUtil {

	public static boolean useBaiduMap() {
		// Follows the device locale's country, not its position. It is read again on each call.
		return "CN".equalsIgnoreCase(Locale.getDefault().getCountry());
	}
}
