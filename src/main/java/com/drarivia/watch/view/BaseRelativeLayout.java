/*
 * Base layout that keeps its Context and acts as its own click listener, with an empty handler.
 */
package com.drarivia.watch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class BaseRelativeLayout extends RelativeLayout implements View.OnClickListener{

	public Context context;
	public BaseRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		
	}
}
