/*
 * A SeekBar that moves an external popup view so it follows the thumb. The thumb position is
 * progress scaled across the width left after padding. getFollowHintOffset turns that position
 * into an offset that centres the popup above the bar. updateHint writes the percentage into the
 * popup and lays it out at the same position.
 */
package com.velravik.ui;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 可以跟随滑动块移动提示框的滚动条
 */
public class SeekBar extends android.widget.SeekBar {
    View mPopupView;
    private int mHintLeft;
    int mPopupOffset = 10;

    public SeekBar(Context context) {
        super(context);
    }

    /**
     * Example: width 220 with padding 10 on each side leaves 200; progress 30 with max 100 gives
     * 60.
     */
    private int getFollowPosition(int progress) {
        int seekBarAvaliWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        return (int) ((float) (progress * seekBarAvaliWidth) / getMax());
    }

    /**
     * Continuing the example, a popup 40 wide on a bar 20 high gives 60 - 20 + 10 = 50.
     */
    private int getHorizontalOffset(int progress) {//将提示放在中央
        return getFollowPosition(progress) - mPopupView.getMeasuredWidth() / 2 + getHeight() / 2;
    }

    /**
     * Negative so the popup lies above the bar: height 20, popup height 30 and a gap of 10 give
     * -60.
     */
    private int getVerticalOffset() {//将提示放在滑块正上方
        return -(getHeight() + mPopupView.getMeasuredHeight() + mPopupOffset);
    }

    /**
     * 获取弹窗应偏移的位置
     *
     * @return 弹窗位置
     */
    public Point getFollowHintOffset() {
        int horizontalOffset = getHorizontalOffset(getProgress());
        int verticalOffset = getVerticalOffset();
        return new Point(horizontalOffset, verticalOffset);
    }

    public void setHintLeft(int hintLeft) {
        this.mHintLeft = hintLeft;
    }

    public void setPopupView(View popupView) {
        mPopupView = popupView;
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
    }

    /**
     * The popup is cast to TextView, so only a TextView can be passed to setPopupView. It is also
     * skipped entirely while unset.
     */
    public void updateHint() {
        int followPosition = getFollowPosition(getProgress());//这里要计入seekbar的padding
        if (mPopupView != null) {
            ((TextView) mPopupView).setText(getProgress()+"%");
            // The left edge subtracts progress * 0.1 and adds mHintLeft. With the values above and
            // progress 30, that is 60 + 10 - 3 + mHintLeft.
            mPopupView.layout((int) (followPosition + getPaddingLeft() - getProgress() * 0.1) + mHintLeft,
                    mPopupView.getTop(),
                    getRight() + 34,
                    mPopupView.getBottom());
        }
    }

    public SeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
