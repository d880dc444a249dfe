package com.drarivia.watch.view.wheel;

/**
 * Told the new index whenever the wheel's current item changes; implementers take either name.
 */
public interface OnWheelChangedListener {

	default void onWheelChanged(int newIndex) {
	}

	default void onDistanceChanged(int newIndex) {
	}
}
