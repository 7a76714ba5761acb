/*
 * Draws a curtain rod, a window and a curtain from three drawables, chosen by the curtainStyle
 * attribute. Initialisation must pick the drawable set before decoding, because decodeBms reads it
 * by index. Decoding fixes offsets that centre the window and curtain horizontally on the rod and
 * start both at half the rod's height. updateCurtainProgress rebuilds the curtain bitmap scaled
 * horizontally by progress / mMax. It moves the curtain's left offset so its right edge stays
 * fixed, and onDraw stacks rod, window and curtain inside the view padding.
 */
package com.velravik.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 智能窗帘
 */
public class SmartCurtain extends View {

    private Bitmap mRodBm, mWindowBm, mCurtainBm;
    /**
     * Starts as the decoded curtain itself and is replaced by a scaled copy on each progress
     * update.
     */
    public Bitmap mDynamicCurtainBm;
    private Paint mPaint;
    private BitmapFactory.Options mRodBmOptions;
    private BitmapFactory.Options mWindowBmOptions;
    private BitmapFactory.Options mCurtainBmOptions;
    private CurtainStyle mCurtainStyle = CurtainStyle.PAGE;
    private int mCurtainPaddingLeft, mCurtainPaddingTop;
    private int mWindowPaddingLeft, mWindowPaddingTop;
    /**
     * The fully open offset from decoding, kept so that each progress update computes from this
     * base instead of from the previous update.
     */
    private int mInitCurtainPaddingLeft;
    private int mMax = 100;
    /**
     * Used in place of progress 0, which keeps the scaled width from reaching zero.
     */
    private int minLimit = 1;

    public CurtainStyle getCurtainStyle() {
        return mCurtainStyle;
    }

    public enum CurtainStyle {
        PAGE, CARD
    }

    public SmartCurtain(Context context) {
        this(context, null, 0);
    }

    private void decodeBms() {
        mRodBmOptions = new BitmapFactory.Options();
        mWindowBmOptions = new BitmapFactory.Options();
        mCurtainBmOptions = new BitmapFactory.Options();

        mRodBm = BitmapFactory.decodeResource(getResources(), mDrawableRes[0], mRodBmOptions);
        mWindowBm = BitmapFactory.decodeResource(getResources(), mDrawableRes[1], mWindowBmOptions);
        // The options record each bitmap's decoded size, and the offset calculations below depend
        // on those sizes.
        mCurtainBm = mDynamicCurtainBm = BitmapFactory.decodeResource(getResources(), mDrawableRes[2], mCurtainBmOptions);

        // Halving with >> 1 centres the curtain under the rod. Example: rod 300 wide and curtain
        // 200 wide give 150 - 100 = 50.
        mCurtainPaddingLeft = (mRodBmOptions.outWidth >> 1) - (mCurtainBmOptions.outWidth >> 1);
        mInitCurtainPaddingLeft = mCurtainPaddingLeft;
        mWindowPaddingLeft = (mRodBmOptions.outWidth >> 1) - (mWindowBmOptions.outWidth >> 1);
        mCurtainPaddingTop = mRodBmOptions.outHeight >> 1;
        mWindowPaddingTop = mRodBmOptions.outHeight >> 1;
    }



    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SmartCurtain);
        // Attribute value 0 or missing selects PAGE, and any other value selects CARD.
        mCurtainStyle = a.getInt(R.styleable.SmartCurtain_curtainStyle, 0) == 0 ? CurtainStyle.PAGE : CurtainStyle.CARD;
        a.recycle();

        // Without this the view would skip onDraw, since a plain View is flagged not to draw by
        // default.
        setWillNotDraw(false);
        intResource();
        decodeBms();
        initPaint();
    }

    private int[] mDrawableRes;

    public void intResource() {
        if (mCurtainStyle == CurtainStyle.PAGE) {
            mDrawableRes = new int[]{R.drawable
                    .blind_rod, R.drawable.blind_window, R.drawable.blind_curtain};
        } else {
            mDrawableRes = new int[]{R.drawable
                    .card_blind_rod, R.drawable.card_blind_window, R.drawable.card_blind_curtain};
        }
    }

    private void initPaint() {
        mPaint = new Paint();
    }

    /**
     * 设置幕布拖动进度
     *
     * @param progress 进度
     */
    public void updateCurtainProgress(int progress) {
        // Always scales from the original curtain bitmap, so repeated updates do not compound the
        // scaling.
        int dstWidth = mCurtainBmOptions.outWidth;
        int dstHeight = mCurtainBmOptions.outHeight;

        if (progress == 0) {
            progress = minLimit;//progress为0时按minLimit处理
        }

        // Skips the update when no positive decoded size is known.
        if (dstWidth > 0 && dstHeight > 0) {
            float percent = progress / (float) mMax;
            // Example: curtain 200 wide, base offset 50, progress 25 of 100. The offset becomes
            // 200 - 50 + 50 = 200 and the width becomes 50, so the right edge stays at 250.
            mCurtainPaddingLeft = (int) (dstWidth - dstWidth * percent + mInitCurtainPaddingLeft);
            Matrix matrix = new Matrix();
            matrix.postScale(percent, 1f);
            mDynamicCurtainBm = Bitmap.createBitmap(mCurtainBm, 0, 0, dstWidth, dstHeight, matrix, true);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(mRodBm, getPaddingLeft(), getPaddingTop(), mPaint);
        canvas.drawBitmap(mWindowBm, getPaddingLeft() + mWindowPaddingLeft, getPaddingTop() + mWindowPaddingTop, mPaint);
        canvas.drawBitmap(mDynamicCurtainBm, getPaddingLeft() + mCurtainPaddingLeft, getPaddingTop() + mCurtainPaddingTop, mPaint);
    }

    public int getMax() {
        return mMax;
    }

    /**
     * Affects only later progress updates; the current bitmap is not rescaled.
     */
    public void setMax(int max) {
        this.mMax = max;
    }

    public SmartCurtain(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartCurtain(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
