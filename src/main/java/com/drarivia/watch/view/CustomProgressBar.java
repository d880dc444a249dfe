/*
 * Progress bar that paints its current percentage as white text centred over the bar.
 */
package com.drarivia.watch.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CustomProgressBar extends ProgressBar {

    private String text;

    private Paint paint;



    public CustomProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        paint.setColor(Color.WHITE);
 
    }
    
    @SuppressLint("DrawAllocation") 
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Rect rect = new Rect();
        paint.setTextSize(24);
        // The measured bounds are relative to the text baseline, which is why the centring below
        // subtracts centerX and centerY.
        paint.getTextBounds(this.text, 0, this.text.length(), rect);
        // Shifting by the bounds' centre puts the middle of the text at the middle of the view;
        // the +3 nudges it slightly downward.
        int x = (getWidth() / 2) - rect.centerX();
        int y = (getHeight() / 2) - rect.centerY() + 3;
        canvas.drawText(this.text, x, y, paint);
    }

    @Override
    public synchronized void setProgress(int progress) {
        // Multiplying before dividing keeps precision: progress 30 with max 120 gives 3000 / 120 =
        // 25, shown as "25%". Integer division truncates any fraction.
        this.text = String.valueOf(progress * 100 / getMax()) + "%";
        super.setProgress(progress);
    }

    @Override
    public void setProgressDrawable(Drawable d) {
       
        super.setProgressDrawable(d);
    }
}
