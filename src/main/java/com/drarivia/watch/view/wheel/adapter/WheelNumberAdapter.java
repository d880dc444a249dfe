package com.drarivia.watch.view.wheel.adapter;

import android.content.Context;

/**
 * Fence distances in metres: item i is (i + 1) * 50, from 50 to 1000.
 */
public final class WheelNumberAdapter extends ArrayWheelAdapter<Integer> {

	public WheelNumberAdapter(Context context) {
		super(context, distances());
	}

	private static Integer[] distances() {
		Integer[] items = new Integer[20];
		for (int i = 0; i < items.length; i++) {
			// Index 0 gives 50 and index 19 gives 1000, in steps of 50.
			items[i] = (i + 1) * 50;
		}
		return items;
	}
}
