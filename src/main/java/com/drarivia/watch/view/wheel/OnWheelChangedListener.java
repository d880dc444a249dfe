package com.drarivia.watch.view.wheel;

/**
 * Told the new index whenever the wheel's current item changes.
 */
public interface OnWheelChangedListener {

	/**
	 * Called only when the clamped index actually differs from the previous one.
	 */
	void onWheelChanged(int newIndex);
}
