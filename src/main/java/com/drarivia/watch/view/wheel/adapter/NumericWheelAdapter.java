package com.drarivia.watch.view.wheel.adapter;

import android.content.Context;

/**
 * The numbers min..max, written with the given format; index 0 is min.
 */
public final class NumericWheelAdapter extends ArrayWheelAdapter<String> {

	public NumericWheelAdapter(Context context, int min, int max, String format) {
		super(context, range(min, max, format));
	}

	private static String[] range(int min, int max, String format) {
		// Both ends count: min 1 and max 12 give 12 items.
		String[] items = new String[max - min + 1];
		for (int i = 0; i < items.length; i++) {
			// Index i holds min + i, so with "%02d" and min 1, index 0 reads "01".
			items[i] = String.format(format, min + i);
		}
		return items;
	}
}
