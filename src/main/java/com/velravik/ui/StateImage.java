/*
 * An image button with three states: info, error and done. Each state sets its own icon and a
 * rounded background outlined in grey, red or green. Every constructor starts in the info state.
 * The icon setters only store a resource, which takes effect at the next setState call.
 */
package com.velravik.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * 状态图片按钮
 */

public class StateImage extends ImageButton {
    public static final int STATE_INFO = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_DONE = 3;

    int state = 1;
    private int infoRes = R.drawable.add_phone;
    private int errorRes = R.drawable.add_error;
    private int doneRes = R.drawable.add_hook;

    public StateImage(Context context) {
        super(context);
        setState(STATE_INFO);
    }

    public StateImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setState(STATE_INFO);

    }

    public StateImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setState(STATE_INFO);

    }

    public int getState() {
        return state;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void setState(int state) {
        this.state = state;
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(1000);
        if (state == STATE_INFO) {
            setImageResource(infoRes);
            gradientDrawable.setStroke(2, Color.LTGRAY);
        } else if (state == STATE_ERROR) {
            setImageResource(errorRes);
            gradientDrawable.setStroke(2, Color.RED);
        } else if (state == STATE_DONE) {
            setImageResource(doneRes);
            gradientDrawable.setStroke(2, Color.GREEN);
        }
        setBackground(gradientDrawable);
    }

    /**
     * Does not refresh the shown icon, even when the button is already in this state.
     */
    public void setStateDoneImageResource(int res) {
        doneRes = res;
    }

    public void setStateErrorImageResource(int res) {
        errorRes = res;
    }

    public void setStateInfoImageResource(int res) {
        infoRes = res;
    }
}
