/*
 * Draws a slider track with an optional row of section dots, and floats a bubble showing the value
 * in a separate WindowManager window above the thumb. onMeasure fixes the pixel span from left to
 * right, and calculateProgress and positionOf convert between that span and the min to max value
 * range, so thumbPosition and progressValue stay in step. A touch goes through moveThumbTo, which
 * clamps the thumb, recomputes the value, moves the bubble and notifies the listener. Release
 * shrinks the thumb; with sections it posts SeekBarResetRunnable, otherwise it reports the
 * finished value at once.
 */
package com.garviza.video.plugin.c314.setting.safeguard.wigdet;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Seek bar whose thumb shows its value in a bubble floating above it (a window of its own). With
 * sections set, a released thumb slides to the nearest section mark; the helper listeners and
 * runnables of this package drive those animations.
 */
public class CustomSeekBar extends View {

    float min = 0f;
    float max = 100f;
    /**
     * Zero means free sliding; a positive count draws sectionCount + 1 dots and makes a release
     * snap to one of them.
     */
    int sectionCount = 0;
    boolean isFloatType = false;
    boolean hideBubble = false;
    boolean alwaysShowBubble = false;
    long animDuration = 200;

    /**
     * Sizes are converted from dp once, when the field is initialized, with DeviceUtils.dpToPx.
     */
    int trackSize = DeviceUtils.dpToPx(2);
    int trackColor = Color.LTGRAY;
    int secondTrackColor = Color.parseColor("#FF007DFF");
    int thumbRadius = DeviceUtils.dpToPx(8);
    int thumbRadiusOnDragging = DeviceUtils.dpToPx(10);

    /**
     * progressValue is the unrounded value; getProgress and getProgressFloat round it only for
     * output.
     */
    float progressValue;
    float thumbPosition;
    /**
     * left and right are the track ends in view pixels, inset by thumbRadiusOnDragging so the
     * enlarged thumb is never clipped; they stay 0 until the first measure.
     */
    float left;
    float right;
    float bubbleCenterX;
    boolean animating;
    boolean autoAdjustDone = true;
    boolean bubbleShown;
    boolean thumbOnDragging;
    /**
     * Animated between the two radii by releaseThumb; onDraw uses it only while the thumb is not
     * being dragged.
     */
    float currentThumbRadius = thumbRadius;

    final WindowManager windowManager;
    final WindowManager.LayoutParams bubbleLayoutParams = new WindowManager.LayoutParams();
    final BubbleView bubbleView;
    OnProgressChangedListener progressListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused buffer for getLocationOnScreen, so a drag allocates nothing per move.
     */
    private final int[] screenLocation = new int[2];

