/*
 * Draws a circular heart-rate gauge sized to the screen width. The paints and geometry are set up
 * once at construction: an outer ring split into five labelled segments with tick lines, an inner
 * track with a fixed highlighted arc, and the current value as large text. onMeasure forces a
 * square view as wide as the screen, so the drawing can use centerX as both the x and y of the
 * circle's centre.
 */
package com.drarivia.watch.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

@SuppressLint("DrawAllocation") 
public class HeartRateDraw extends View {
	//设置画笔
	private Paint arcPaint;
	/**
	 * Thin grey stroke for the tick lines between segments.
	 */
	private Paint tickPaint;
	/**
	 * Full inner track; the progress arc is drawn on top of it with the same geometry.
	 */
	private Paint progressTrackPaint;
	private Paint progressPaint;
	/**
	 * Large text for the current value.
	 */
	private Paint valuePaint;
	/**
	 * Text drawn along each segment of the outer ring.
	 */
	private Paint labelPaint;
	
	
	/**
	 * 绘制高度
	 */
	private int measuredHeight = 0;
	/**
	 * 提示view偏移量
	 */
	private int arcInset = 150;
    /**
     * 与外圈的距离
     */
	private int ringGap = 100;

	/**
	 * Outer ring radius: half the screen width minus arcInset, so a 1080 px screen gives centre
	 * 540 and radius 390.
	 */
	private int radius;
	/**
	 * 显示区域
	 */
	private float sweepAngle =140;
	/**
	 * 起始角度
	 */
	private float startAngle = 270;
	/**
	 * X位置
	 */
	private int centerX;
	/**
	 * 文本偏移量
	 */
	private int labelX = 170;
	
	/**
	 * Perpendicular offset of each label from its arc, paired with labelX as the distance along
	 * it.
	 */
	private int labelY = 60;
	/**
	 * 文本及文本圈的数值
	 */
	private int segmentCount = 5;
	
	/**
	 * One label per segment; its length must match segmentCount or the loop in onDraw runs past
	 * the array.
	 */
	private String [] labels = {"日常","脂肪燃烧","有氧运动","无氧运动","警告"};
	/**
	 * 当前值
	 */
	private int heartRate = 77;
	
	/**
	 * Kept to read display metrics in initPaints.
	 */
	private Context context;
	/**
	 * 宽度
	 */
	private int screenWidth;
	
	public HeartRateDraw(Context context) {
		super(context);
		this.context = context;
		initPaints();
	}
	public HeartRateDraw(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initPaints();
	}
	public HeartRateDraw(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initPaints();
	}
	
	/**
	 * Runs from every constructor, before any measure or draw, so the geometry is fixed by the
	 * screen width and ignores the layout size.
	 */
	private void initPaints(){
		
		screenWidth=context.getResources().getDisplayMetrics().widthPixels;
		// Height equals width, which keeps the gauge square.
		measuredHeight=screenWidth;
		// =================外框画笔=======================
		arcPaint = new Paint();
		arcPaint.setStrokeWidth(10); 																	//设置圆环的宽度
		arcPaint.setColor(Color.parseColor("#c9c9c9"));													//设置圆环的颜色
		arcPaint.setAntiAlias(true); 																	// 消除锯齿
		arcPaint.setStyle(Paint.Style.STROKE); 															//设置空心
		// =================提示画笔=======================
		tickPaint = new Paint();
		tickPaint.setStrokeWidth(5); 																	//设置线的宽度
		tickPaint.setColor(Color.parseColor("#c9c9c9"));													//设置线的颜色
		tickPaint.setAntiAlias(true); 																	// 消除锯齿
		tickPaint.setStyle(Paint.Style.STROKE); 														//设置空心
		
		// =============进度条画笔================
		progressTrackPaint = new Paint();
		progressTrackPaint.setStrokeWidth(30); 															// 线宽
		progressTrackPaint.setColor(Color.parseColor("#8399a6"));										//设置圆环的颜色
		progressTrackPaint.setAntiAlias(true); 															// 等同于 Paint.ANTI_ALIAS_FLAG
		progressTrackPaint.setStyle(Paint.Style.STROKE);												// 空心
		progressTrackPaint.setStrokeCap(Paint.Cap.ROUND); 												// 线端头圆头帽样式 
		
	
		// ==　覆盖的圆弧　／／提示   
        progressPaint = new Paint();    
        progressPaint.setStrokeWidth(30); 																// 线宽  
        progressPaint.setColor(Color.parseColor("#f78029"));  
        progressPaint.setAntiAlias(true);  																// 消除锯齿  
        progressPaint.setStyle(Paint.Style.STROKE);														// 空心 	
		progressPaint.setStrokeCap(Paint.Cap.ROUND); 													// 线端头圆头帽样式 
		
		// ==　中间值画笔 
		valuePaint = new Paint();
		valuePaint.setTextSize(100); 																		// 字体大小 
		valuePaint.setColor(Color.parseColor("#f78029"));  
		valuePaint.setAntiAlias(true); 																		// 消除锯齿  
		valuePaint.setStyle(Paint.Style.STROKE); 															// 空心 	
		// == 文字画笔
		labelPaint = new Paint();
		labelPaint.setColor(Color.parseColor("#9f621a"));
		labelPaint.setTextSize(35);																		    // 字体大小 	
		labelPaint.setAntiAlias(true); 																		// 消除锯齿  
		labelPaint.setStyle(Paint.Style.STROKE); 															// 空心 	

		// For 1080 px: centerX 540 and radius 390; the inner ring then has radius 390 - ringGap =
		// 290.
		centerX = screenWidth / 2;
		radius = centerX -arcInset ;
	}
	
