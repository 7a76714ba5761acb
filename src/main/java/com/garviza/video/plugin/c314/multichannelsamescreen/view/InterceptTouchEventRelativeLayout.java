/*
 * A RelativeLayout that takes every touch gesture for itself, so its children never handle
 * touches; the four constructors only pass their arguments to the matching RelativeLayout
 * constructors.
 */
package com.garviza.video.plugin.c314.multichannelsamescreen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class InterceptTouchEventRelativeLayout extends RelativeLayout{

    public InterceptTouchEventRelativeLayout(Context context) {
        super(context);
    }

    public InterceptTouchEventRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptTouchEventRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InterceptTouchEventRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 拦截触摸事件，不是传递给子View，而是由自己消费
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Returning true for every event means any child handling a gesture gets ACTION_CANCEL,
        // and later events of that gesture go to this layout's own onTouchEvent.
        return true;
    }
}
