/*
 * Draws a row of maxDot circles in which the first progressDot are filled with dotColor and the
 * rest gray, sizing its width from the dot count and spacing.
 */
package com.velravik.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.view.View;

public class DotProgressBar extends View {
	/**
	 * distance is both the gap between dot centers and the inset of the first center after the
	 * left padding; mWidth and mHeight are set in onMeasure and read by onDraw.
	 */
	private int progressDot = 0, maxDot = 6, dotColor = Color.GREEN, distance = 20, mWidth, mHeight;
	private float radius = 4F;
	
	public DotProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public DotProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DotProgressBar(Context context) {
		super(context);
	}


	@Override
	protected void onDraw(Canvas canvas) {
		Paint paint = new Paint();
		paint.setStyle(Style.FILL);
		
		// With no padding and the defaults, the six centers fall at x = 20, 40, 60, 80, 100 and
		// 120, vertically centered.
		float offsetX = getPaddingLeft() + distance;
		float offsetY = mHeight / 2F;
		
		for (int i = 0; i < maxDot; i++) {
			// A progressDot at or above maxDot fills every dot; zero or less leaves them all gray.
			if (i >= progressDot) {
				paint.setColor(Color.GRAY);
			} else {
				paint.setColor(dotColor);
			}
			canvas.drawCircle(offsetX + distance * i, offsetY, radius, paint);
		}
	}



	public int getDotColor() {
		return dotColor;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		// Defaults give 7 × 20 = 140 pixels plus padding, leaving one distance of room after the
		// last center; the height is the spec's size whatever its mode.
		mWidth = getPaddingLeft() + getPaddingRight() + (maxDot + 1) * distance;
		mHeight = MeasureSpec.getSize(heightMeasureSpec);
		
		setMeasuredDimension(mWidth, mHeight);
	}

	public int getMaxDot() {
		return maxDot;
	}
	
	public int getProgressDot() {
		return progressDot;
	}

	public void setDotColor(int mDotColor) {
		this.dotColor = mDotColor;
	}

	/**
	 * Neither this nor setDotColor redraws or requests layout, so a new count shows only after the
	 * next measure and draw.
	 */
	public void setMaxDot(int maxDot) {
		this.maxDot = maxDot;
	}

	
	public void setProgressDot(int mProgressDot) {
		progressDot = mProgressDot;
		invalidate();
	}
	
	
}
