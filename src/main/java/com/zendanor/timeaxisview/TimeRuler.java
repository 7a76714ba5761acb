/*
 * Draws and drives a vertical 24-hour time ruler for VideoTimeAxisView, with later times higher up
 * and currentTime at rulerY. scrollOffset is the pixel distance from the day's last second down to
 * currentTime. onScrollChanged derives currentTime from the offset and resetScrollOffset derives
 * the offset from the time, which keeps the two in step. onTouchEvent feeds a
 * ScaleGestureDetector, whose RulerScaleListener rescales the ticks; it also tracks drags and long
 * presses and starts Scroller flings. draw paints record blocks and ticks, or, while the blink
 * animation runs, ticks and a pulsing strip.
 */
package com.zendanor.timeaxisview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Scroller;

import androidx.annotation.IntRange;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.constant.cloud.RecordType;

import java.util.LinkedList;

public class TimeRuler {

    private static final String LOG_TAG = "TimeRuler";
    private static final long REFRESH_INTERVAL_MS = 48;

    /**
     * Last second of the day (86399), not the day's length. scrollOffset 0 corresponds to this
     * time, and every ruler position is measured downward from it.
     */
    static final int SECONDS_PER_DAY = 24 * 3600 - 1;

    /**
     * TICK_STEPS and GRADATION_STEPS run parallel to ZOOM_LEVELS. At zoomIndex i, ticks are
     * TICK_STEPS[i] seconds apart and labels GRADATION_STEPS[i] seconds apart; index 8 gives a
     * tick every 600 s and a label every 3600 s.
     */
    static final int[] TICK_STEPS = {10, 10, 10, 10, 60, 60, 300, 300, 600};
    static int[] GRADATION_STEPS = {
            60, 60, 120, 240, 300, 600, 1200, 1800, 3600
    };
    /**
     * Descending: index 0 is the most spread-out scale and the last index the most compressed.
     * indexForZoom and RulerScaleListener depend on this order.
     */
    static final float[] ZOOM_LEVELS = {
            6f, 3.6f, 1.8f, 1.5f, 0.8f, 0.4f, 0.25f, 0.125f, 0.07f
    };

    /**
     * Index into TICK_STEPS and GRADATION_STEPS array.
     * In other word, index into ZOOM_LEVELS.
     */
    int zoomIndex = ZOOM_LEVELS.length - 1;
    /**
     * Starts at the last level, 0.07, matching the initial zoomIndex.
     */
    float zoomLevel = ZOOM_LEVELS[zoomIndex];

    /**
     * Whether or not show time text on the left.
     */
    private boolean timeTextVisible = true;
    /**
     * Held as float, so the divisions by it in the scroll and drawing math are floating-point.
     */
    float secondsPerTick = TICK_STEPS[zoomIndex];
    float pixelsPerTick;

    final VideoTimeAxisView axisView;
    /**
     * Pixels per second at zoomLevel 1; the effective rate is zoomLevel times this value.
     */
    final float pixelsPerSecond;

    int viewWidth = -1, viewHeight = -1;
    int rulerY;

    @IntRange(from = 0, to = SECONDS_PER_DAY)
    int currentTime;


    /**
     * Scroll offset in pixels, 0 when {@link #currentTime} is SECONDS_PER_DAY.
     */
    float scrollOffset;
    /**
     * The offset of time 0, which is the largest scrollOffset allowed. It depends on the scale, so
     * onScrollChanged refreshes it.
     */
    float maxScrollOffset;

    final int touchSlop;
    final int minFlingVelocity;
    final int maxFlingVelocity;

    float lastScrollOffset;
    int lastX, lastY;
    int downX, downY;
    /**
     * Wall-clock millis at which the current press started, or -1 when no long press is being
     * timed.
     */
    long longPressStartTime = -1;

    int bgColor, gradationColor, gradationTextColor;

    /**
     * vtav_gradationBgColor
     */
    private int backgroundLineColor;

