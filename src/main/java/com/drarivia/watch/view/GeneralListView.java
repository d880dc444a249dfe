/*
 * List view that measures itself to the full height of its content and watches touch gestures.
 * Touch events flow through dispatchTouchEvent, which tracks velocity from down to up and flags a
 * horizontal swipe, then always hands the event to the normal list handling.
 */
package com.drarivia.watch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.ListView;

public class GeneralListView extends ListView {

	private int downY;  
    private int downX;  
    private boolean moved=false;  
    /**
     * Set only by the two-argument constructor; the one-argument constructor leaves it 0.
     */
    private int touchSlop;  
    private VelocityTracker velocityTracker;  
	public GeneralListView(Context context) {
		super(context);
	}
	
	public GeneralListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}
	
	public boolean dispatchTouchEvent(MotionEvent ev) {
		    final int x = (int) ev.getX();
		    final int y = (int) ev.getY();
		    switch(ev.getAction()) {
		        case MotionEvent.ACTION_DOWN:
		        		 // A tracker is obtained on each press and recycled on release, so it
		        		 // lives for exactly one gesture.
		        		 if(velocityTracker==null)  
				           {  
				              velocityTracker=VelocityTracker.obtain();  
				           }  
				           velocityTracker.addMovement(ev); 
				           
		        	    
		        	     downY = y;
				         downX = x;
		        	   
		        
		          break;
		        case MotionEvent.ACTION_UP:
		          
		          if(velocityTracker!=null)  
			       {  
			        velocityTracker.recycle();  
			        velocityTracker=null;  
			      
			       } 
		        break;
				  case MotionEvent.ACTION_MOVE:
			           // Units of 1000 give velocity in pixels per second, so 600 in the test
			           // below means 600 px/s sideways.
			           velocityTracker.computeCurrentVelocity(1000);
			           int xVelocity  = (int) velocityTracker.getXVelocity();
			          
			           
			            // 快速或明显横向滑动时标记为已移动
			         
			            if(Math.abs(xVelocity)>600||((Math.abs(ev.getX()-downX)>touchSlop)&&(Math.abs(ev.getY()-downY)<touchSlop))){
			            	 moved=true; 
			            }
			            
			    break; 
	     }
	    // The event is never consumed here; the list scrolls and handles clicks as usual.
	    return super.dispatchTouchEvent(ev);
	  }
	@Override  
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
        // An AT_MOST spec with a huge size lets the list measure every row and report its full
        // content height, which suits a list nested in a scrolling parent. The value is shifted
        // right by 2 because the top two bits of a MeasureSpec hold the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(  
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);  
        super.onMeasure(widthMeasureSpec, expandSpec);  
	}
	
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
      	return super.onTouchEvent(ev); 
	}  
}