    public CustomSeekBar(Context context) {
        this(context, null);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        bubbleView = new BubbleView(context);
        bubbleLayoutParams.gravity = Gravity.START | Gravity.TOP;
        bubbleLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        bubbleLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        bubbleLayoutParams.format = PixelFormat.TRANSLUCENT;
        bubbleLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        // MIUI refuses panel windows without the overlay permission, so a toast window is used there.
        bubbleLayoutParams.type = DeviceUtils.isMiui()
                ? WindowManager.LayoutParams.TYPE_TOAST
                : WindowManager.LayoutParams.TYPE_APPLICATION;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height ignores heightMeasureSpec and is always the dragging thumb's diameter plus
        // vertical padding.
        int height = thumbRadiusOnDragging * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
        left = getPaddingLeft() + thumbRadiusOnDragging;
        right = getMeasuredWidth() - getPaddingRight() - thumbRadiusOnDragging;
        // Rebuilding thumbPosition from progressValue keeps the shown value when the width
        // changes.
        thumbPosition = positionOf(progressValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getPaddingTop() + thumbRadiusOnDragging;
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(trackSize);
        paint.setColor(secondTrackColor);
        // The part of the track left of the thumb takes the progress color, and the rest takes
        // trackColor.
        canvas.drawLine(left, centerY, thumbPosition, centerY, paint);
        paint.setColor(trackColor);
        canvas.drawLine(thumbPosition, centerY, right, centerY, paint);
        for (int i = 0; sectionCount > 0 && i <= sectionCount; i++) {
            // With 4 sections on a track from 20 to 180, the dots fall at x = 20, 60, 100, 140 and
            // 180.
            float x = left + (right - left) * i / sectionCount;
            paint.setColor(x <= thumbPosition ? secondTrackColor : trackColor);
            canvas.drawCircle(x, centerY, trackSize * 1.5f, paint);
        }
        paint.setColor(secondTrackColor);
        canvas.drawCircle(thumbPosition, centerY, thumbOnDragging ? thumbRadiusOnDragging : currentThumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before measuring, right <= left, so touches are refused rather than mapped onto a
        // zero-width track.
        if (!isEnabled() || right <= left) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the gesture while the thumb is
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                thumbOnDragging = true;
                moveThumbTo(event.getX());
                if (!hideBubble && !bubbleShown) {
                    post(new SeekBarShowRunnable(this));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (thumbOnDragging) {
                    moveThumbTo(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                thumbOnDragging = false;
                releaseThumb();
                if (sectionCount > 0) {
                    // With sections, onProgressFinished is not called here, unlike the
                    // free-sliding branch below.
                    post(new SeekBarResetRunnable(this));
                } else {
                    if (!hideBubble && bubbleShown) {
                        // The delay equals the thumb-shrink duration, so this runnable runs once
                        // that animation has had time to finish.
                        postDelayed(new SeekBarTipRunnable(this), animDuration);
                        bubbleShown = false;
                    }
                    if (progressListener != null) {
                        progressListener.onProgressFinished(this, getProgress(), getProgressFloat());
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The bubble lives in its own window, so it is removed here to keep it from outliving this
        // view.
        removeBubble();
        super.onDetachedFromWindow();
    }

    private void moveThumbTo(float x) {
        // Clamping keeps the thumb on the track even when the finger moves past either end.
        thumbPosition = Math.max(left, Math.min(right, x));
        progressValue = calculateProgress();
        // The bubble is moved only once it is attached to the window, which is when getParent is
        // non-null.
        if (!hideBubble && bubbleView.getParent() != null) {
            bubbleCenterX = calculateBubbleCenterX();
            // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 103.6 becomes 104.
            bubbleLayoutParams.x = (int) (bubbleCenterX + 0.5f);
            windowManager.updateViewLayout(bubbleView, bubbleLayoutParams);
            bubbleView.setProgressText(isFloatType ? String.valueOf(getProgressFloat()) : String.valueOf(getProgress()));
        }
        invalidate();
        // The listener is called on every move, not only when the rounded value changes.
        if (progressListener != null) {
            progressListener.onProgressChanged(this, getProgress(), getProgressFloat());
        }
    }

    /** Shrinks the thumb back from its dragging size. */
    private void releaseThumb() {
        animating = true;
        // Runs from the dragging radius down to thumbRadius over animDuration, redrawing on each
        // frame.
        ValueAnimator shrink = ValueAnimator.ofFloat(thumbRadiusOnDragging, thumbRadius);
        shrink.setDuration(animDuration);
        shrink.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentThumbRadius = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        shrink.addListener(new SeekBarHideListener(this));
        shrink.start();
    }

    /** Slides the thumb to the nearest section mark and then fades the bubble out. */
    void autoAdjust() {
        // The division expects sectionCount > 0. Example: left 20, right 180 and 4 sections give a
        // section of 40; a thumb at 95 gives 75 / 40 = 1.875, which rounds to index 2 and a target
        // of 100.
        float section = (right - left) / sectionCount;
        int index = Math.round((thumbPosition - left) / section);
        float target = left + section * index;
        animating = true;
        ValueAnimator move = ValueAnimator.ofFloat(thumbPosition, target);
        move.setDuration(animDuration);
        move.addUpdateListener(new SeekBarUpdateListener(this));
        AnimatorSet set = new AnimatorSet();
        // The fade is added only when the bubble is attached and not set to stay; it plays after
        // the move, not during it.
        if (!hideBubble && !alwaysShowBubble && bubbleView.getParent() != null) {
            ValueAnimator fade = ValueAnimator.ofFloat(1f, 0f);
            fade.setDuration(animDuration);
            fade.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    bubbleView.setAlpha((Float) animation.getAnimatedValue());
                }
            });
            set.playSequentially(move, fade);
            bubbleShown = false;
        } else {
            set.play(move);
        }
        set.addListener(new SeekBarFadeOutListener(this));
        set.start();
    }

    /** Adds the bubble window with a fade-in; SeekBarTipShowListener attaches it. */
    void showBubble() {
        // A hidden or already attached bubble is not added twice.
        if (hideBubble || bubbleView.getParent() != null) {
            return;
        }
        // Measuring first gives the bubble's size before it has a window, so it can be centered
        // and lifted.
        bubbleView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        getLocationOnScreen(screenLocation);
        bubbleCenterX = calculateBubbleCenterX();
        bubbleLayoutParams.x = (int) (bubbleCenterX + 0.5f);
        // Placing the bubble's top at the bar's screen top minus the bubble height puts it
        // directly above the bar.
        bubbleLayoutParams.y = screenLocation[1] - bubbleView.getMeasuredHeight();
        bubbleView.setProgressText(isFloatType ? String.valueOf(getProgressFloat()) : String.valueOf(getProgress()));
        bubbleView.setAlpha(0f);
        bubbleView.setVisibility(View.VISIBLE);
        bubbleView.animate().alpha(1f).setDuration(animDuration).setListener(new SeekBarTipShowListener(this)).start();
    }

    void removeBubble() {
        bubbleView.setVisibility(View.GONE);
        // The window is removed only when attached, so a second call just hides the view.
        if (bubbleView.getParent() != null) {
            windowManager.removeViewImmediate(bubbleView);
        }
    }

    float calculateProgress() {
        if (right <= left) {
            return progressValue;
        }
        // Example: left 20, right 180, range 0 to 100 and a thumb at 100 give 80 * 100 / 160 + 0 =
        // 50.
        return (thumbPosition - left) * (max - min) / (right - left) + min;
    }

    float calculateBubbleCenterX() {
        getLocationOnScreen(screenLocation);
        // The result is the bubble window's left edge, so that the bubble's middle sits over the
        // thumb, in screen coordinates.
        return screenLocation[0] + thumbPosition - bubbleView.getMeasuredWidth() / 2f;
    }

    private float positionOf(float progress) {
        // An empty or inverted range maps every value to the left end and avoids dividing by zero.
        if (max <= min) {
            return left;
        }
        return left + (progress - min) * (right - left) / (max - min);
    }

    public int getProgress() {
        // Math.round rounds halves up, so 49.5 gives 50.
        return Math.round(progressValue);
    }

    public float getProgressFloat() {
        // Keeps one decimal; 49.96 becomes 500 / 10 = 50.0.
        return Math.round(progressValue * 10f) / 10f;
    }

    public void setProgress(float progress) {
        // Out-of-range input is clamped, so 120 on a 0 to 100 bar becomes 100.
        progressValue = Math.max(min, Math.min(max, progress));
        thumbPosition = positionOf(progressValue);
        if (progressListener != null) {
            // Both callbacks fire for programmatic changes too, so listeners that react to
            // onProgressFinished run on every call.
            progressListener.onProgressChanged(this, getProgress(), getProgressFloat());
            progressListener.onProgressFinished(this, getProgress(), getProgressFloat());
        }
        invalidate();
    }

    /** Sets the value range and the number of sections; 0 sections means free sliding. */
    public void setRange(float min, float max, int sectionCount) {
        this.min = min;
        this.max = max;
        this.sectionCount = sectionCount;
        // The current value is clamped into the new range; the pixel position is recomputed later
        // by the posted SeekBarLayoutRunnable.
        this.progressValue = Math.max(min, Math.min(max, progressValue));
        post(new SeekBarLayoutRunnable(this));
    }

    public void setFloatType(boolean floatType) {
        this.isFloatType = floatType;
    }

    public void setHideBubble(boolean hideBubble) {
        this.hideBubble = hideBubble;
        // Hiding takes the bubble window down at once instead of waiting for the next release.
        if (hideBubble) {
            removeBubble();
        }
    }

    public void setAlwaysShowBubble(boolean alwaysShowBubble) {
        this.alwaysShowBubble = alwaysShowBubble;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.progressListener = listener;
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(CustomSeekBar seekBar, int progress, float progressFloat);

        void onProgressFinished(CustomSeekBar seekBar, int progress, float progressFloat);
    }

    /** Rounded label above the thumb that shows the current value. */
    static class BubbleView extends TextView {

        BubbleView(Context context) {
            super(context);
            int padding = DeviceUtils.dpToPx(6);
            // Horizontal padding is twice the vertical padding, which gives the label a wide,
            // pill-like shape.
            setPadding(padding * 2, padding, padding * 2, padding);
            setTextColor(Color.WHITE);
            setGravity(Gravity.CENTER);
            GradientDrawable background = new GradientDrawable();
            // Same blue as the default secondTrackColor, so the bubble matches the filled track.
            background.setColor(Color.parseColor("#FF007DFF"));
            background.setCornerRadius(DeviceUtils.dpToPx(12));
            setBackground(background);
        }

        void setProgressText(String text) {
            setText(text);
        }
    }
}
