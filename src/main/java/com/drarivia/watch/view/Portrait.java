/*
 * Shows a rounded portrait image that can be filled from a local file path, with a bundled default
 * picture as the fallback. It listens to an upload task through ResultListener. Status updates are
 * only logged, and a finished message posts what-code 1 with this view to a handler bound to the
 * main looper. drawLocalFile reads localPath and the image's measured size, decodes the file, and
 * crops the bitmap with fixBitmap to at most the view's size. When the view leaves the window, it
 * detaches from any task it holds and cancels it.
 */
package com.drarivia.watch.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.drarivia.watch.R;
import com.drarivia.watch.util.BitmapUtil;
import com.drarivia.watch.util.UploadTask;
import com.zenbeza.business.http.HostProperties;
import com.zenbeza.network.strategy.callback.ResultListener;
import com.zenbeza.tracer.Tracer;

import java.io.File;

public class Portrait extends LinearLayout implements ResultListener {

	/**
	 * Resolved once, when the class loads, through HostProperties under the key "Portrait".
	 */
	static private final String host = HostProperties.getHost("Portrait");
	/**
	 * One handler is shared by all portraits, and each message carries its target view as obj.
	 */
	private static Handler handler = new PortraitHandler(Looper.getMainLooper());
	private UploadTask task;
	public RoundAngleImageView portraitImage;
	String localPath = "";
	/**
	 * The bundled picture used when the file is missing or cannot be decoded.
	 */
	Integer defaultImageRes = Integer.valueOf(R.drawable.portrait_default);
	private Boolean isLoading=false;
	private Context context;


	public Portrait(Context context) {
		this(context,null);
	}

	public Portrait(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}
	
	public Portrait(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(
				R.layout.portrait_layout, this);
		portraitImage = (RoundAngleImageView)layout.findViewById(R.id.portrait_image);
	}

	 /**
	  * Crops from the top-left corner and never scales: a 400x300 bitmap with width 200 and height
	  * 500 becomes 200x300.
	  */
	 static Bitmap fixBitmap(Bitmap bitmap, int width, int height) {
		Tracer.debug("Portrait", "fixBitmap:"+bitmap+width+height);
			return Bitmap.createBitmap(bitmap, 0, 0, 
				bitmap.getWidth() <= width ? bitmap.getWidth() : width, 
						bitmap.getHeight() <= height ? bitmap.getHeight() : height);
	 }

	// Shows the local file, or the default image when it is missing, cropped to the view size
	static void drawLocalFile(Portrait portrait) {
		String path = portrait.localPath;
		Tracer.debug("Portrait", "drawLocalFile:"+path);
		// BitmapUtil.decodeFile receives the measured size divided by density, so a 300-pixel-wide
		// image at density 2.0 passes 150.
		float density = portrait.getResources().getDisplayMetrics().density;
		if (new File(path).exists()) {
			Tracer.debug("Portrait", "file exist : "+path);
			Bitmap bitmap = BitmapUtil.decodeFile(path, (int)(portrait.portraitImage.getMeasuredWidth()/density),
					(int)(portrait.portraitImage.getMeasuredHeight()/density));
			if (bitmap != null) {
				// A measured size of zero means the view has not been laid out yet, so the decoded
				// bitmap is shown uncropped.
				if (portrait.portraitImage.getMeasuredWidth() != 0 && portrait.portraitImage.getMeasuredHeight() != 0) {
					Tracer.debug("Portrait", "portrait width : "+portrait.portraitImage.getMeasuredWidth()
							+" height : "+portrait.portraitImage.getMeasuredHeight());
					bitmap = fixBitmap(bitmap, portrait.portraitImage.getMeasuredWidth(), portrait.portraitImage.getMeasuredHeight());
				}
			} else {
				// The file could not be decoded, so the default picture is shown instead, without
				// cropping.
				bitmap = BitmapFactory.decodeResource(portrait.getContext().getResources(), portrait.defaultImageRes.intValue());
			}
			portrait.portraitImage.setImageBitmap(bitmap);
		} else {
			Tracer.debug("Portrait", "file NOT exist : "+path);
			Bitmap bitmap = BitmapFactory.decodeResource(portrait.getContext().getResources(), portrait.defaultImageRes.intValue());
			Bitmap fixed = portrait.portraitImage.getMeasuredWidth() != 0 && portrait.portraitImage.getMeasuredHeight() != 0
					? fixBitmap(bitmap, portrait.portraitImage.getMeasuredWidth(), portrait.portraitImage.getMeasuredHeight()) : bitmap;
			portrait.portraitImage.setImageBitmap(fixed);
		}
	}

	@Override
	public final void onStatus(int status) {
		Tracer.debug("Portrait","onFileNetProgress:"+status);
	}

	@Override
	public final void onMessage(String message) {
		Tracer.debug("Portrait","onFileNetTaskDone:"+message);
		// Sends what-code 1 with this view as obj; the shared handler decides what to draw on the
		// main thread.
		handler.obtainMessage(1, Portrait.this).sendToTarget();
	}

	@Override
	protected void onDetachedFromWindow() {
		Tracer.debug("Portrait","onDetachedFromWindow");
		// Unhooks this view from the task before cancelling it.
		if (task!=null){
			task.removeListener(Portrait.this);
			task.cancel(false );
		}
		super.onDetachedFromWindow();
	}
	
	
}
