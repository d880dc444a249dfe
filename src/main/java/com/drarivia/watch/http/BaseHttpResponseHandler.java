/*
 * Response handler that shows a WaitDialog while a request runs, closes it in onFinish, and turns
 * a successful body into an object for the listener. A body whose error field matches the
 * invalid-session code instead shows a toast, opens LoginActivity on a cleared task and finishes
 * the calling Activity. Failures pass only the error message to the listener.
 */
package com.drarivia.watch.http;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.drarivia.watch.R;
import com.drarivia.watch.activity.LoginActivity;
import com.drarivia.watch.util.ToastUtil;
import com.drarivia.watch.view.WaitDialog;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

public class BaseHttpResponseHandler extends AsyncHttpResponseHandler {
	private BaseHttpResponseListenerInterface listener;
	private Context mContext;
	private WaitDialog dialog;
	private Class<?> mRespClazz;
	private Object object;
	private boolean checkShowDialog=true;
	/**
	 * Always shows the wait dialog; the other constructor with checkShowDialog false skips it.
	 */
	public BaseHttpResponseHandler(Context context,
			BaseHttpResponseListenerInterface listener, Class<?> clazz) {
		this.mContext = context;
		this.listener = listener;
		this.mRespClazz = clazz;
		showDialog();
	}

	public BaseHttpResponseHandler(Context context,
			BaseHttpResponseListenerInterface listener,boolean checkShowDialog, Class<?> clazz) {
		this.mContext = context;
		this.listener = listener;
		this.mRespClazz = clazz;
		this.checkShowDialog=checkShowDialog;
		if(checkShowDialog) {
			showDialog();
		}
	}

	/**
	 * The reference is cleared only when the dialog was showing; otherwise it stays until
	 * showDialog replaces it.
	 */
	private void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			dialog = null;
		}
	}

	/**
	 * Closes any dialog still open before creating a new one, so at most one is held at a time.
	 */
	private void showDialog() {
		dismissDialog();
		dialog = new WaitDialog(mContext);
		dialog.show();
	}

	@Override
	public void onFailure(Throwable error) {
		Log.i("http", " onFailure=" + error.getMessage());
		if (listener != null) {
			listener.onFailure(error.getMessage());
		}
	}

	@Override
	public void onFinish() {
		dismissDialog();
		Log.i("http", "onFinish");
	}

	@Override
	public void onStart() {
		Log.i("http", "onStart");
	}

	@Override
	public void onSuccess(String content) {
		Log.i("http", "json=" + content);
		try {
			// optString returns null when the field is absent and turns a numeric value into text,
			// so error 27 and "27" both match.
			String error = new JSONObject(content).optString("error", null);
			if(error!=null&&error.equals(Errors.INVAILD_SEESIONID)) {
				ToastUtil.show(mContext, mContext.getString(R.string.sessionid_invalid));
				Intent intent = new Intent(mContext, LoginActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// The context must be an Activity, since it is cast on the next line to finish it;
				// otherwise the cast throws into the catch below.
				mContext.startActivity(intent);
				((Activity)mContext).finish();
			}else{
				if (mRespClazz != null) {
					// With no response class, object keeps its earlier value, null on first use,
					// and that is what the listener receives.
					object = new Gson().fromJson(content, mRespClazz);
				}
				if (listener != null) {
					listener.onSuccess(object);
				}
			}
		} catch (Exception e) {
			// A body that is not JSON or does not fit mRespClazz ends here, and the listener is
			// not called.
			e.printStackTrace();
		}
	}
}
