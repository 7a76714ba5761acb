/*
 * Draws a vertical column of white and gray blocks for a progress value and sets it by touch. The
 * touch listener turns each event's y into progress through setProgress, which notifies the
 * listener and schedules a redraw. onDraw then recomputes the block count from the measured height
 * and lights blocks from the bottom up.
 */
package com.velravik.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VerticalSeekBar extends View {

    int mProgress = 50;

    int mMax = 100;

    /**
     * Each block is followed by a gap of the same height, so one block takes twice this height.
     */
    int mBlocksHeight = 8;
    int mBlocksWidth = 24;

    int blocksCount;
    int defaultPadding = 10;

    private OnSeekBarChangeListener mListener;

    public int getProgress() {
        return mProgress;
    }

    public VerticalSeekBar(Context context) {
        super(context);
        firstInflate();
    }

    public VerticalSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        firstInflate();
    }

    public VerticalSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        firstInflate();
    }

    public void firstInflate(){
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Progress is updated before the start and stop callbacks, so on ACTION_DOWN
                // onProgressChanged arrives before onStartTrackingTouch. Returning true keeps move
                // and up events coming.
                boolean a = onTouchReceived(event);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (mListener != null) {
                        mListener.onStartTrackingTouch(VerticalSeekBar.this);
                    }
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (mListener != null) {
                        mListener.onStopTrackingTouch(VerticalSeekBar.this);
                    }
                }

                return a;
            }
        });
    }

    private boolean onTouchReceived(@NonNull MotionEvent event) {
        float curX = event.getX();
        float curY = event.getY();
        int height = getMeasuredHeight() - defaultPadding * 2;

        // Top maps to 1 and bottom to 0. A measured height of 220 gives a track of 200, so y = 50
        // gives 0.75 and progress 75. The clamp holds drags outside the view at 0 or mMax.
        float percent = 1 - curY / height;
        percent = Math.max(0f, Math.min(1f, percent));
        int progress = (int) (percent * mMax);
        setProgress(progress);
        postInvalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Recomputed before each draw because drawProgress reads this field and the height may
        // change between layouts.
        blocksCount = calculateBlocksCount();

        drawProgress(canvas);

    }

    public int calculateBlocksCount() {

        int height = getMeasuredHeight() - defaultPadding * 2;
        // A track of 200 with 8px blocks gives 200 / 16 = 12.
        int blockSpaceCount = height / (mBlocksHeight * 2);

        return blockSpaceCount;
    }

    public void drawProgress(Canvas canvas) {
        int lightCount = (int) (blocksCount * ((float)mProgress / mMax));
        int curTop = getMeasuredHeight() - defaultPadding;
        Paint light = new Paint();
        light.setColor(Color.WHITE);
        Paint dim = new Paint();
        dim.setColor(Color.GRAY);
        // Both loops are inclusive, so blocks 0 to blocksCount are drawn and block 0 stays lit at
        // progress 0. With 12 blocks at progress 50, blocks 0–6 are white and 7–12 gray; at
        // measured height 220, block 0 spans 202 to 210.
        for (int i = 0; i <= lightCount; i++) {
            int top = curTop - (i * 2 + 1) * mBlocksHeight;
            canvas.drawRect(0, top, 0 + mBlocksWidth, top + mBlocksHeight, light);
        }
        for (int i = lightCount + 1; i <= blocksCount; i++) {
            int top = curTop - (i * 2 + 1) * mBlocksHeight;
            canvas.drawRect(0, top, 0 + mBlocksWidth, top + mBlocksHeight, dim);
        }
    }

    public void setProgress(int progress) {
        // Stored as given without clamping, and the listener is notified on every call, even when
        // the value is unchanged.
        mProgress = progress;
        this.postInvalidate();
        if (mListener != null) {
            mListener.onProgressChanged(this, mProgress);
        }
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.mListener = listener;
    }

    public interface OnSeekBarChangeListener {

        void onStartTrackingTouch(VerticalSeekBar seekBar);

        void onStopTrackingTouch(VerticalSeekBar seekBar);

        /**
         * Notification that the progress level has changed.
         *
         * @param seekBar  The SeekBar whose progress has changed
         * @param progress The current progress level
         */
        void onProgressChanged(VerticalSeekBar seekBar, int progress);
    }
}
