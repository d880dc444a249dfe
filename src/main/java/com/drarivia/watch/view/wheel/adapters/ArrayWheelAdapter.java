package com.drarivia.watch.view.wheel.adapters;

import android.content.Context;

/**
 * The items of a wheel; each shows as its text.
 */
public class ArrayWheelAdapter<T> {

	/**
	 * This is the caller's array, not a copy, so later writes to it show on the wheel.
	 */
	private final T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		this.items = items;
	}

	public final int getItemsCount() {
		return items.length;
	}

	public final T getItemValue(int index) {
		return items[index];
	}

	public final String getItemText(int index) {
		// A null item reads as the text "null".
		return String.valueOf(items[index]);
	}
}
