/*
 * A SeekBar shown and driven vertically: it measures with swapped specs, rotates its canvas a
 * quarter turn, passes swapped sizes to the superclass, and maps touch Y to progress.
 */
package de.Zendaria.mclang.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;


public class VerticalSeekBar extends SeekBar {
	 public int height;
	 public int width;
	 public int oldHeight;
	 public int oldWidth;

	public VerticalSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);		
	}	
	@Override
	public final void onDraw(Canvas c) {
		c.rotate(90);
		// After the 90 degree turn, shifting by -getWidth brings the track back inside the bounds.
		c.translate(0, -getWidth());
		super.onDraw(c);
	}	
	@Override
	public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The superclass measures with the specs swapped; the result is swapped back.
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}
	@Override
	public final void onSizeChanged(int w, int h, int oldW, int oldH) {
		super.onSizeChanged(h, w, oldH, oldW);
		this.width = w;
		this.height = h;
		this.oldWidth = oldW;
		this.oldHeight = oldH;
	}	
	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		if(!isEnabled()){
				return false;
			}
		switch(event.getAction()){
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
			case MotionEvent.ACTION_UP:
				// Example: max 100, height 400 and a touch at y 100 give progress 25. The top edge
				// gives 0.
				setProgress((int)(getMax()*event.getY()/getHeight()));
				onSizeChanged(getWidth(), getHeight(), 0, 0);
				break;
		}
		return true;
	}
	@Override
	public synchronized void setProgress(int progress){
		super.setProgress(progress);
		// Replays the last recorded size so the superclass gets the swapped dimensions again.
		onSizeChanged(width, height, oldWidth, oldHeight);
	}
}
