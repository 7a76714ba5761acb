/*
 * Draws a white, non-antialiased 4-pixel outline with rounded top corners and an open bottom,
 * inside a view that can be moved by absolute x and y. Drawing happens only when the static shape
 * is SHAPE_RECT and the open side set through setRimParams is OPEN_BOTTOM; in every other case
 * onDraw draws nothing. setRimParams fixes the rectangle and setAnchor moves the view.
 */
package com.velravik.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 带圆角的描边框，目前只绘制底部开口的矩形
 */
public class Rim extends View {
    private Paint mPaint;
    private float defaultPadding = 4;
    /**
     * Static, so changing it affects every Rim instance at once.
     */
    public static int mShape = Rim.SHAPE_RECT;
    public static final int SHAPE_CIRCLE = 2;
    public static final int SHAPE_RECT = 1;
    private float cornerRadius = 40;
    public static final int OPEN_UP = 2;
    public static final int OPEN_BOTTOM = 4;
    public static final int OPEN_LEFT = 1;
    public static final int OPEN_RIGHT = 3;
    public static final int OPEN_NONE = 5;
    RectF mRect = new RectF();
    /**
     * Starts as OPEN_NONE, so nothing is drawn until setRimParams selects OPEN_BOTTOM.
     */
    int mDirection = OPEN_NONE;
    private int mStrokeWidth;

    public Rim(Context context) {
        super(context);
        initPaint();
    }

    /**
     * Each arc uses a square of side 2 * cornerRadius. Example: rect (4, 4, 200, 100) with radius
     * 40 puts the left arc in (4, 4, 84, 84), sweeping from 180 to 270 degrees, and the side lines
     * meet it at y = 44.
     */
    private void drawRim(Canvas canvas) {
        if (mShape == SHAPE_RECT && mDirection == OPEN_BOTTOM) {
            mPaint.setStrokeWidth(mStrokeWidth);
            //从左下角 到左边弧形上的一点
            canvas.drawLine(mRect.left, mRect.bottom, mRect.left, mRect.top + cornerRadius, mPaint);
            //左上角的弧形
            canvas.drawArc(new RectF(mRect.left, mRect.top, mRect.left + cornerRadius * 2, mRect.top + cornerRadius * 2), 180, 90, false, mPaint);
            //上边的线段
            canvas.drawLine(mRect.left + cornerRadius, mRect.top, mRect.right - cornerRadius, mRect.top, mPaint);
            //右上角弧形
            canvas.drawArc(new RectF(mRect.right - cornerRadius * 2, mRect.top, mRect.right, mRect.top + cornerRadius * 2), 270, 90, false, mPaint);
            //右边
            canvas.drawLine(mRect.right, mRect.top + cornerRadius, mRect.right, mRect.bottom, mPaint);
        }
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(false);
        mStrokeWidth = 4;
        mPaint.setStrokeWidth(mStrokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRim(canvas);
    }

    /**
     * Left and top are fixed at defaultPadding, while the two arguments are used directly as the
     * right and bottom coordinates, not as insets. This method does not invalidate, so the new
     * rectangle appears on the next draw pass.
     */
    public void setRimParams(float rightPadding, float bottomPadding, int openType) {
        mDirection = openType;
        mRect.left = mRect.top = defaultPadding;
        mRect.right = rightPadding;
        mRect.bottom = bottomPadding;
    }

    public void setAnchor(float x, float y) {
        setX(x);
        setY(y);
    }

    public Rim(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public Rim(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }
}