    private int blockLightColor;

    float blockSize;

    float gradationWidth;

    /**
     * Tick lengths for second, minute and hour marks.
     */
    float secondLength;
    float minuteLength;
    float hourLength;
    float gradationTextSize;
    float gradationTextGap;
    final float timeTextWidth;
    float timeTextHalfHeight;

    /**
     * Indicator line color
     */
    int indicatorLineColor;
    float indicatorLineWidth;

    /**
     * Alpha factor for the blinking strip, written by RulerAnimationListener within 0.05 to 0.45.
     */
    float animAlpha = 1f;

    LinkedList<RecordSegment> records;
    LinkedList<RecordSegment> secondaryRecords;

    private float lastSpacing;
    private float touchSpacing;

    Paint linePaint, blockPaint;
    TextPaint textPaint;
    Path path;

    VideoTimeAxisView.TimeChangedListener timeChangeListener;

    ScaleGestureDetector scaleDetector;

    Scroller scroller;
    VelocityTracker velocityTracker;

    /**
     * elapsedRealtime of the last blink draw, read by RulerAnimationListener to throttle redraws.
     */
    long lastDrawTime;

    private boolean animating;
    /**
     * Animation duration
     */
    private int animDuration;

    /**
     * Set by a pinch, so the remaining touch events of that gesture neither scroll, click nor
     * fling. It is cleared on the next ACTION_DOWN or ACTION_CANCEL.
     */
    boolean suppressTap;
    boolean scaling;
    boolean scrolling;
    public boolean flinging;

    private float lineLeftMargin;
    private float textLeftMargin;

    /**
     * Time shown at the bottom edge. The pixels between rulerY and the bottom are converted to
     * seconds and subtracted, because earlier times lie lower.
     */
    public int getTimeAtBottom() {
        return (int) (currentTime - (axisView.getMeasuredHeight() - rulerY) / pixelsPerTick * secondsPerTick);
    }

    public int getCurrentTime() {
        // At the end-of-day position, the day's last second is reported whatever currentTime
        // holds.
        if (scrollOffset == 0) return SECONDS_PER_DAY;
        return currentTime;
    }

    int getGradationStep() {
        return GRADATION_STEPS[zoomIndex];
    }

    int getTickStep() {
        return TICK_STEPS[zoomIndex];
    }

    float getPixelsPerTick() {
        return pixelsPerTick;
    }

    TimeRuler(VideoTimeAxisView view, final Context context,
              TypedArray attrs, final int rulerY) {
        axisView = view;
        // Twelve dp per minute at zoomLevel 1; at a density of 2, for example, 24 px / 60 gives
        // 0.4 px per second.
        pixelsPerSecond = TimeUtils.dipToPx(context, 12f) / 60f;
        // Uses the initial scale at index 8: 0.07 * 0.4 * 600 = 16.8 px between ticks at that
        // density.
        pixelsPerTick = zoomLevel * pixelsPerSecond * secondsPerTick;

        // readAttributes must run first: initPaints uses the text size and color it reads, and it
        // sets currentTime for resetScrollOffset below.
        readAttributes(context, attrs);
        initPaints(context);
        initScaleDetector(context);

        // Half a label's width, rounded; drawTicksAscending subtracts it to center labels on a
        // tick.
        timeTextWidth = textPaint.measureText("00:00") * 0.5f + 0.5f;

        Rect tRect = new Rect();
        textPaint.getTextBounds("0", 0, 1, tRect);
        // Half the height of a digit, added to a tick's y so the label is vertically centered on
        // the tick.
        timeTextHalfHeight = tRect.height() >> 1;

        // Whole-day height at the current scale; with the numbers above, 86399 / 600 * 16.8 ≈ 2419
        // px.
        maxScrollOffset = ((float) SECONDS_PER_DAY / secondsPerTick) * pixelsPerTick;

        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();

        resetScrollOffset();
    }

