/*
 * Places a marker view next to an anchor point, with a lead line and a single toggle button that
 * sits above or below it depending on a direction from 1 to 4. Construction inflates the layout
 * and reads the anchor, direction and icon attributes, but only stores them; nothing is placed
 * until setPinParams runs. setPinParams records the anchor and direction, and updatePinParams then
 * shows one button, offsets the view by its own size and passes the direction to the lead line.
 * The size comes from onSizeChanged, so placing the view before its first size change uses zero
 * offsets. getControllerButton and setOnOff both act on the button that the direction made
 * visible.
 */
package com.velravik.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * 带引线和开关按钮的锚点标记
 */
public class Pin extends LinearLayout {
    private static final String TAG = "Pin";
    private ImageButton btn_top;
    private ImageButton btn_bottom;

    private LeadLine mLeadLine;
    /**
     * Written from obtainAttrs and setPinParams, but the view is moved only through setPinParams,
     * so attribute values alone never position the view.
     */
    volatile PointF mAnchor = new PointF();
    /**
     * 图标方向，默认为3
     * 1、2：显示下方按钮
     * 3、4：显示上方按钮
     */
    private volatile int mDirection;
    /**
     * Set in onSizeChanged and used by updatePinParams to shift the view left or up from the
     * anchor; both stay 0 until the first layout.
     */
    private int measuredWidth;
    private int measuredHeight;

    private boolean SWITCH_STATUS = false;
    private int mIconOn, mIconOff;

    public Pin(Context context) {
        this(context, null);
    }

    private void setXY(float left, float top) {
        setX(left);
        setY(top);
    }

    /**
     * Takes View visibility constants, so the caller decides which button is shown and which is
     * GONE.
     */
    private void syncFABStatus(int showTop, int showBottom) {
        btn_top.setVisibility(showTop);
        btn_bottom.setVisibility(showBottom);
    }

    /**
     * Example: direction 4, anchor (100, 200), size 60x80 gives x = 40 and y = 120, with the top
     * button shown. A direction outside 1 to 4 leaves visibility and position unchanged, but the
     * lead line still gets that direction.
     */
    private void updatePinParams(float anchorX, float anchorY, int direction) {
        if (direction == 1) {
            syncFABStatus(View.GONE, View.VISIBLE);
            setXY(anchorX, anchorY);
        } else if (direction == 2) {
            syncFABStatus(View.GONE, View.VISIBLE);
            setXY(anchorX - measuredWidth, anchorY);
        } else if (direction == 3) {
            syncFABStatus(View.VISIBLE, View.GONE);
            setXY(anchorX, anchorY - measuredHeight);
        } else if (direction == 4) {
            syncFABStatus(View.VISIBLE, View.GONE);
            setXY(anchorX - measuredWidth, anchorY - measuredHeight);
        }
        mLeadLine.setDirection(direction);
        invalidate();
    }

    /**
     * Follows the same rule as updatePinParams: directions 1 and 2 show the bottom button, and
     * every other value maps to the top one.
     */
    public ImageButton getControllerButton() {
        return (mDirection == 1 || mDirection == 2) ? btn_bottom : btn_top;
    }

    public boolean getOnOff() {
        return SWITCH_STATUS;
    }

    public void inflateLayout(Context context, AttributeSet attrs) {
        // Must run before obtainAttrs and before any other method, because every other method
        // dereferences the buttons or the lead line found here.
        LinearLayout.inflate(context, R.layout.pin, this);
        mLeadLine = (LeadLine) findViewById(R.id.lead_line);
        btn_top = (ImageButton) findViewById(R.id.btn_controller_top);
        btn_bottom = (ImageButton) findViewById(R.id.btn_controller_bottom);
        obtainAttrs(context, attrs);
    }

    public void obtainAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Pin);
        mAnchor.x = a.getInteger(R.styleable.Pin_anthor_x, 0);
        mAnchor.y = a.getInteger(R.styleable.Pin_anthor_y, 0);
        mDirection = a.getInteger(R.styleable.Pin_direction, 3);
        // Icons are read as integers, with the built-in switch drawables as defaults, and are
        // later passed to setImageResource as resource ids.
        mIconOn = a.getInteger(R.styleable.Pin_button_icon_on, R.drawable.switch_on2);
        mIconOff = a.getInteger(R.styleable.Pin_button_icon_off, R.drawable.switch_off2);
        a.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        measuredWidth = w;
        measuredHeight = h;
    }


    /**
     * Updates both buttons from the current switch state, including the hidden one, so the icon is
     * already right if the direction changes later.
     */
    public void setIcon(int on, int off) {
        mIconOn = on;
        mIconOff = off;
        btn_top.setImageResource(SWITCH_STATUS ? on : off);
        btn_bottom.setImageResource(SWITCH_STATUS ? on : off);
    }

    public void setOnButtonClickListener(View.OnClickListener l) {
        btn_top.setOnClickListener(l);
        btn_bottom.setOnClickListener(l);
    }

    /**
     * Only the button that is visible gets its icon changed; the hidden one keeps its old image
     * until setIcon runs.
     */
    public void setOnOff(boolean onOff) {
        SWITCH_STATUS = onOff;
        if (btn_top.getVisibility() == View.VISIBLE) {
            if (onOff) {
                btn_top.setImageResource(mIconOn);
            } else {
                btn_top.setImageResource(mIconOff);
            }
        } else if (btn_bottom.getVisibility() == View.VISIBLE) {
            if (onOff) {
                btn_bottom.setImageResource(mIconOn);
            } else {
                btn_bottom.setImageResource(mIconOff);
            }
        }
    }

    /**
     * 根据锚点和方向放置根布局：
     * 1：x = anchorX, y = anchorY
     * 2：x = anchorX - 宽度, y = anchorY
     * 3：x = anchorX, y = anchorY - 高度
     * 4：x = anchorX - 宽度, y = anchorY - 高度
     *
     * @param anchorX
     * @param anchorY
     * @param direction 图标的方向（1~4）
     */
    public void setPinParams(float anchorX, float anchorY, int direction) {
        mDirection = direction;
        mAnchor.x = anchorX;
        mAnchor.y = anchorY;
        updatePinParams(mAnchor.x, mAnchor.y, mDirection);
    }

    public Pin(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Pin(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context, attrs);
    }

}
