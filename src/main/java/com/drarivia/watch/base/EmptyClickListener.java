/*
 * Click handler whose onClick does nothing; MainActivity attaches it to the empty button.
 */
package com.drarivia.watch.base;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
		
	@Override
	public final void onClick(View view) {
	}
		
	final MainActivity activity;
	EmptyClickListener(MainActivity activity) {
		this.activity = activity;
	}
}
