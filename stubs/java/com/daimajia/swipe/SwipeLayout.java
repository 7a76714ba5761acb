package com.daimajia.swipe;

// Stand-in for the swipe-layout library (com.daimajia.swipe), which no served registry provides.
// Written from this project's callers (the swipe-to-delete rows of the safeguard plan list): a
// row whose last child (the surface) slides left over its first child (the action behind it).
// A drag past half the action's width opens the row, a shorter one closes it again; listeners hear
// the start and end of each open and close, and layout listeners run after every layout pass.

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    /**
     * Told about a row's swipe: start closing, opened, closed, start opening.
     */
    public interface SwipeListener {
        void onStartClose(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onStartOpen(SwipeLayout layout);
    }

    /**
     * Called after each layout pass, so an adapter can restore a reused row's open state.
     */
    public interface OnLayout {
        void onLayout(SwipeLayout layout);
    }

    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final List<OnLayout> layoutListeners = new ArrayList<>();
    private final int touchSlop;
    private boolean open;
    private float downX;
    private float startTranslation;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void addOnLayoutListener(OnLayout listener) {
        layoutListeners.add(listener);
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * Closes the row with an animation and tells the listeners.
     */
    public void close() {
        close(true, true);
    }

    /**
     * Closes the row; smooth animates the slide, callback tells the listeners.
     */
    public void close(boolean smooth, boolean callback) {
        boolean wasOpen = open || surfaceOffset() != 0f;
        if (callback && wasOpen) {
            for (SwipeListener l : new ArrayList<>(swipeListeners)) {
                l.onStartClose(this);
            }
        }
        open = false;
        slideTo(0f, smooth);
        if (callback && wasOpen) {
            for (SwipeListener l : new ArrayList<>(swipeListeners)) {
                l.onClose(this);
            }
        }
    }

    /**
     * Opens the row, showing the action behind the surface.
     */
    public void open(boolean smooth, boolean callback) {
        if (callback && !open) {
            for (SwipeListener l : new ArrayList<>(swipeListeners)) {
                l.onStartOpen(this);
            }
        }
        boolean wasOpen = open;
        open = true;
        slideTo(-actionWidth(), smooth);
        if (callback && !wasOpen) {
            for (SwipeListener l : new ArrayList<>(swipeListeners)) {
                l.onOpen(this);
            }
        }
    }

    private View surface() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private float actionWidth() {
        if (getChildCount() < 2) {
            return 0f;
        }
        return getChildAt(0).getWidth();
    }

    private float surfaceOffset() {
        View surface = surface();
        return surface == null ? 0f : surface.getTranslationX();
    }

    private void slideTo(float x, boolean smooth) {
        View surface = surface();
        if (surface == null) {
            return;
        }
        if (smooth) {
            surface.animate().translationX(x).setDuration(200).start();
        } else {
            surface.animate().cancel();
            surface.setTranslationX(x);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (OnLayout l : new ArrayList<>(layoutListeners)) {
            l.onLayout(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startTranslation = surfaceOffset();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startTranslation = surfaceOffset();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float x = startTranslation + ev.getX() - downX;
                x = Math.max(-actionWidth(), Math.min(0f, x));
                View surface = surface();
                if (surface != null) {
                    surface.setTranslationX(x);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (-surfaceOffset() > actionWidth() / 2f) {
                    open(true, true);
                } else {
                    close(true, true);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
