/*
 * A TextView that plays the press-scale bounce on each click. Every constructor attaches a
 * PressScaleEffect for this view.
 */
package com.zendanor.video.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

public class ClickTextView extends TextView {
    private PressScaleEffect pressEffect;

    public ClickTextView(Context context) {
        super(context);
        pressEffect = new PressScaleEffect(this);
    }


    @Override
    public boolean performClick() {
        // The bounce starts before the click listeners run. While the effect's pressed flag is
        // set, playBounce does nothing, but the click is still delivered.
        pressEffect.playBounce();
        return super.performClick();
    }

    @Override
    public void setPressed(boolean pressed) {
        // Only forwards to the superclass, so the pressed state does not drive the effect's press
        // animation here.
        super.setPressed(pressed);
    }

    public ClickTextView(Context context, AttributeSet attrs) {

        super(context, attrs);
        pressEffect = new PressScaleEffect(this);
    }

    public ClickTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pressEffect = new PressScaleEffect(this);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ClickTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        pressEffect = new PressScaleEffect(this);
    }
}