  /**
   * 根据角度和半径计算坐标
   * @param angle 弧度
   * @param magnitude 半径
   * @return x和y坐标
   */
	  private static float[] polarPoint(float angle, int magnitude) {
	         // Returns offsets from the centre, not absolute points; onDraw adds the centre
	         // itself.
	         float r = magnitude; 
	        float x = (float) (r * Math.cos(angle)); 
	         float y = (float) (r * Math.sin(angle)); 
	         return new float[]{x, y};
	     }
	
	/**
	 * 绘制图形
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// Uses centerX for the top and bottom too, since the view is square and the circle is
		// centred on both axes.
		RectF rectf =new RectF(centerX - radius, centerX - radius, centerX + radius ,centerX + radius);
        // Android measures angles clockwise from 3 o'clock, so 270 is the top of the circle.
        canvas.drawArc(rectf, startAngle, 360, false, arcPaint);
        // //画圆弧 ，第二个参数是开始的角度，第三个是扫过的角度。 
        
        //==================文字=====================
        for (int i = 0; i < segmentCount; i++) {                                       //画文本和线 
            // 分隔线外端点坐标
            float[] xy =polarPoint((float) Math.toRadians(270 + 180 + i * 360 / segmentCount), radius);  // 起始角度加180度，再按分段旋转
            
            
            // The integer step i * 360 / segmentCount is 72 degrees for five segments, so label
            // arcs start at 270, 342, 414 and so on.
            float startarc= startAngle + i * 360 / segmentCount ;
            // Each label arc sweeps one segment, 72 degrees with five segments.
            float sweep =360 / segmentCount;
            String content = labels[i];
          	 Path path = new Path();     
          	// Following the outer ring lets the label curve with the circle.
          	path.addArc(rectf,startarc, sweep);
             canvas.drawTextOnPath(content, path, labelX,labelY, labelPaint);   //根据path进行绘制
           
            // The polar angle is 450 + 72i degrees, and the subtraction in drawLine reflects it by
            // 180, so each tick lies at 270 + 72i, lining up with the label arc starts. For i = 0
            // and radius 390 the offset is (0, 390), giving the outer end (540, 150) at the top.
            float [] innerPoint =polarPoint((float) Math.toRadians(270 + 180 + i * 360 / segmentCount),radius-ringGap);
            // Runs inward from the outer ring to the inner ring, ringGap pixels long.
            canvas.drawLine((float)centerX-xy[0],(float)centerX-xy[1],(float)centerX-innerPoint[0], (float)centerX-innerPoint[1], tickPaint);              //画每个点的线。
        }
        // =====================画扇形
        RectF rectf2 =new RectF(centerX - radius+ringGap, centerX - radius+ringGap, centerX + radius - ringGap,centerX + radius - ringGap);
        canvas.drawArc(rectf2, startAngle, 360, false, progressTrackPaint); 
        // The highlight always sweeps sweepAngle (140 degrees) from the top; it does not follow
        // heartRate.
        canvas.drawArc(rectf2, startAngle, sweepAngle, false, progressPaint); 
        
        // ==========绘制现实
        int cycleCenter = arcInset;
        // arcInset + radius equals centerX, so the value text is placed 60 px left of the centre
        // line.
        int valueX  = cycleCenter+radius;
        
        // Uses the actual view height, while the circle uses centerX, so the two agree only when
        // the view gets its requested square size.
        int halfHeight = (getBottom()-getTop())/2;
        canvas.drawText(String.valueOf(heartRate), valueX -60 ,halfHeight+40, valuePaint);            //添加文字
        
      
	}
	

	/**
	 * Requests the full screen width for both dimensions whatever the parent offers.
	 */
	@Override
     protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {                //设置自定义view 的宽和高，否则无视xml当中设置的大小
		setMeasuredDimension(screenWidth, measuredHeight); 
     }

}
