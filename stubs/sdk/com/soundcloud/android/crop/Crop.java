// Stand-in for android-crop: picks a picture and crops it to a square into the output Uri (through CropImageActivity).
package com.soundcloud.android.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

public class Crop {
	public static final int REQUEST_PICK = 9162;
	public static final int REQUEST_CROP = 6709;
	public static final int RESULT_ERROR = 404;

	private final Intent intent;

	private Crop(Uri source, Uri output) {
		intent = new Intent().setData(source).putExtra(MediaStore.EXTRA_OUTPUT, output);
	}

	public static Crop of(Uri source, Uri output) {
		return new Crop(source, output);
	}

	/** A crop area with a fixed 1:1 aspect ratio; the stand-in always crops to a square. */
	public Crop asSquare() {
		return this;
	}

	public void start(Activity activity) {
		activity.startActivityForResult(intent.setClass(activity, CropImageActivity.class), REQUEST_CROP);
	}

	public static void pickImage(Activity activity) {
		activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK);
	}

	public static Uri getOutput(Intent result) {
		return result.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
	}
}
