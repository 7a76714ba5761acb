package com.velravik.player.window;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.velravik.player.bean.MultiChannel;
import com.velravik.player.listener.PtzListener;
import com.velravik.player.listener.ViewClickListener;
import com.velravik.player.listener.ViewCreatedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lies over the single tile of a channel or multi-channel device and divides it into the areas of
 * the channels that the device mixes into one picture. A tap selects the channel under the finger;
 * the selected area is framed. In the integrated (one channel) mode no dividers are drawn.
 */
public class MultiDividerCover extends Attacher {

    private static final long LONG_PRESS_MS = 300;

    private final List<MultiChannel> dividers = new ArrayList<>();
    private final Paint linePaint = new Paint();
    private final Paint selectedPaint = new Paint();
    private ScreenBit screenBit;
    private boolean integrate;
    private int selectedIndex;
    private ViewClickListener singleClickListener;
    private ViewCreatedListener doubleClickListener;
    final TouchController touchHandler = new TouchController();
    boolean ptzActive;
    long lastTapTime;
    private final GestureDetector gestureDetector;

    public MultiDividerCover(Context context) {
        super(context);
        setWillNotDraw(false);
        linePaint.setColor(Color.BLACK);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2);
        selectedPaint.setColor(Color.WHITE);
        selectedPaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setStrokeWidth(2);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                selectAt(e.getX(), e.getY());
                if (singleClickListener != null) {
                    singleClickListener.onViewClick(MultiDividerCover.this);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                selectAt(e.getX(), e.getY());
                if (doubleClickListener != null) {
                    doubleClickListener.onViewCreated(MultiDividerCover.this);
                }
                return true;
            }
        });
    }

    public void setScreenBit(ScreenBit screenBit) {
        this.screenBit = screenBit;
    }

    public void setDividers(List<MultiChannel> channels) {
        dividers.clear();
        if (channels != null) {
            dividers.addAll(channels);
        }
        if (selectedIndex >= dividers.size()) {
            selectedIndex = 0;
        }
        invalidate();
    }

    public void setIntegrate(boolean integrate) {
        this.integrate = integrate;
        invalidate();
    }

    /**
     * The channel of the selected area, or 0 with no areas.
     */
    public int getSelectedChannel() {
        if (dividers.isEmpty()) {
            return 0;
        }
        return dividers.get(selectedIndex).getChannel();
    }

    public void setSelectedBorderColor(int color) {
        selectedPaint.setColor(color);
        if (screenBit != null) {
            screenBit.setSelectedBorderColor(color);
        }
        invalidate();
    }

    public void setSelectedBorderWidth(int width) {
        selectedPaint.setStrokeWidth(width);
        invalidate();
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

    private void selectAt(float x, float y) {
        if (integrate) {
            return;
        }
        for (int i = 0; i < dividers.size(); i++) {
            MultiChannel channel = dividers.get(i);
            if (x >= channel.getMinPoint().x && x <= channel.getMaxPoint().x
                    && y >= channel.getMinPoint().y && y <= channel.getMaxPoint().y) {
                selectedIndex = i;
                invalidate();
                return;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (integrate || dividers.size() < 2) {
            return;
        }
        for (int i = 0; i < dividers.size(); i++) {
            MultiChannel channel = dividers.get(i);
            canvas.drawRect(channel.getMinPoint().x, channel.getMinPoint().y,
                    channel.getMaxPoint().x, channel.getMaxPoint().y,
                    i == selectedIndex ? selectedPaint : linePaint);
        }
    }

    void scheduleDelayedAction(MotionEvent event, long downTime) {
        postDelayed(new MultiDividerCoverTouchTask(this, downTime, MotionEvent.obtain(event)), downTime);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTapTime = System.currentTimeMillis();
                touchHandler.beginPtz(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                ptzActive = true;
                break;
            case MotionEvent.ACTION_MOVE:
                lastTapTime = System.currentTimeMillis();
                // only one channel in view can be turned
                if (integrate && !ptzActive && touchHandler.handleMove(event) != null) {
                    scheduleDelayedAction(event, LONG_PRESS_MS);
                }
                break;
            case MotionEvent.ACTION_UP:
                ptzActive = false;
                post(new MultiDividerCoverHideTask(this));
                break;
            case MotionEvent.ACTION_CANCEL:
                ptzActive = false;
                post(new MultiDividerCoverHideTask(this));
                break;
            default:
                break;
        }
        return true;
    }
}