    /**
     * Draw background.
     */
    public void drawBackground(Canvas canvas) {
        linePaint.setColor(backgroundLineColor);
        linePaint.setStrokeWidth(hourLength);
        // A stroke is centered on its line, so shifting by half the width puts the strip's left
        // edge at lineLeftMargin.
        float startX = lineLeftMargin + hourLength / 2f;
        canvas.drawLine(startX, 0, startX, viewHeight, linePaint);
    }

    void draw(Canvas canvas) {
        // While the blink animation runs, the pulsing strip replaces the record blocks; ticks are
        // drawn in both states.
        if (animating) {
            drawTicks(canvas);
            drawBlinkIndicator(canvas);
        } else {
            drawRecords(canvas);
            drawSecondaryRecords(canvas);
            drawTicks(canvas);
        }
    }

    private void drawRecords(Canvas canvas) {
        if (records == null) {
            return;
        }

        linePaint.setStrokeWidth(blockSize);
        linePaint.setColor(blockDarkColor);

        // Pixels per second at the current scale. A time t lies at offsetY + (SECONDS_PER_DAY - t)
        // * unit, which puts currentTime exactly at rulerY.
        float unit = pixelsPerTick / secondsPerTick;
        float maxY = Math.min(viewHeight, maxScrollOffset);
        float offsetY = rulerY - scrollOffset;

        for (RecordSegment segment : records) {
            float blockTop = offsetY + (SECONDS_PER_DAY - segment.endTime) * unit;
            float blockBottom = offsetY + (SECONDS_PER_DAY - segment.startTime) * unit;
            // Skips segments lying wholly above the top or below maxY. The end time gives the
            // block's top because time runs upward.
            if (blockBottom < 0 || blockTop > maxY) {
                continue;
            }
            // In plan mode, every non-plan segment gets alarmColor; otherwise alarm mode marks
            // only CLIPS segments. With neither mode on, each segment keeps the dark color set
            // before the loop.
            if (planMode) {
                if (segment.type != RecordType.PLAN_RECORD) {
                    linePaint.setColor(alarmColor);
                } else {
                    linePaint.setColor(blockDarkColor);
                }
            } else {
                if (alarmMode) {
                    if (segment.type == RecordType.CLIPS) {
                        linePaint.setColor(alarmColor);
                    } else {
                        linePaint.setColor(blockDarkColor);
                    }
                }
            }
            canvas.drawLine(lineLeftMargin + blockSize / 2f, blockTop,
                    lineLeftMargin + blockSize / 2f, blockBottom, linePaint);
        }
    }

    private void drawTicks(Canvas canvas) {
        drawTicksDescending(canvas);
    }

    private void drawTicksDescending(Canvas canvas) {
        // Starts at time SECONDS_PER_DAY + 1 (24:00), one second's worth of pixels above the day's
        // last second, so each tick lands at the same y the record formula gives.
        float startRuleY = rulerY - scrollOffset - pixelsPerTick / secondsPerTick;

        int GRADATION_STEP = GRADATION_STEPS[zoomIndex];
        linePaint.setColor(gradationColor);
        linePaint.setStrokeWidth(gradationWidth);

        // Walks from 24:00 down to 00:00 over the whole day, whatever area is visible. The
        // compound subtraction casts the float step back to int. Each TICK_STEPS value divides
        // 86400, so time ends exactly at 0.
        for (int time = SECONDS_PER_DAY + 1; time >= 0; time -= secondsPerTick) {
            // 24:00 is excluded from hour length, so it gets a minute-length tick.
            if (time % 3600 == 0 && time / 3600 != 24) {
                canvas.drawLine(lineLeftMargin, startRuleY,
                        lineLeftMargin + hourLength, startRuleY, linePaint);
            } else if (time % 60 == 0) {
                canvas.drawLine(lineLeftMargin, startRuleY,
                        lineLeftMargin + minuteLength, startRuleY, linePaint);
            } else {
                canvas.drawLine(lineLeftMargin, startRuleY,
                        lineLeftMargin + secondLength, startRuleY, linePaint);
            }
            if (timeTextVisible) {
                // 24:00 passes this test and is labelled by formatTime as "24:00"; with a step of
                // 3600, a label appears at each whole hour.
                if (time != SECONDS_PER_DAY && time % GRADATION_STEP == 0) {
                    canvas.drawText(TimeUtils.formatTime(time), textLeftMargin, timeTextHalfHeight + startRuleY, textPaint);
                }
            }
            // Each tick moves down by one tick's pixels as time decreases.
            startRuleY += pixelsPerTick;
        }
    }

