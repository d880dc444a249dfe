package com.drarivia.watch.view.wheel.adapter;

import android.content.Context;

/**
 * Keeps the base adapter's item handling and adds only an empty initStyle hook.
 */
public class ArrayWheelAdapter<T> extends com.drarivia.watch.view.wheel.adapters.ArrayWheelAdapter<T> {

	public ArrayWheelAdapter(Context context, T[] items) {
		super(context, items);
	}

	/**
	 * The items keep the wheel's style; nothing to set here.
	 */
	public final void initStyle() {
	}
}
