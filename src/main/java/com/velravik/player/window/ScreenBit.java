/*
 * One grid tile view that hands every touch to two consumers. A GestureDetector turns taps into
 * single- and double-click listener calls. A TouchController tracks picture drags, pinch scaling
 * and PTZ swipes. onTouchEvent gives each event to the detector first, then chooses the controller
 * call from the action and the controller's current mode. The ptzActive flag is set when a second
 * finger lands and cleared on up or cancel, so a pinch never starts PTZ moves or posts the reset
 * task.
 */
package com.velravik.player.window;

import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.velravik.player.listener.PtzListener;
import com.velravik.player.listener.ViewClickListener;
import com.velravik.player.listener.ViewCreatedListener;

import java.util.Locale;

/**
 * One tile of the player's grid. It holds the tile's video view and overlays, shows whether it is
 * the selected tile, and turns taps, pinches, drags and swipes into clicks, zoom and PTZ moves.
 */
public class ScreenBit extends Attacher {

    /**
     * Passed as both the task's downTime and the post delay, so the held-swipe task runs 300 ms
     * after the move that triggered it.
     */
    private static final long LONG_PRESS_MS = 300;

    private int screenBitIndex;
    private int borderColor = Color.WHITE;
    private int mode;
    private ViewClickListener singleClickListener;
    private ViewCreatedListener doubleClickListener;
    final TouchController touchHandler = new TouchController();
    /**
     * True while two fingers scale the picture; the long-press task then moves no PTZ.
     */
    boolean ptzActive;
    /**
     * Set from System.currentTimeMillis on every down and move; this class only writes it.
     */
    long lastTapTime;
    private final GestureDetector gestureDetector;

    public ScreenBit(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (singleClickListener != null) {
                    singleClickListener.onViewClick(ScreenBit.this);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleClickListener != null) {
                    doubleClickListener.onViewCreated(ScreenBit.this);
                }
                return true;
            }
        });
    }

    public int getScreenBitIndex() {
        return screenBitIndex;
    }

    public void setScreenBitIndex(int screenBitIndex) {
        this.screenBitIndex = screenBitIndex;
    }

    public void setOnSingleClickListener(ViewClickListener listener) {
        singleClickListener = listener;
    }

    public void setOnDoubleClickListener(ViewCreatedListener listener) {
        doubleClickListener = listener;
    }

    public void setOnScreenTouchListener(PtzListener listener) {
        touchHandler.setListener(listener);
    }

    public void setSelectedBorderColor(int color) {
        borderColor = color;
    }

    /**
     * A checked tile shows its border colour around the inset video; an unchecked one none.
     */
    public void setCheckedState(boolean checked, boolean isReset) {
        setBackgroundColor(checked ? borderColor : Color.TRANSPARENT);
        if (isReset) {
            touchHandler.reset();
        }
    }

    public void setText(String text) {
        showMessage(text);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Shows the zoom factor over the picture while it is zoomed in.
     */
    public void setZoomState(int percent, float zoom) {
        // A zoom of 1 or less hides the tip; percent 150 with zoom 1.5 shows "150% x1.5", and
        // Locale.US keeps the dot as the decimal point.
        if (zoom > 1f) {
            showMessage(String.format(Locale.US, "%d%% x%.1f", percent, zoom));
        } else if (tipView != null) {
            tipView.setVisibility(View.GONE);
        }
    }

    /**
     * The event is copied with MotionEvent.obtain because the framework recycles the original
     * after dispatch, before the delayed task runs.
     */
    void postDelayedLongPress(MotionEvent event, long downTime) {
        postDelayed(new ScreenBitTouchTask(this, downTime, MotionEvent.obtain(event)), downTime);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event whatever the mode; returning true below keeps this view
        // receiving the whole gesture.
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTapTime = System.currentTimeMillis();
                // A down while the picture is scaled above TouchController.minScale starts a drag
                // of the picture; otherwise the touch may become a PTZ swipe.
                if (touchHandler.getLastScale() > TouchController.minScale) {
                    touchHandler.setMode(TouchController.DRAG_MODE);
                    touchHandler.beginDrag(event);
                } else {
                    touchHandler.beginPtz(event);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                ptzActive = true;
                touchHandler.setMode(TouchController.SCALE_MODE);
                touchHandler.beginScale(event);
                break;
            case MotionEvent.ACTION_MOVE:
                lastTapTime = System.currentTimeMillis();
                // After one finger of a pinch lifts, later moves fail this test and fall through,
                // and ptzActive still blocks the PTZ branch.
                if (touchHandler.getMode() == TouchController.SCALE_MODE && event.getPointerCount() > 1) {
                    touchHandler.updateScale(event);
                } else if (touchHandler.getMode() == TouchController.DRAG_MODE) {
                    touchHandler.updateDrag(event);
                } else if (!ptzActive && touchHandler.handleMove(event) != null) {
                    // keeps the camera moving while the finger is held after the swipe
                    postDelayedLongPress(event, LONG_PRESS_MS);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (touchHandler.getMode() == TouchController.SCALE_MODE) {
                    touchHandler.endScale();
                }
                break;
            case MotionEvent.ACTION_UP:
                // A drag saves its end point and clears the mode to 0. A one-finger touch that was
                // neither a drag nor a pinch posts the reset task. After a pinch nothing is
                // posted.
                if (touchHandler.getMode() == TouchController.DRAG_MODE) {
                    touchHandler.saveLastDragPoint(event);
                    touchHandler.setMode(0);
                } else if (!ptzActive) {
                    post(new ScreenBitResetTask(this));
                }
                // Cleared here and on cancel, so the next gesture starts with PTZ allowed.
                ptzActive = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                ptzActive = false;
                post(new ScreenBitHideTask(this));
                break;
            default:
                break;
        }
        return true;
    }
}
