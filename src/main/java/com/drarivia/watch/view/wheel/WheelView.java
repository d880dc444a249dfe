/*
 * Draws a vertical list of adapter texts with the current item centered in black and the others in
 * gray, and lets a drag move the selection. Touch handling and drawing share the current index,
 * the drag offset and the last touch Y. A move adds to offset, each half-row step changes
 * currentItem through setCurrentItem, and onDraw paints the rows shifted by offset. Changed
 * listeners hear each index change as it happens during a drag; scroll listeners hear only when
 * the gesture ends.
 */
package com.drarivia.watch.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.drarivia.watch.view.wheel.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A value wheel: the current item sits in the middle row, dragging moves it up or down.
 */
public class WheelView extends View {

	private ArrayWheelAdapter<?> adapter;
	private int currentItem = 0;
	private int visibleItems = 5;
	private Drawable centerDrawable;
	/**
	 * offset is the vertical drag in pixels not yet turned into an index change; lastY is the
	 * previous touch Y.
	 */
	private float lastY, offset;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final List<WheelScrollListener> scrollListeners = new ArrayList<WheelScrollListener>();
	private final List<OnWheelChangedListener> changedListeners = new ArrayList<OnWheelChangedListener>();

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint.setTextAlign(Paint.Align.CENTER);
		setTextSize(18);
	}

	public final void setViewAdapter(ArrayWheelAdapter<?> adapter) {
		this.adapter = adapter;
		// Re-clamps the kept index to the new adapter; for example index 10 with a five-item
		// adapter becomes 4, and the listeners are told.
		setCurrentItem(currentItem);
		requestLayout();
		invalidate();
	}

	public final void setWheelAdapter(ArrayWheelAdapter<?> adapter) {
		setViewAdapter(adapter);
	}

	public final int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Selects an index, kept inside the adapter's items; the changed listeners hear of a change.
	 */
	public final void setCurrentItem(int index) {
		if (adapter != null) {
			// With an empty adapter the upper bound is -1, so max gives 0.
			index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
		}
		if (index != currentItem) {
			currentItem = index;
			for (OnWheelChangedListener listener : changedListeners) {
				listener.onWheelChanged(index);
			}
		}
		invalidate();
	}

	public final void addChangingListener(WheelScrollListener listener) {
		scrollListeners.add(listener);
	}

	public final void addChangingListener(OnWheelChangedListener listener) {
		changedListeners.add(listener);
	}

	public final void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public final void setTextSize(int size) {
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
		requestLayout();
	}

	public final void setWheelBackground(int resId) {
		setBackgroundResource(resId);
	}

	/**
	 * The drawable that marks the middle row.
	 */
	public final void setCenterDrawable(int resId) {
		centerDrawable = getContext().getResources().getDrawable(resId);
		invalidate();
	}

	public final void setForegroundResource(int resId) {
		setCenterDrawable(resId);
	}

	public final void initStyle() {
		invalidate();
	}

	public final void applyDefaultStyle() {
		invalidate();
	}

	public final void prepareItems() {
		requestLayout();
	}

	public final void applyStyle() {
		invalidate();
	}

	public final void refreshStyle() {
		invalidate();
	}

	public final void refresh() {
		invalidate();
	}

	private int itemHeight() {
		// Row height is twice the text size; 18sp at density 2 gives 36px text in 72px rows.
		return (int) (paint.getTextSize() * 2);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float width = 0;
		for (int i = 0; adapter != null && i < adapter.getItemsCount(); i++) {
			width = Math.max(width, paint.measureText(adapter.getItemText(i)));
		}
		// Width is the widest item text plus one row height of margin; height fits visibleItems
		// rows, e.g. 5 rows of 72px is 360px plus padding.
		setMeasuredDimension(resolveSize((int) width + itemHeight() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(itemHeight() * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int itemHeight = itemHeight();
		float centerY = getHeight() / 2f;
		if (centerDrawable != null) {
			centerDrawable.setBounds(0, (int) (centerY - itemHeight / 2f), getWidth(), (int) (centerY + itemHeight / 2f));
			centerDrawable.draw(canvas);
		}
		if (adapter == null) {
			return;
		}
		// ascent is negative, so subtracting half of descent plus ascent puts the text's visual
		// middle on centerY.
		float baseline = centerY - (paint.descent() + paint.ascent()) / 2;
		// One extra row on each side keeps partly shown rows painted while offset shifts the list;
		// with 5 visible rows this draws indexes current-3 to current+3.
		int half = visibleItems / 2 + 1;
		for (int i = -half; i <= half; i++) {
			int index = currentItem + i;
			if (index >= 0 && index < adapter.getItemsCount()) {
				paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
				canvas.drawText(adapter.getItemText(index), getWidth() / 2f, baseline + i * itemHeight + offset, paint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null || !isEnabled()) {
			return false;
		}
		int itemHeight = itemHeight();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			if (getParent() != null) {
				// Stops a scrolling parent from taking over the vertical drag.
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			offset += event.getY() - lastY;
			lastY = event.getY();
			// Dragging down brings the earlier items to the middle.
			while (offset > itemHeight / 2f && currentItem > 0) {
				offset -= itemHeight;
				setCurrentItem(currentItem - 1);
			}
			while (offset < -itemHeight / 2f && currentItem < adapter.getItemsCount() - 1) {
				offset += itemHeight;
				setCurrentItem(currentItem + 1);
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Snaps the text back to its row positions; the selected index stays where the drag
			// left it.
			offset = 0;
			invalidate();
			for (WheelScrollListener listener : scrollListeners) {
				listener.onScrollingFinished(this);
			}
			break;
		}
		// Returning true on ACTION_DOWN is what makes the view receive the following move and up
		// events.
		return true;
	}
}
