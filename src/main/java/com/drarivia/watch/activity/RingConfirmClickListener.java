/*
 * Returns the adapter's selected ring to the caller as the serializable extra "ringModel" with
 * RESULT_OK, then closes the ring screen.
 */
package com.drarivia.watch.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class RingConfirmClickListener implements View.OnClickListener {
	final RingActivity activity;

	RingConfirmClickListener(RingActivity activity) {
		this.activity = activity;
	}
	public final void onClick(View v) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("ringModel", activity.adapter.getSelectedRing());
		intent.putExtras(bundle);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
