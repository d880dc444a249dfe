/*
 * Draws a circular progress ring: a full grey circle with a 140-degree orange arc on top, starting
 * at the top and running clockwise. Its size is two thirds of the screen width, computed once when
 * the paints are set up. onMeasure reports that square size whatever the parent offers.
 */
package com.drarivia.watch.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

@SuppressLint("DrawAllocation")
public class StepDraw extends View {

	private int height = 0;
	private int defaultSize = 150;
	private Paint progressPaint;
	private Paint backgroundPaint;

	private int size;
	private int radius;
	private int innerRadius;
	private float sweepAngle = 140;
	private float startAngle = 270;
	private int strokeWidth = 30;
	private Context context;
	
	public StepDraw(Context context) {
		super(context);
		this.context = context;
		initPaints();
	}
	public StepDraw(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initPaints();
	}
	public StepDraw(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initPaints();
	}
	
	private void initPaints() {
		// On a 1080-pixel-wide screen, size is 720, radius 360 and innerRadius 330.
		this.size = this.context.getResources().getDisplayMetrics().widthPixels*2/3;
		this.radius = this.size/2;
		this.innerRadius =this.radius-this.strokeWidth;
		this.height = this.size;
		
		this.backgroundPaint = new Paint();
		this.backgroundPaint.setStrokeWidth(this.strokeWidth);
		this.backgroundPaint.setColor(Color.parseColor("#8399a6"));
		this.backgroundPaint.setAntiAlias(true); //设置画笔的抗锯齿效果
		this.backgroundPaint.setStyle(Paint.Style.STROKE);
		this.backgroundPaint.setStrokeCap(Paint.Cap.ROUND);  
		
		this.progressPaint = new Paint();
		this.progressPaint.setStrokeWidth(this.strokeWidth);
		this.progressPaint.setColor(Color.parseColor("#f78029"));
		this.progressPaint.setAntiAlias(true);
		this.progressPaint.setStyle(Paint.Style.STROKE);
		this.progressPaint.setStrokeCap(Paint.Cap.ROUND);  //设置线冒样式
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The measure specs are ignored, so layout_width and layout_height have no effect on this
		// view's size.
		setMeasuredDimension(this.size, this.height);
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		//第一个参数：圆的外接矩形左边缘X坐标
		//第二个参数：圆的外接矩形上边缘Y坐标
		//第三个参数：圆的外接矩形右边缘X坐标
		//第四个参数：圆的外接矩形下边缘Y坐标
				
		int radius = this.innerRadius;		
		// The oval is inset by strokeWidth from the view's edge. The 30-pixel stroke is centred on
		// the oval line and reaches 15 pixels outward, leaving a 15-pixel margin so the round caps
		// are not clipped; for a 720-pixel view the oval spans 30 to 690.
		RectF oval = new RectF(this.radius - radius,
				this.radius - radius,
				this.radius + radius,
				this.radius + radius);
		//第一个参数，圆的外接矩形
		//第二个参数，画的弧度的起始角度，右边是0度，顺时针方向增大
		//第三个参数，画弧度的角度大小
		//第四个参数，负责是否填充扇形，true填充.
		//第五个参数，画笔。
		  canvas.drawArc(oval, startAngle, 360, false, backgroundPaint);
		  canvas.drawArc(oval, startAngle, sweepAngle, false, progressPaint);
	}

}
