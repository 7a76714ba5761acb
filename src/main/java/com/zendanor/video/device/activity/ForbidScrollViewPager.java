/*
 * A ViewPager that can stop paging in two ways: entirely, through setCanScroll(false), or only for
 * gestures that start inside one chosen view's on-screen rectangle. In either case both
 * onInterceptTouchEvent and onTouchEvent return false, so the pager neither takes the gesture nor
 * handles it. The forbidden rectangle is built once from screen coordinates on the first hit test,
 * and only setCanScroll clears it.
 */
package com.zendanor.video.device.activity;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 可在指定View区域内禁止左右滑动的ViewPager
 *
 */
public class ForbidScrollViewPager extends ViewPager {

    private boolean canScroll = true;
    private boolean hasTouchForbidView = false;

    /**
     * Cached screen-space bounds of touchForbidView; null until the first hit test.
     */
    private Rect forbidRect;
    /**
     * 这个View中的矩形区域viewpager不能够左右滑动
     */
    private View touchForbidView;

    public ForbidScrollViewPager(Context context) {
        super(context);
    }

    public ForbidScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Compares raw screen coordinates with the view's screen position. For example, a view at (0,
     * 200) measured 1080×300 gives Rect(0, 200, 1080, 500): raw y 350 is inside, but y 500 is not,
     * because Rect.contains excludes the right and bottom edges.
     */
    private boolean isInForbidArea(int x, int y) {
        if (touchForbidView == null) {
            return false;
        }
        if (forbidRect == null) {
            int[] location = new int[2];
            touchForbidView.getLocationOnScreen(location);
            int startX = location[0];
            int startY = location[1];
            forbidRect = new Rect(startX, startY, startX + touchForbidView.getMeasuredWidth(),
                    startY + touchForbidView.getMeasuredHeight());
        }
        return forbidRect.contains(x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (canScroll) {
            // Returning false before the super call stops the pager from stealing the gesture from
            // the child under the finger.
            if (hasTouchForbidView && isInForbidArea((int) ev.getRawX(), (int) ev.getRawY())) {
                return false;
            }
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (canScroll) {
            if (hasTouchForbidView && isInForbidArea((int) ev.getRawX(), (int) ev.getRawY())) {
                return false;
            }
            return super.onTouchEvent(ev);
        }
        return false;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
        // Clearing the cache makes the next hit test re-read the view's current position and size.
        this.forbidRect = null;
    }

    /**
     * Does not reset forbidRect, so a rectangle already cached for an earlier view stays in use
     * until setCanScroll is called.
     */
    public void setTouchForbidView(View forbidView) {
        this.touchForbidView = forbidView;
        if (forbidView != null) {
            hasTouchForbidView = true;
        } else {
            hasTouchForbidView = false;
        }
    }
}
