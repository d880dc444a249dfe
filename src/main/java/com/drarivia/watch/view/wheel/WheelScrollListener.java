package com.drarivia.watch.view.wheel;

/**
 * Told when the user lets go of the wheel.
 */
public interface WheelScrollListener {

	/**
	 * Called on release or cancel, after the drag offset is reset.
	 */
	void onScrollingFinished(WheelView wheel);
}
