/*
 * Rounds the four corners of an ImageView. It renders the view into an offscreen bitmap, erases
 * each corner there, and then copies the result to the real canvas. Corner sizes come from the
 * cornerWidth and cornerHeight XML attributes, or default to 5 scaled by screen density when the
 * view is built in code. The offscreen bitmap and its canvas are kept between draws and rebuilt
 * when the size changes. They are recycled on detach, so a later draw allocates them again.
 */
package com.drarivia.watch.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.drarivia.watch.R;
import com.zenbeza.tracer.Tracer;

public class RoundAngleImageView extends ImageView {
	private Paint paint;
	/**
	 * The default corner size in pixels before density scaling; XML values replace it.
	 */
	private int cornerWidth = 5;
	private int cornerHeight = 5;

	public RoundAngleImageView(Context context) {
		super(context);
		initAttributes(context, null);
	}

	public RoundAngleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs);
	}

	public RoundAngleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(context, attrs);
	}

	private void initAttributes(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs,
					R.styleable.RoundAngleImageView); // 声明一个TypedArray来取出该自定义属性的值
			// When attributes are given, a missing value falls back to 5 raw pixels with no
			// density scaling.
			cornerWidth = a.getDimensionPixelSize(R.styleable.RoundAngleImageView_cornerWidth,
					cornerWidth);
			cornerHeight = a.getDimensionPixelSize(R.styleable.RoundAngleImageView_cornerHeight,
					cornerHeight);
			a.recycle();
		} else {
			float density = context.getResources().getDisplayMetrics().density;
			// Views built in code scale the default, so at density 3.0 the corners become 15 by 15
			// pixels.
			cornerWidth = (int)(cornerWidth*density);
			cornerHeight = (int)(cornerHeight*density);
		}

		paint = new Paint();
		paint.setColor(0xFFFFFFFF);
		paint.setAntiAlias(true);
		// DST_OUT keeps destination pixels only where the paint is transparent, so the opaque
		// white paint erases whatever it covers and its colour never shows.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		paint.setStrokeWidth(3);
	}

	Bitmap cacheBitmap = null;
	Canvas cacheCanvas = null;

	public void draw(Canvas canvas) {
		// The offscreen bitmap is sized at first draw and again when the view's size has changed.
		if (cacheCanvas == null || cacheBitmap.getWidth() != getWidth() || cacheBitmap.getHeight() != getHeight()) {
			Tracer.debug("RoundAngleImageView", "init canvs2 .....");
			cacheBitmap = Bitmap
					.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
			cacheCanvas = new Canvas(cacheBitmap);
		}

		// The image is drawn into the offscreen bitmap rather than the real canvas, so erasing the
		// corners cannot clear pixels that were drawn underneath this view.
		super.draw(cacheCanvas);

		{
			// top-left corner
			Path path = new Path();
			// Each path traces the square corner region outside the quarter ellipse. Here it runs
			// from (0, cornerHeight) up to the origin, across to (cornerWidth, 0), then along the
			// arc of the 2*cornerWidth by 2*cornerHeight oval back down to the start.
			path.moveTo(0, cornerHeight);
			path.lineTo(0, 0);
			path.lineTo(cornerWidth, 0);
			path.arcTo(new RectF(0, 0, cornerWidth * 2, cornerHeight * 2), -90, -90);
			path.close();
			cacheCanvas.drawPath(path, paint);
		}

		{
			// top-right corner
			Path path = new Path();
			// The same shape mirrored: the arc runs clockwise from the oval's top point to its
			// right point at (width, cornerHeight).
			path.moveTo(getWidth(), cornerHeight);
			path.lineTo(getWidth(), 0);
			path.lineTo(getWidth() - cornerWidth, 0);
			path.arcTo(new RectF(getWidth() - cornerWidth * 2, 0, getWidth(), 0 + cornerHeight * 2),
					-90, 90);
			path.close();
			cacheCanvas.drawPath(path, paint);
		}

		{
			// bottom-left corner
			Path path = new Path();
			// The arc goes from the oval's bottom point at (cornerWidth, height) round to its left
			// point, which ends where the path began.
			path.moveTo(0, getHeight() - cornerHeight);
			path.lineTo(0, getHeight());
			path.lineTo(cornerWidth, getHeight());
			path.arcTo(
					new RectF(0, getHeight() - cornerHeight * 2, 0 + cornerWidth * 2, getHeight()),
					90, 90);
			path.close();
			cacheCanvas.drawPath(path, paint);
		}

		{
			// bottom-right corner
			Path path = new Path();

			// The arc runs from the oval's right point at (width, height - cornerHeight) to its
			// bottom point, which closes at the starting point.
			path.moveTo(getWidth() - cornerWidth, getHeight());
			path.lineTo(getWidth(), getHeight());
			path.lineTo(getWidth(), getHeight() - cornerHeight);
			path.arcTo(
					new RectF(getWidth() - cornerWidth * 2, getHeight() - cornerHeight * 2, getWidth(), getHeight()),
					0, 90);
			path.close();
			cacheCanvas.drawPath(path, paint);
		}
		
		// Copies the finished offscreen image; a null paint draws it unchanged.
		canvas.drawBitmap(cacheBitmap, 0, 0, null);
	}
	
	public void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Recycling frees the pixel memory at once, and nulling both fields makes the next draw
		// rebuild them, since draw checks cacheCanvas first.
		if (cacheCanvas!=null && cacheBitmap!=null) {
			cacheCanvas.setBitmap(null);
			cacheBitmap.recycle();
			
			cacheBitmap =null;
			cacheCanvas = null;
			Tracer.debug("RoundAngleImageView", "released canvs2 .....");
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
	
	
}
