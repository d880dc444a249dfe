/*
 * Shows short toasts through one shared Toast. Later calls change its text and show it again,
 * keeping the context from the first call.
 */
package com.drarivia.watch.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {
	public static Toast toast = null;
	public static void show(Context context,String msg){
		if(toast==null){
			toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
		}else{
			toast.setText(msg);
		}
		toast.show();
	}
}
