package com.drarivia.watch.view;

import android.app.Dialog;
import android.content.Context;

/**
 * The app's own dialogs, as the listeners that close them take them.
 */
public class CustomDialog extends Dialog {

	public CustomDialog(Context context, int theme) {
		// theme is a style resource id; 0 gives the default dialog theme.
		super(context, theme);
	}
}
