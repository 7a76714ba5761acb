/*
 * Draws a ring-shaped progress indicator: a translucent full circle as the track, and over it an
 * arc for 0 to 100 percent. The arc is stroked with a sweep gradient from the start colour to the
 * end colour, or in plain end colour above 95. onSizeChanged derives the radius, bounding
 * rectangle and gradient from the view size, padding and line width, and updateStartAngle derives
 * a small angular offset from them. Progress is set at once through setCurrentProgress or over
 * time through animateProgress, whose update listener writes currentProgress directly; both paths
 * notify the ProgressListener and redraw.
 */
package com.garviza.video.plugin.setting.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class CircleProgress extends View{

    private int padding = 40;
    private int lineWidth = 80;
    /**
     * Kept as a float so animation frames can hold fractions; getCurrentProgress rounds it for
     * callers and listeners.
     */
    float currentProgress = 0;
    private int radius = 0;
    private int centerX = 0;
    private int centerY = 0;
    /**
     * Last rounded value reported during an animation, so the update listener notifies only when
     * the whole-number progress changes.
     */
    int lastProgress = 0;
    private RectF arcRect = new RectF();
    private Paint progressPaint;
    private int startColor = Color.argb(255, 0, 0, 255);
    private int endColor = Color.argb(255, 220, 220, 220);
    private Paint endPaint;
    private Paint backgroundPaint;
    private int backgroundColor = Color.parseColor("#33888888");
    ProgressListener listener;
    private ValueAnimator animator;
    private float startAngle;

    public CircleProgress(Context context) {
        this(context,null);
    }

    public CircleProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(lineWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        endPaint = new Paint();
        endPaint.setAntiAlias(true);
        endPaint.setStyle(Paint.Style.STROKE);
        endPaint.setStrokeWidth(lineWidth);
        endPaint.setStrokeCap(Paint.Cap.ROUND);
        endPaint.setColor(endColor);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(lineWidth);
        backgroundPaint.setColor(backgroundColor);

        animator = new ValueAnimator();
    }

    public int getCurrentProgress() {
        return Math.round(currentProgress);
    }

    public int getEndColor() {
        return endColor;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public int getPadding() {
        return padding;
    }

    public int getStartColor() {
        return startColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawOval(arcRect, backgroundPaint);
        // Rotating by -90 minus the offset makes an arc that begins at startAngle start at twelve
        // o'clock and sweep clockwise.
        canvas.rotate(-90 - startAngle, centerX, centerY);
        // Maps 0..100 onto 0..360 degrees; for example, 25 gives 90.
        float angle = 1f * currentProgress / 100 * 360;
        if (currentProgress > 95){
            canvas.drawArc(arcRect, startAngle, angle, false, endPaint);
        }else {
            canvas.drawArc(arcRect, startAngle, angle, false, progressPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The stroke straddles the arc path, so padding plus half the line width is kept clear on
        // each side. Example: 600x800 with padding 40 and line width 80 gives (600-80-80)/2 = 220,
        // centre (300,400), and a rectangle spanning 80..520 by 180..620.
        radius = (Math.min(w, h) - padding *2 - lineWidth)/2;
        centerX = w/2;
        centerY = h/2;
        arcRect.left = centerX - radius;
        arcRect.right = centerX + radius;
        arcRect.top = centerY - radius;
        arcRect.bottom = centerY + radius;
        // The gradient needs the center, so it is built here and rebuilt when the size, padding
        // or start colour changes.
        SweepGradient sweepGradient = new SweepGradient(centerX, centerY, new int[]{startColor, endColor}, null);
        progressPaint.setShader(sweepGradient);
        updateStartAngle();
    }

    /**
     * Notifies on every call, even when the value is unchanged; a running animation overwrites
     * this value on its next frame.
     */
    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
        if (listener != null) {
            listener.onProgressChanged(currentProgress);
        }
        invalidate();
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
        endPaint.setColor(this.endColor);
        invalidate();
    }

    /**
     * Keeps all three paints at one stroke width; the radius and rectangle stay as the last size
     * change computed them.
     */
    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
        progressPaint.setStrokeWidth(lineWidth);
        endPaint.setStrokeWidth(lineWidth);
        backgroundPaint.setStrokeWidth(lineWidth);
        updateStartAngle();
        invalidate();
    }

    public void setPadding(int padding) {
        this.padding = padding;
        // Rerunning the size logic with the current size rebuilds the radius, rectangle and
        // gradient for the new padding.
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        updateStartAngle();
        invalidate();
    }

    public void setProgressListener(ProgressListener listener){
        this.listener = listener;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
        // Uses the centre from the last size change, so before layout the gradient is centred at
        // the origin until onSizeChanged rebuilds it.
        progressPaint.setShader(new SweepGradient(centerX, centerY, new int[]{startColor, endColor}, null));
        invalidate();
    }

    /**
     * Receives rounded progress, both from setCurrentProgress and from animation frames.
     */
    public abstract static  class ProgressListener{
        public abstract void onProgressChanged(int currentPrgress);
    }

    public void animateProgress(int newProgress, long duration){
        // A call made while an animation is started or running is ignored, not queued.
        if (!animator.isStarted() && !animator.isRunning()){
            lastProgress = getCurrentProgress();
            animator.setFloatValues(currentProgress, newProgress);
            animator.setDuration(duration);
            // Clears the previous run's listener so frames are not handled twice.
            animator.removeAllUpdateListeners();
            animator.addUpdateListener(new CircleProgressAnimListener(this));
            animator.start();
        }
    }

    /**
     * Trace for radius 100 and line width 80: 2*3.15*100/360 = 1.75, whose ceiling is 2; then 40/2
     * = 20 degrees, and startAngle = ceil(20)+1 = 21.
     */
    private void updateStartAngle(){
        // porision没开始的镂空区域
        double div = Math.ceil(2 * 3.15 * radius / 360);
        double deg = lineWidth / 2.0 / div;
        startAngle = (float) Math.ceil(deg) + 1;
    }
}
