/*
 * Draws a horizontal progress bar as a row of evenly spaced blocks and lets the user set the
 * progress by touching it. A touch maps its x position to a fraction of the bar's inner width.
 * setProgress then stores the value, requests a redraw and reports the direction-adjusted value to
 * the listener. onDraw recomputes the block count before drawProgress paints the filled and empty
 * blocks. All geometry comes from mWidth, defaultPadding and the block sizes, not from the view's
 * measured size.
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

public class HorizontalSeekBar extends View {
    public HorizontalSeekBar(Context context) {
        super(context);
        firstInflate();
    }

    public HorizontalSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        firstInflate();
    }

    public HorizontalSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        firstInflate();
    }

    int defaultPadding = 1;

    private int mWidth = 300;
    int mProgress = 50;
    int mMax = 100;

    int mBlocksHeight = 8;//在水平时是矩形宽; 竖直时是矩形高
    int mBlocksWidth = 24;//竖直时是矩形宽

    /**
     * Index of the last block drawn. It is 0 until the first draw and is refreshed from
     * calculateBlocksCount at the start of every onDraw.
     */
    int blocksCount;
    public static final int START_LEFT = 1, START_RIGHT = 2;
    /**
     * START_RIGHT swaps which blocks are white and makes getProgress report mMax minus the stored
     * value; changing it does not request a redraw by itself.
     */
    private int mDirection = START_LEFT;

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.mListener = listener;
    }

    public void setDirection(int mDirection) {
        this.mDirection = mDirection;
    }

    private OnSeekBarChangeListener mListener;

    public interface OnSeekBarChangeListener {
        public void onProgressChanged(HorizontalSeekBar seekBar, int progress);

        public void onStartTrackingTouch(HorizontalSeekBar seekBar);

        public void onStopTrackingTouch(HorizontalSeekBar seekBar);
    }

    /**
     * Runs for every touch action, including moves, so dragging updates progress continuously; the
     * event is always consumed.
     */
    private boolean onTouchReceived(@NonNull MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Touch x over the inner width, after padding on both sides. With width 300 and padding 1,
        // x = 149 gives 149 / 298 = 0.5, so progress is 50 when max is 100. The ratio is
        // capped to the range 0 to 1 here.
        float progressRatio = (x / (float) (getBarWidth() - 2 * defaultPadding));
        progressRatio = progressRatio > 1 ? 1 : progressRatio;
        progressRatio = progressRatio < 0 ? 0 : progressRatio;
        // Because the ratio is capped at 1, the value never exceeds mMax and so is never rejected
        // by setProgress; any fraction is truncated.
        setProgress((int) (progressRatio * mMax));
        return true;
    }

    public int calculateBlocksCount() {
        // Each block takes mBlocksHeight pixels plus an equal gap, so width 300, padding 1 and
        // block size 8 give 298 / 16 = 18.
        return (getBarWidth() - 2 * defaultPadding) / (2 * mBlocksHeight);
    }

    public void drawProgress(Canvas canvas) {
        // With 18 blocks and progress 50 of 100 this is 9. Blocks 0 to 9 get the first paint and
        // blocks 10 to 18 the second, so blocksCount + 1 blocks are drawn in all.
        int currentBlock = (int) ((float) blocksCount * ((float) mProgress / (float) mMax));
        int height = getBarWidth();

        Paint p = new Paint();
        p.setColor(Color.WHITE);

        Paint p2 = new Paint();
        p2.setColor(Color.GRAY);

        if (mDirection == START_LEFT) {
            for (int i = 0; i <= currentBlock; i++) {
                // Block i starts at padding + 2 * i * mBlocksHeight, so block 18 spans x 289 to
                // 297. It is mBlocksWidth pixels tall from the top edge.
                int iL = defaultPadding + 2 * i * mBlocksHeight;
                canvas.drawRect(iL, 0, iL + mBlocksHeight, 0 + mBlocksWidth, p);
            }
            for (int i = currentBlock + 1; i <= blocksCount; i++) {
                int iL = defaultPadding + 2 * i * mBlocksHeight;
                canvas.drawRect(iL, 0, iL + mBlocksHeight, 0 + mBlocksWidth, p2);
            }
        } else {
            // For START_RIGHT the paints are swapped: the leading blocks up to currentBlock are
            // gray and the rest are white.
            for (int i = 0; i <= currentBlock; i++) {
                int iL = defaultPadding + 2 * i * mBlocksHeight;
                canvas.drawRect(iL, 0, iL + mBlocksHeight, 0 + mBlocksWidth, p2);
            }
            for (int i = currentBlock + 1; i <= blocksCount; i++) {
                int iL = defaultPadding + 2 * i * mBlocksHeight;
                canvas.drawRect(iL, 0, iL + mBlocksHeight, 0 + mBlocksWidth, p);
            }

        }
    }


    public void firstInflate() {
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean ret = onTouchReceived(event);
                // The progress update has already run, so on ACTION_DOWN the listener gets
                // onProgressChanged before onStartTrackingTouch; only DOWN and UP trigger the
                // tracking callbacks.
                if (event.getAction() == MotionEvent.ACTION_DOWN && mListener != null)
                    mListener.onStartTrackingTouch(HorizontalSeekBar.this);
                if (event.getAction() == MotionEvent.ACTION_UP && mListener != null)
                    mListener.onStopTrackingTouch(HorizontalSeekBar.this);
                return ret;
            }
        });
    }


    public int getBarWidth() {
        // Returns the configured width, not getWidth(); both touch mapping and block layout use
        // it.
        return mWidth;
    }

    public void setBarWidth(int mWidth) {
        // No redraw is requested; the new width takes effect when blocksCount is recomputed in the
        // next onDraw.
        this.mWidth = mWidth;
    }

    public int getProgress() {
        // In START_RIGHT a stored 30 with max 100 reads as 70; both branches floor the result at
        // 0.
        if (mDirection == START_LEFT) return (mProgress >= 0 ? mProgress : 0);
        else return (mMax - mProgress) >= 0 ? mMax - mProgress : 0;
    }


    public void setProgress(int mProgress) {
        // Values above mMax are dropped with no redraw or callback; lower values, negative ones
        // included, are stored as given.
        if (mProgress > mMax) return;
        this.mProgress = mProgress;
        // postInvalidate allows calls from a non-UI thread. The listener receives getProgress(),
        // the direction-adjusted value, not the raw argument.
        postInvalidate();
        if (mListener != null)
            mListener.onProgressChanged(this, getProgress());
    }

    public int getDefaultPadding() {
        return defaultPadding;
    }

    public int getMax() {
        return mMax;
    }

    public int getDirection() {
        return mDirection;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        blocksCount = calculateBlocksCount();
        drawProgress(canvas);
    }
}