    private void drawTicksAscending(Canvas canvas) {
        // Horizontal variant: startRuleY is an x coordinate here, time grows rightward from 0, and
        // tick lines hang down from y = 0.
        float startRuleY = rulerY - scrollOffset;

        float maxY = Math.min(viewHeight, maxScrollOffset);
        float minY = Math.max(0, startRuleY);

        linePaint.setColor(backgroundLineColor);
        linePaint.setStrokeWidth(hourLength);
        canvas.drawLine(minY, 0, maxY, 0, linePaint);

        int GRADATION_STEP = GRADATION_STEPS[zoomIndex];
        linePaint.setColor(gradationColor);
        linePaint.setStrokeWidth(gradationWidth);

        for (int time = 0; time <= SECONDS_PER_DAY; time += secondsPerTick) {
            if (time % 3600 == 0) {
                canvas.drawLine(startRuleY, 0, startRuleY, hourLength, linePaint);
            } else if (time % 60 == 0) {
                canvas.drawLine(startRuleY, 0, startRuleY, minuteLength, linePaint);
            } else {
                canvas.drawLine(startRuleY, 0, startRuleY, secondLength, linePaint);
            }
            if (time % GRADATION_STEP == 0) {
                // Shifted left by half a label width, so the text is centered under its tick.
                canvas.drawText(TimeUtils.formatTime(time), startRuleY - timeTextWidth,
                        hourLength + gradationTextGap + gradationTextSize, textPaint);
            }
            startRuleY += pixelsPerTick;
        }
    }

    /**
     * Draws the horizontal indicator line at rulerY.
     */
    private void drawIndicatorLine(Canvas canvas) {
        linePaint.setColor(indicatorLineColor);
        linePaint.setStrokeWidth(indicatorLineWidth);
        canvas.drawLine(0, rulerY, viewWidth, rulerY, linePaint);
    }

    /**
     * Calculate initial value for scroll offset.
     */
    void resetScrollOffset() {
        // Example: currentTime 43200 at the initial scale gives (86399 - 43200) / 600 * 16.8 ≈
        // 1209.57 px. lastScrollOffset is synced so that onScrollChanged does not see a user
        // scroll.
        scrollOffset = ((float) (SECONDS_PER_DAY - currentTime) / secondsPerTick) * pixelsPerTick;
        lastScrollOffset = scrollOffset;
    }

    private void drawBlinkIndicator(Canvas canvas) {
        // Stamps this draw, so RulerAnimationListener can skip invalidations within 48 ms of it.
        lastDrawTime = SystemClock.elapsedRealtime();
        linePaint.setColor(blockDarkColor);
        linePaint.setStrokeWidth(hourLength);
        // setColor also replaces alpha, so the alpha must be applied after it; animAlpha 0.45, for
        // example, gives 114.
        linePaint.setAlpha((int) (animAlpha * 255));
        canvas.drawLine(lineLeftMargin + hourLength / 2f, 0, lineLeftMargin + hourLength / 2f, viewHeight, linePaint);
    }

