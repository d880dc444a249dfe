/*
 * Draws a step chart: seven time labels along a baseline, and a closed outline that rises from the
 * baseline through each sample point and drops back to it at the right end. The points are fixed
 * in loadPoints. Each one has an x value on the minX..maxX scale and a total on the y scale, and
 * maxY is the largest total. onDraw recomputes the chart geometry from the current view size on
 * every pass, and scaleX and scaleY then map each point to pixels inside the paddings.
 */
package com.drarivia.watch.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("DrawAllocation")
public class StepCurveDraw extends View {

	private int width;
	private int height = 0;
	private int paddingX = 100;
	private int paddingTop = 100;
	private Paint textPaint;
	private Paint curvePaint;
	private List<String> labels = new ArrayList<String>();
	private List<CurvePoint> points = new ArrayList<CurvePoint>();

	private int labelOffset = 15;
	private int baseOffset = 0;
	private int paddingBottom = 100;
	private double maxY = 0;
	/**
	 * minX 180 and maxX 1260 span 1080 units over six label gaps, so each gap covers 180 units and
	 * a value of 180 lands under the first label.
	 */
	private double minX = 180;
	private double maxX = 1260;
	private int chartHeight = 0;
	private int chartWidth = 0;
	private int stepX = 0;
	private int startX = 0;
	private int baseY = 0;
	
	private Context context;

	private float scaleX(double value) {
		// A linear map from value to pixels: with startX 100 and chartWidth 880, a value of 720
		// gives 100 + 540*880/1080 = 540.
		return (float) (this.startX + (value - this.minX) * this.chartWidth / (this.maxX - this.minX));
	}

	private float scaleY(double total) {
		// Pixel y grows downward, so larger totals sit higher. With baseY 500, chartHeight 400 and
		// maxY 500, a total of 250 gives 300, and the largest total reaches the top padding.
		return (float) (this.baseY - this.chartHeight * total / this.maxY);
	}

	public StepCurveDraw(Context context) {
		super(context);
		this.context = context;
		initPaints();
	}

	public StepCurveDraw(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initPaints();
	}
	
	public StepCurveDraw(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initPaints();
	}
	
	private void initPaints() {
		// 第一个文字画笔
		this.textPaint = new Paint();
		this.textPaint.setColor(Color.parseColor("#6D9ABA"));
		this.textPaint.setTextSize(35);
		this.textPaint.setAntiAlias(true);
		this.textPaint.setStyle(Paint.Style.STROKE);
		// 画线画笔
		this.curvePaint = new Paint();
		this.curvePaint.setStrokeWidth(5);
		this.curvePaint.setColor(Color.parseColor("#6D9ABA"));
		this.curvePaint.setAntiAlias(true);
		this.curvePaint.setStyle(Paint.Style.STROKE);
		// 横坐标时间
		this.labels.clear();
		this.labels.add("03:00");
		this.labels.add("06:00");
		this.labels.add("09:00");
		this.labels.add("12:00");
		this.labels.add("15:00");
		this.labels.add("18:00");
		this.labels.add("21:00");
		// 加载数组 画折线
		loadPoints();
	}

	private void loadPoints() {
		this.points.clear();
		CurvePoint point = new CurvePoint(this);
		point.setTotal(100);
		point.setValue(200);
		this.points.add(point);
		CurvePoint point2 = new CurvePoint(this);
		point2.setTotal(300);
		point2.setValue(300);
		this.points.add(point2);
		CurvePoint point3 = new CurvePoint(this);
		point3.setTotal(500);
		point3.setValue(360);
		this.points.add(point3);
		CurvePoint point4 = new CurvePoint(this);
		point4.setTotal(400);
		point4.setValue(720);
		this.points.add(point4);
		CurvePoint point5 = new CurvePoint(this);
		point5.setTotal(450);
		point5.setValue(900);
		this.points.add(point5);
		CurvePoint point6 = new CurvePoint(this);
		point6.setTotal(150);
		point6.setValue(1260);
		this.points.add(point6);
		// 最大Y
		this.maxY = 0;
		// maxY is recomputed from the points just loaded, so the point with total 500 sets the top
		// of the chart.
		for (int i = 0; i < this.points.size(); i++) {
			CurvePoint myPoint = this.points.get(i);
			if (myPoint.getTotal() > this.maxY)
				this.maxY = myPoint.getTotal();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The geometry is derived on every draw: a 1080 by 600 view gives chartWidth 880,
		// chartHeight 400, stepX 146 and baseY 500.
		this.width = this.getWidth(); //计算出坐标宽度
		this.height = this.getHeight(); //视图高度
		// 图表高度
		this.chartHeight = this.height - this.paddingBottom - this.paddingTop;
		// 书写线的宽度
		this.chartWidth = this.width - this.paddingX * 2;
		// 横坐标分段长度
		this.stepX = this.chartWidth / (this.labels.size() - 1);
		// 负责X开始的起点
		this.startX = this.paddingX;
		// 基准Y
		this.baseY = this.paddingTop + this.chartHeight;
		// 画文字
		Rect bounds = new Rect();
		// Only the first label is measured. Its width centres every label, and its height places
		// all of them labelOffset pixels below the baseline.
		this.textPaint.getTextBounds(labels.get(0), 0, labels.get(0).length(),
				bounds);
		int textWidth = bounds.width();
		int textHeight = bounds.height();
		for (int i = 0; i < this.labels.size(); i++) {
			// stepX is truncated, so labels can sit a few pixels left of the scaleX positions:
			// 146*6 is 876 against a chartWidth of 880.
			canvas.drawText(this.labels.get(i), this.startX + this.stepX * i
					- textWidth / 2, this.baseY + textHeight + this.labelOffset,
					this.textPaint);
		}
		// 画横线
		canvas.drawLine(this.startX, this.baseY, this.startX + this.chartWidth,
				this.baseY, this.curvePaint);
		canvas.drawCircle(this.startX, this.baseY, 5, this.curvePaint);
		// 画竖点
		Path path = new Path();
		// The outline starts on the baseline at startX, which equals scaleX(minX).
		path.moveTo(this.startX, this.baseY);
		for (int i = 0; i < this.points.size(); i++) {
			//在循环过程中在画布上画出一个个点
			CurvePoint point = this.points.get(i);
			float x = scaleX(point.getValue());
			float y = scaleY(point.getTotal());
			
			Log.d("lzf", "cx="+x+"/cy="+y);
			
			path.lineTo(x, y);
			// 画圆点
			canvas.drawCircle(x, y, 5, this.curvePaint);
		}
		// Ends on the baseline at the right edge; close then joins back to the start along the
		// baseline, which makes the outline a closed shape.
		float x = scaleX(this.maxX);
		float y = scaleY(0);
		canvas.drawCircle(x, y, 5, this.curvePaint);
		path.lineTo(x, y);
		path.close();
		canvas.drawPath(path, this.curvePaint);
		
	}


}
