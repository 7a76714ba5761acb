/*
 * Draws a fixed 80 by 50 dp frame, converted to pixels by PlayerTiming.dp2px, with a location icon
 * inside it. setPosition stores the icon's offset and invalidates the view. onDraw outlines the
 * frame with a white 5 px stroke, then draws the icon unscaled with y flipped, so y counts up from
 * the frame's bottom. getViewWidth and getViewHeight give the offset range that keeps the icon
 * inside the frame.
 */
package com.garviza.video.plugin.camera.player.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.garviza.video.plugin.R;
import com.velravik.player.PlayerTiming;

public class PtzPositionView extends View {
    private static final String TAG = "PtzPositionView";
    private static final float STROKE_WIDTH = 5;

    private static final int WIDTH_DP = 80;
    private static final int HEIGHT_DP = 50;

    private int viewWidth;
    private int viewHeight;

    private Bitmap icon;
    /**
     * x is the icon's left edge measured from the frame's left, and y is its bottom edge measured
     * up from the frame's bottom. Keep x in 0..getViewWidth() and y in 0..getViewHeight() for the
     * icon to stay inside the frame.
     */
    private Point position = new Point();

    private Rect srcRect;
    private Rect frameRect;

    private Paint borderPaint;
    private float stepSize;
    private Paint bitmapPaint;

    public PtzPositionView(Context context) {
        this(context, null);
    }

    public PtzPositionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtzPositionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PtzPositionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupPaint(Color.WHITE);

        viewWidth = PlayerTiming.dp2px(getContext(), WIDTH_DP);
        viewHeight = PlayerTiming.dp2px(getContext(), HEIGHT_DP);
        // Integer division happens before the float store: for example, if dp2px gives 220 px,
        // stepSize is 27, not 27.5.
        stepSize = viewWidth / 8;
        // 加载定位图标
        icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_device_location);

        srcRect = new Rect(0, 0, icon.getWidth(), icon.getHeight());
        frameRect = new Rect(0, 0, viewWidth, viewHeight);
    }

    private void setupPaint(int color) {
        if (borderPaint == null) {
            borderPaint = new Paint();
        }
        borderPaint.setColor(color);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(STROKE_WIDTH);

        if (bitmapPaint == null) {
            bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        // 过滤位图，对位图进行双线性采样
        bitmapPaint.setFilterBitmap(true);
        // 防抖动
        bitmapPaint.setDither(true);
    }

    public int getViewHeight() {
        // For example, a 150 px frame with a 48 px icon gives 102, the largest y offset.
        return viewHeight - icon.getHeight();
    }

    public int getViewWidth() {
        return viewWidth - icon.getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(frameRect, borderPaint);

        int x = position.x;
        // Flips y: position.y of 0 puts the icon's top at getViewHeight(), flush with the bottom,
        // and position.y equal to getViewHeight() puts it at the top.
        int y = getViewHeight() - position.y;

        Rect targetRect = new Rect(x, y, x + icon.getWidth(), y + icon.getHeight());
        canvas.drawBitmap(icon, srcRect, targetRect, bitmapPaint);
    }

    public void setPosition(int x, int y) {
        position.x = x;
        position.y = y;

        // Call this on the UI thread; invalidate only schedules onDraw.
        invalidate();
    }
}