    private void initScaleDetector(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new RulerScaleListener(this));
    }

    public void setRulerY(int rulerY) {
        this.rulerY = rulerY;
    }

    public void startAnimation() {
        animating = true;
        // Alpha oscillates between 0.05 and 0.45, reversing each cycle, until stopAnimation
        // cancels the animator kept in blinkAnimator.
        ValueAnimator animator = ValueAnimator.ofFloat(0.05f, 0.45f);
        animator.setDuration(animDuration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new RulerAnimationListener(this));
        animator.start();
        blinkAnimator = animator;
    }

    public void stopAnimation() {
        animating = false;
        if (blinkAnimator != null) {
            blinkAnimator.cancel();
            blinkAnimator = null;
        }
    }

    public void setCurrentTime(int currentTime) {
        // Returning early on an unchanged time avoids a redundant label update, relayout and
        // redraw.
        if (this.currentTime == currentTime) {
            // Scroll offset wont changed, do nothing.
            return;
        }
        this.currentTime = currentTime;
        // Here the offset follows the time, the reverse of onScrollChanged.
        resetScrollOffset();

        axisView.timestampLabel.setText(TimeUtils.formatTimeWithSeconds(this.currentTime));
        axisView.updateWhenScroll();
        axisView.requestLayout();
        axisView.invalidate();
    }

    /**
     * Binary search over the descending ZOOM_LEVELS for the index i where ZOOM_LEVELS[i] <= zoom <
     * ZOOM_LEVELS[i - 1]. Zoom 1.0 matches at mid 4 (0.8 <= 1.0 < 1.5) and returns 4. Zoom 0.105
     * moves beginIndex to 5, 7 and then 8, and returns 8.
     */
    int indexForZoom(float zoom) {
        int endIndex, beginIndex, midIndex;
        beginIndex = 0;
        endIndex = ZOOM_LEVELS.length - 1;
        midIndex = (beginIndex + endIndex) >> 1;
        while (true) {
            if (zoom >= ZOOM_LEVELS[midIndex]
                    && zoom < ZOOM_LEVELS[midIndex - 1]) {
                return midIndex;
            } else if (zoom >= ZOOM_LEVELS[midIndex - 1]) {
                // zoom is at or above the next larger level, so the match lies at a lower index.
                endIndex = midIndex;
            } else {
                // zoom is below ZOOM_LEVELS[midIndex], so the match lies at a higher index.
                beginIndex = midIndex + 1;
            }
            midIndex = (beginIndex + endIndex) >> 1;

            if (beginIndex >= endIndex || midIndex == 0) {
                break;
            }
        }
        return midIndex;
    }

    public void setSize(int viewWidth, int viewHeight) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    void onScrollChanged() {
        // Recomputed here because zooming changes the whole-day height.
        maxScrollOffset = ((float) SECONDS_PER_DAY / secondsPerTick) * pixelsPerTick;
        // Clamped between the day's last second (0) and time 0 (maxScrollOffset).
        scrollOffset = Math.min(maxScrollOffset, Math.max(0, scrollOffset));

        int lastTime = currentTime;
        // Inverse of resetScrollOffset, truncated to whole seconds. An offset of 1209.57 px at
        // 16.8 px per 600 s gives 86399 - 43198.9, which truncates to 43200.
        currentTime = (int) (SECONDS_PER_DAY - (scrollOffset / pixelsPerTick) * secondsPerTick);

        if (lastTime - currentTime != 0) {
            axisView.timestampLabel.setText(TimeUtils.formatTimeWithSeconds(currentTime));
        }
        // The listener hears every call, even when the whole second did not change; the label
        // updates only on a change.
        if (timeChangeListener != null) {
            timeChangeListener.onTimeChanged(currentTime);
        }
        // Items are refreshed only for a real offset change outside a pinch; onScaleEnd calls
        // updateItemsOnScaleEnd instead.
        if (!scaling && !(scrollOffset == lastScrollOffset)) {
            axisView.updateWhenScroll();
        }
        lastScrollOffset = scrollOffset;

        axisView.requestLayout();
        axisView.invalidate();
    }

    private void drawSecondaryRecords(Canvas canvas) {
        if (secondaryRecords == null) {
            return;
        }

        blockPaint.setStrokeWidth(blockSize);
        if (alarmMode) {
            blockPaint.setColor(alarmColor);
        } else {
            blockPaint.setColor(blockDarkColor);
        }
        float unit = pixelsPerTick / secondsPerTick;
        float maxY = Math.min(viewHeight, maxScrollOffset);
        float offsetY = rulerY - scrollOffset;

        for (RecordSegment segment : secondaryRecords) {
            float blockTop = offsetY + (SECONDS_PER_DAY - segment.endTime) * unit;
            float blockBottom = offsetY + (SECONDS_PER_DAY - segment.startTime) * unit;
            if (blockBottom < 0 || blockTop > maxY) {
                continue;
            }
            canvas.drawLine(lineLeftMargin + blockSize / 2f, blockTop,
                    lineLeftMargin + blockSize / 2f, blockBottom, blockPaint);
        }
    }

    public void setSecondaryRecords(LinkedList<RecordSegment> secondaryRecords) {
        this.secondaryRecords = secondaryRecords;
    }

    private void readAttributes(Context context, TypedArray attrs) {
        bgColor = attrs.getColor(
                R.styleable.VideoTimeAxisView_vtav_bgColor, Color.WHITE);
        animDuration = context.getResources().getInteger(R.integer.loading_anim_duration);
        int defaultGradColor = Color.parseColor("#A3A4A8");
        gradationColor = attrs.getColor(
                R.styleable.VideoTimeAxisView_vtav_gradationColor, defaultGradColor);
        backgroundLineColor = attrs.getColor(
                R.styleable.VideoTimeAxisView_vtav_gradationBgColor, Color.parseColor("#F9F9FB"));
        blockLightColor = attrs.getColor(
                R.styleable.VideoTimeAxisView_vtav_gradationBlockLightColor, Color.parseColor("#779CA5AE"));
        blockDarkColor = attrs.getColor(
                R.styleable.VideoTimeAxisView_vtav_gradationBlockDarkColor, Color.parseColor("#cee5fe"));
        alarmColor = attrs.getColor(
                R.styleable.VideoTimeAxisView_vtav_alarmAreaColor, Color.parseColor("#ffc59c"));
        blockSize = attrs.getDimension(
                R.styleable.VideoTimeAxisView_vtav_blockSize, TimeUtils.dipToPx(context, 12f));
        gradationWidth = attrs.getDimension(
                R.styleable.VideoTimeAxisView_vtav_gradationWidth, TimeUtils.dipToPx(context, .5f));
        secondLength = attrs.getDimension(
                R.styleable.VideoTimeAxisView_vtav_secondLen, TimeUtils.dipToPx(context, 3f));
        minuteLength = attrs.getDimension(
                R.styleable.VideoTimeAxisView_vtav_minuteLen, TimeUtils.dipToPx(context, 5f));
        // Hour ticks are as long as the record strip is wide, so they span the strip that
        // drawBackground paints.
        hourLength = blockSize;
        gradationTextColor = attrs.getColor(
                R.styleable.VideoTimeAxisView_vtav_gradationTextColor, defaultGradColor);
        gradationTextSize = attrs.getDimension(
                R.styleable.VideoTimeAxisView_vtav_gradationTextSize, TimeUtils.spToPx(context, 12f));
        gradationTextGap = attrs.getDimension(
                R.styleable.VideoTimeAxisView_vtav_gradationTextGap, TimeUtils.dipToPx(context, 2f));
        // Defaults to the current second of the local day.
        currentTime = attrs.getInt(
                R.styleable.VideoTimeAxisView_vtav_currentTime, TimeUtils.currentSecondOfDay());
        indicatorTriangleSide = attrs.getDimension(
                R.styleable.VideoTimeAxisView_vtav_indicatorTriangleSideLen, TimeUtils.dipToPx(context, 15f));
        indicatorLineWidth = attrs.getDimension(
                R.styleable.VideoTimeAxisView_vtav_indicatorLineWidth, TimeUtils.dipToPx(context, 0.5f));
        indicatorLineColor = attrs.getColor(
                R.styleable.VideoTimeAxisView_vtav_indicatorLineColor, Color.BLUE);
        lineLeftMargin = attrs.getDimension(
                R.styleable.VideoTimeAxisView_vtav_ruleLineVerticalLeftMargin,
                TimeUtils.dipToPx(context, 55f));
        textLeftMargin = attrs.getDimension(
                R.styleable.VideoTimeAxisView_vtav_timeTextLeftMargin,
                TimeUtils.dipToPx(context, 20f));
    }

    private int blockDarkColor;
    private int alarmColor;

    public ValueAnimator blinkAnimator;
    public boolean alarmMode = true;
    public boolean planMode;

    public void hideTimeText() {
        timeTextVisible = false;
    }

    public void showTimeText() {
        timeTextVisible = true;
    }

    private void initPaints(Context context) {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blockPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(gradationTextSize);
        textPaint.setColor(gradationTextColor);

        path = new Path();
        scroller = new Scroller(context);
    }

    /**
     * Whether a click may still be performed on ACTION_UP.
     */
    private boolean longPressPending;


    /**
     * Indicator triangle side length.
     */
    float indicatorTriangleSide;


    /**
     * Consumes every event and tells pinch, tap, long press, vertical drag and fling apart through
     * scaling, scrolling, suppressTap and longPressPending.
     */
    public boolean onTouchEvent(MotionEvent e) {
        final int index = e.getActionIndex();
        final int pointerId = e.getPointerId(index);
        final int action = e.getActionMasked();
        final int actionIndex = e.getAction();
        final int pointerCount = e.getPointerCount();
        final int x = (int) e.getX();
        final int y = (int) e.getY();

        // The scale detector sees each event first, so RulerScaleListener can set scaling and
        // suppressTap before the cases below read them.
        scaleDetector.onTouchEvent(e);

        // Created on first use and reused for later gestures.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(e);

        switch (action) {
            case MotionEvent.ACTION_UP:
                longPressStartTime = -1;
                // A press that never became a scroll counts as a click. The long-press path clears
                // longPressPending, so a long click is not followed by a click.
                if (longPressPending && !scrolling) {
                    longPressPending = false;
                    axisView.onItemClicked(e);
                } else if (!scaling && scrolling) {

                    // Velocity in pixels per second, capped at the platform maximum.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    final int initVelocity = (int) velocityTracker.getYVelocity();
                    boolean aboveMinFlingVelocity = Math.abs(initVelocity) >= minFlingVelocity;
                    // After a pinch, or on a release too slow to fling, the view only gets
                    // onTouchUp.
                    if (suppressTap || !aboveMinFlingVelocity) {
                        suppressTap = false;
                        axisView.onTouchUp();
                    } else {
                        final int minY = 0;
                        final int maxY = (int) (Math.ceil(maxScrollOffset));
                        // The velocity is negated because a downward drag lowers scrollOffset. The
                        // fling is bounded to the same range as scrolling.
                        scroller.fling(0, (int) scrollOffset, 0, -initVelocity, 0, 0,
                                minY, maxY);
                        flinging = true;
                        axisView.requestLayout();
                        axisView.invalidate();
                    }
                }
                break;

            // A second finger turns the gesture into a pinch and ends any scroll or long-press
            // timing.
            case MotionEvent.ACTION_POINTER_DOWN:
                longPressStartTime = -1;
                scaling = true;
                scrolling = false;
                break;

            case MotionEvent.ACTION_DOWN:
                // Timing starts only if no press is already being timed.
                if (longPressStartTime == -1) {
                    longPressStartTime = System.currentTimeMillis();
                }
                flinging = false;
                scrolling = false;
                downY = y;
                downX = x;
                // Touching down stops a running fling.
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                }
                suppressTap = false;
                longPressPending = true;
                break;

            case MotionEvent.ACTION_MOVE:
                // No dragging happens during a pinch, or after one until the next ACTION_DOWN.
                if (scaling || suppressTap) {
                    break;
                }
                // Deltas are taken against the previous event, since lastX and lastY are stored
                // after every event, including ACTION_DOWN.
                final int dY = y - lastY;
                final int dX = x - lastX;
                if (!scrolling) {
                    // Scrolling starts once the total vertical travel exceeds the touch slop and
                    // this step moves more vertically than horizontally.
                    if (Math.abs(y - downY) > touchSlop
                            && Math.abs(dY) > Math.abs(dX)) {
                        // Vertical scroll action.
                        longPressStartTime = -1;
                        longPressPending = false;
                        scrolling = true;
                    } else {
                        // Held for more than 700 ms without scrolling: long click.
                        if (longPressStartTime != -1) {
                            // The 700 ms limit is checked only when a MOVE event arrives.
                            if (System.currentTimeMillis() - longPressStartTime > 700) {
                                longPressStartTime = -1;
                                longPressPending = false;
                                axisView.handleLongClick();
                            }
                        }
                        break;
                    }
                }

                // d*Offset > 0 move backward, d*Offset < 0 move forward.
                scrollOffset -= dY;
                // A positive dY (finger moving down) lowers the offset, so the content follows the
                // finger toward later times. onScrollChanged then clamps the offset and derives
                // currentTime.
                onScrollChanged();
                break;
            // Lifting one of two fingers ends the pinch; suppressTap keeps the remaining finger
            // from scrolling or clicking.
            case MotionEvent.ACTION_POINTER_UP:
                scaling = false;
                longPressStartTime = -1;
                longPressPending = false;
                suppressTap = true;
                break;

            case MotionEvent.ACTION_CANCEL:
                longPressStartTime = -1;
                longPressPending = false;
                suppressTap = false;
                break;
        }
        lastX = x;
        lastY = y;

        return true;
    }

    void log(String format, Object... args) {
        Log.d(LOG_TAG, String.format(format, args));
    }

    /**
     * A recorded span in seconds of the day, with optional millis, type and payload. drawRecords
     * and drawSecondaryRecords paint it from startTime up to endTime.
     */
    public static class RecordSegment implements Comparable<RecordSegment> {
        public int startTime;
        public int endTime;
        public long startMillis;
        public long endMillis;
        public int count;

        public RecordType type;
        public Object payload;

        public static boolean listContainsTime(LinkedList<RecordSegment> list, int time) {
            if (list == null) {
                return false;
            }
            // Only the first and last segments are checked, both ends inclusive. A non-null list
            // must be non-empty, because LinkedList.getFirst throws NoSuchElementException on an
            // empty one.
            RecordSegment first = list.getFirst();
            if (list.size() == 1) {
                return time >= first.startTime && time <= first.endTime;
            } else {
                RecordSegment last = list.getLast();
                return (time >= first.startTime && time <= first.endTime) ||
                        (time >= last.startTime && time <= last.endTime);
            }
        }

        @Override
        public String toString() {
            return "B{" +
                    ", [" + TimeUtils.formatTimeWithSeconds(startTime) + ", " + TimeUtils.formatTimeWithSeconds(endTime) + "]" +
                    " type=" + type +
                    ", ct=" + count +
                    "}\n";
        }

        public static boolean containsTime(RecordSegment segment, int time) {
            if (segment == null) {
                return false;
            }
            return time >= segment.startTime && time <= segment.endTime;
        }

        @Override
        public int compareTo(RecordSegment another) {
            // Sorts by descending startTime: a segment starting at 100, compared with one starting
            // at 200, yields 100 and so comes after it.
            return another.startTime - startTime;
        }
    }
}
