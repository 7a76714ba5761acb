/*
 * A horizontal slider view for values 0–100, drawn as two round-capped lines with an optional
 * thumb bitmap centered on the current value. A drag by the pointer that went down snaps the value
 * to multiples of 10 and reports start, change and stop to one BubbleSeekBarListener; setProgress
 * changes the value silently. A separate BubbleView serves as a floating label window: its layout
 * params are built once in the constructor, and the show, update and hide helpers add, reposition
 * and remove it through the WindowManager, with bubbleShowing recording whether it is attached.
 * Sizes are given in dp and converted to whole pixels.
 */
package com.garviza.video.plugin.c314.setting.volume;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.IBinder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.garviza.video.plugin.R;
import com.velravik.sdk.utils.LogUtil;

public class BubbleSeekBar extends View {
    private static final String TAG = BubbleSeekBar.class.getSimpleName();

    /**
     * Bubble and thumb sizes in dp; dpToPx converts them at each use, truncating to whole pixels.
     */
    private static final float BUBBLE_WIDTH      = 51F;
    private static final float BUBBLE_HEIGHT     = 40F;
    private static final float STROKE_WIDTH      = 4F;
    private static final float STROKE_WIDTH_ALT  = 4F;
    private static final float THUMB_SIZE        = 16F;

    @ColorInt
    private       int                  foregroundColor;
    @ColorInt
    private       int                  backgroundColor;
    private       Paint                foregroundPaint;
    private       Paint                backgroundPaint;
    /**
     * Current value; touch input keeps it within 0–100, and it starts at 50.
     */
    private       int                  progress      = 50;
    /**
     * Inset in dp at each end of the track, so the round caps and the thumb stay inside the view.
     */
    private       float                thumbPadding  = 12F;
    private       Bitmap               thumbBitmap;
    private       Rect                 thumbRect;
    private final WindowManager        windowManager;
    private       WindowManager.LayoutParams bubbleParams;
    /**
     * Half the thumb size in pixels, subtracted so the thumb rect is centered on the progress
     * point.
     */
    private       int                  thumbOffsetX;
    private       int                  thumbOffsetY;
    private       BubbleSeekBarListener        listener;
    /**
     * Extra gap, converted from dp, that lifts the bubble further above the track line.
     */
    private       float                bubbleOffset  = 48F;// 48dp
    private       BubbleView           bubbleView;
    /**
     * True only between a successful addView and hideFloatBubble; it guards removeView and
     * updateViewLayout, which the WindowManager rejects for a view it does not hold.
     */
    private       boolean              bubbleShowing = false;
    /**
     * -1 means no drag is in progress; otherwise it holds the id of the pointer that went down.
     */
    private       int                  activePointerId = -1;

