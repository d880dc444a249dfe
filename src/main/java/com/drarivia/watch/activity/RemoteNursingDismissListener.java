/*
 * Clears the adapter's suppressClick flag whenever the delete dialog closes, so taps open details
 * again.
 */
package com.drarivia.watch.activity;

import android.content.DialogInterface;

/**
 * 关闭弹出后清楚单击标记
 *
 */
final class RemoteNursingDismissListener implements DialogInterface.OnDismissListener {
	final RemoteNursingLongClickListener parent;

	RemoteNursingDismissListener(RemoteNursingLongClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		parent.adapter.suppressClick = false;
	}
}
