/*
 * Inflates a layout into this row, keeps its two state images and its dot progress bar, and
 * forwards state, dot color and progress to them.
 */
package com.velravik.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ConnectView extends LinearLayout {
	private View mRootView;
	
	private StateImage mLeftImage;
	private StateImage mRightImage;
	private DotProgressBar mDotProgressBar;
	
	public ConnectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate();
	}
	
	public ConnectView(Context context) {
		super(context);
		inflate();
	}
	
	public ConnectView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflate();
	}
	
	private void inflate() {
		// With this view as the root, the layout's children are attached here and the returned
		// view is this view itself, so the lookups below search its own children.
		mRootView = inflate(getContext(), R.layout.connect_view, this);
		mLeftImage = (StateImage) mRootView.findViewById(R.id.left_image);
		mRightImage = (StateImage) mRootView.findViewById(R.id.right_image);
		mDotProgressBar = (DotProgressBar) mRootView.findViewById(R.id.dot_progress);
	}
	
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void setState(final StateImage image, int state) {
		image.setState(state);
	}
	
	/**
	 * 
	 * @param state 1 or 3 shows green dots, 2 shows red dots
	 */
	public void setDotProgressBarState(int state) {
		// State 2 turns the dots red, 1 and 3 turn them green, and any other value leaves the
		// color as it was; setDotColor does not redraw, so the new color shows on the next redraw,
		// such as after setProgress.
		switch (state) {
		case 2:
			mDotProgressBar.setDotColor(Color.RED);
			break;
		case 1:
		case 3:
			mDotProgressBar.setDotColor(Color.GREEN);
			break;

		default:
			break;
		}
	}
	
	public void setProgress(int progress) {
		mDotProgressBar.setProgressDot(progress);
	}
	
	public int getProgress() {
		return mDotProgressBar.getProgressDot();
	}
	
	public StateImage getLeftStateImage() {
		return mLeftImage;
	}
	
	public StateImage getRightStateImage(){
		return mRightImage;
	}
	
	
}