    /**
     * Set by onSizeChanged and 0 before the first layout, so positions computed earlier collapse
     * to the left edge.
     */
    private int viewWidth;
    private int viewHeight;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // loadColors must run before initPaints, which copies these color fields into the paints.
        loadColors();
        createBubbleView();
        initPaints();
        initThumbRect();
    }

    private void initPaints() {
        foregroundPaint = new Paint();
        foregroundPaint.setAntiAlias(true);
        foregroundPaint.setStrokeCap(Paint.Cap.ROUND);
        foregroundPaint.setStrokeWidth(dpToPx(STROKE_WIDTH));
        foregroundPaint.setColor(foregroundColor);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint.setStrokeWidth(dpToPx(STROKE_WIDTH_ALT));
        backgroundPaint.setColor(backgroundColor);
    }

    private void initThumbRect() {
        thumbRect = new Rect();
        thumbRect.left = 0;
        thumbRect.top = 0;
        // Sized once here and afterwards only moved by offsetTo in onDraw; e.g. 16dp at density 3
        // gives a 48×48 px rect with offsets of 24.
        thumbRect.bottom = dpToPx(THUMB_SIZE);
        thumbRect.right = dpToPx(THUMB_SIZE);

        thumbOffsetX = dpToPx(THUMB_SIZE) / 2;
        thumbOffsetY = dpToPx(THUMB_SIZE) / 2;
    }

    private void hideFloatBubble() {
        if (bubbleShowing) {
            windowManager.removeView(bubbleView);
            bubbleShowing = false;
        }
    }

    private void createBubbleView() {
        bubbleView = new BubbleView(getContext());
        // The params are built once; the show and update helpers only rewrite x and y.
        bubbleParams = createBubbleParams(getWindowToken());
    }

    private void loadColors() {
        foregroundColor = getResources().getColor(R.color.hm_volume_foreground);
        backgroundColor = getResources().getColor(R.color.hm_volume_background);
    }

    private void notifyProgressChanged() {
        if (listener != null) {
            this.listener.onProgressChanged(this, progress);
        }
    }

    private void showFloatBubble() {
        int[]   xy = { 0,0 };
        // Screen coordinates are needed because the bubble lives in its own window, placed
        // relative to the screen's top-left corner.
        getLocationOnScreen(xy);
        float left = xy[0];
        float top = xy[1];
        float lineY = viewHeight/2F;

        LogUtil.d(TAG, "showFloatBubble left = "+left+" top = "+top+" lineY = "+lineY);

        // Centers the bubble over the thumb: e.g. at density 2 with the view at screen x 100 and
        // the progress point at 150, x = 100 + 150 − 102/2 = 199; y lifts it one and a half bubble
        // heights plus bubbleOffset above the track's center line.
        bubbleParams.x = (int)(left + getProgressX() - dpToPx(BUBBLE_WIDTH)/2);
        bubbleParams.y = (int)(top + lineY - dpToPx(BUBBLE_HEIGHT)/2 - dpToPx(BUBBLE_HEIGHT) - dpToPx(bubbleOffset));

        LogUtil.d(TAG, "showFloatBubble x = "+bubbleParams.x + " y = "+bubbleParams.y);

        // A failed addView is only logged and leaves bubbleShowing false, so the update and hide
        // helpers then skip the bubble.
        try {
            windowManager.addView(bubbleView, bubbleParams);
            bubbleShowing = true;
        } catch (Exception e) {
            LogUtil.e("windowManager.addView(bubbleView, bubbleParams) exception = "+e);
        }
    }

    private float getProgressX() {
        float startX = dpToPx(thumbPadding);
        // Same mapping as onDraw: 0 lands on the left inset and 100 on the right one; e.g. width
        // 300 px with 24 px insets and progress 50 gives 24 + 0.5 × 252 = 150.
        return progress / 100F * (viewWidth - dpToPx(thumbPadding) - startX) + startX;
    }

    private void updateFloatBubble() {
        if (bubbleShowing) {
            int[]   xy = { 0,0 };
            getLocationOnScreen(xy);
            float left = xy[0];
            float top = xy[1];
            float lineY = viewHeight/2F;

            LogUtil.d(TAG, "updateFloatBubble left = "+left+" top = "+top+" lineY = "+lineY);

            bubbleParams.x = (int)(left + getProgressX() - dpToPx(BUBBLE_WIDTH)/2);
            bubbleParams.y = (int)(top + lineY - dpToPx(BUBBLE_HEIGHT)/2 - dpToPx(BUBBLE_HEIGHT) - dpToPx(bubbleOffset));

            LogUtil.d(TAG, "showFloatBubble x = "+bubbleParams.x + " y = "+bubbleParams.y);
            // Refreshes the label to the current value before the window is moved.
            bubbleView.setBubbleText(String.valueOf(progress));

            windowManager.updateViewLayout(bubbleView, bubbleParams);
        }
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and restoring to the same count leaves the canvas state unchanged for whatever
        // draws after this view.
        int saved = canvas.save();

        float alignY = viewHeight/2F;
        float startX = dpToPx(thumbPadding);
        float stopX = viewWidth - dpToPx(thumbPadding);
        float thumbX = progress / 100F * (stopX - startX) + startX;
        // The full background line is drawn first and the foreground line up to the thumb on top
        // of it, so the filled part covers the track.
        canvas.drawLine(startX, alignY, stopX, alignY, backgroundPaint);
        canvas.drawLine(startX, alignY, thumbX, alignY, foregroundPaint);
        // Without a thumb bitmap only the two lines are drawn.
        if (thumbBitmap != null) {
            thumbRect.offsetTo((int)(thumbX-thumbOffsetX), (int)(alignY-thumbOffsetY));
            canvas.drawBitmap(thumbBitmap, null, thumbRect, null);
        }

        canvas.restoreToCount(saved);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only records which pointer started the drag; the value changes on move, not on
                // down.
                activePointerId = event.getPointerId(event.getActionIndex());
                if (listener != null) {
                    listener.onStartTrackingTouch(BubbleSeekBar.this);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                int pointerIndex = event.getActionIndex();
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId != activePointerId) {
                    // Ignore all updates from other pointers.
                    return super.onTouchEvent(event);
                }

                float startX = dpToPx(thumbPadding);
                float stopX = viewWidth - dpToPx(thumbPadding);
                float x = event.getX();
                // Takes the track fraction times 10, truncates it, then multiplies by 10, snapping
                // to a multiple of 10. With insets at 24 and 276 px, x = 145 gives 121/252 × 10 =
                // 4.8 → 40; x = 20 gives −0.16, truncated toward zero to 0; x = 290 gives 10.55 →
                // 100. Further out the result is −10 or 110, which setProgressFromTouch drops.
                int newProgress = (int)((x - startX) / (stopX - startX) * 10F) * 10;
                setProgressFromTouch(newProgress);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the id ends the drag; up and cancel both report stop tracking.
                activePointerId = -1;
                if (listener != null) {
                    listener.onStopTrackingTouch(BubbleSeekBar.this);
                }
                invalidate();
                return true;
            default:
                break;
        }

        return super.onTouchEvent(event);
    }

    public void setListener(BubbleSeekBarListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the value without a range check and redraws without notifying the listener, so values
     * set in code never come back as onProgressChanged.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setThumbBitmap(Bitmap bitmap) {
        this.thumbBitmap = bitmap;
        invalidate();
    }

    public void setThumbBitmap(@DrawableRes int resId) {
        // Decodes the drawable resource into a bitmap and hands it to the bitmap overload.
        setThumbBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    private void setProgressFromTouch(int newProgress) {
        // Only a value that differs and lies within 0–100 is applied, so moves that stay inside
        // the same 10-step don't notify again.
        if (this.progress != newProgress) {
            if (newProgress >=0 && newProgress <= 100) {
                this.progress = newProgress;
                notifyProgressChanged();
                invalidate();
            }
        }
    }

    /**
     * Bubble window params: anchored top-start so x and y are screen offsets, sized to its
     * content, translucent, an application window tied to windowToken, with the soft keyboard kept
     * hidden.
     */
    private WindowManager.LayoutParams createBubbleParams(IBinder windowToken) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.gravity = Gravity.TOP | Gravity.START;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = adjustWindowFlags(params.flags);
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.token = windowToken;
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
        // The hex hashCode in the title tells apart the bubble windows of several seek bars.
        params.setTitle("DiscreteSeekBar Indicator:" + Integer.toHexString(hashCode()));
        return params;
    }

    private int dpToPx(float dp) {
        // The int cast rounds down, e.g. 51dp at density 2.75 is 140.25 → 140 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private int adjustWindowFlags(int flags) {
        // The bubble never takes focus or touches and may be placed beyond the screen limits.
        flags &= ~(WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // Clearing first also drops watch-outside-touch and alt-focusable-IM, which are not set
        // again; the four flags here are then added whatever their earlier state.
        flags |= WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;

        return flags;
    }

    /**
     * Start fires on every down, change only from touch when the snapped value differs, and stop
     * on up or cancel.
     */
    public interface BubbleSeekBarListener {
        void onProgressChanged(BubbleSeekBar seekBar, int progress);
        void onStartTrackingTouch(BubbleSeekBar seekBar);
        void onStopTrackingTouch(BubbleSeekBar seekBar);
    }

    /**
     * Floating label for the value; it inflates its layout into itself and keeps the text view
     * that setBubbleText writes.
     */
    static class BubbleView extends RelativeLayout {
        TextView textView;

        public BubbleView(Context context) {
            this(context, null);
        }

        public void setBubbleText(CharSequence text) {
            textView.setText(text);
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        public BubbleView(Context context, AttributeSet attrs) {
            super(context, attrs);
            LayoutInflater
                    .from(context)
                    .inflate(R.layout.setting_widget_bubble_seek_bar_bubble_view, this, true);
            textView = (TextView) findViewById(R.id.bubble_view_text);
        }
    }
}
