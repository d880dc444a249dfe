package com.drarivia.watch.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Decodes cached and local pictures; null when a file cannot be read as a picture.
 */
public final class BitmapUtil {

	public static Bitmap decodeFile(File file) {
		return BitmapFactory.decodeFile(file.getAbsolutePath());
	}

	/**
	 * Halves the picture while it stays at least reqWidth x reqHeight; 0 sizes decode it whole.
	 */
	public static Bitmap decodeFile(String path, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This pass only reads the picture's size into outWidth and outHeight; no bitmap is
		// returned.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = 1;
		// Example: 4000x3000 with req 1000x750. A step of 2 gives 2000x1500 and a step of 4 gives
		// 1000x750, both big enough. 500x375 is too small, so inSampleSize stays 4.
		while (reqWidth > 0 && reqHeight > 0 && options.outWidth / (options.inSampleSize * 2) >= reqWidth
				&& options.outHeight / (options.inSampleSize * 2) >= reqHeight) {
			options.inSampleSize *= 2;
		}
		// Must be reset, or the second decode would also return only the size.
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}
}
