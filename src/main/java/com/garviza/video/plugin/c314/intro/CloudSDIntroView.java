/*
 * Shows an intro overlay inflated from a layout that holds a next button, a tips panel and a
 * GuideView2 mask. A caller first stores a position with setOffset and then calls applyOffset.
 * applyOffset moves the tips panel down by the y value and places the mask's hole at both values.
 * The overlay reports every touch as handled, and a click listener given to it is forwarded to the
 * next button.
 */
package com.garviza.video.plugin.c314.intro;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garviza.video.plugin.R;

public class CloudSDIntroView extends RelativeLayout {

    private TextView btnNext;
    private RelativeLayout layoutTips;
    private GuideView2 guideView;

    private int offsetX;
    private int offsetY;

    public CloudSDIntroView(Context context) {
        this(context, null);
    }

    public CloudSDIntroView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_intro_cloud_sd, this);
        initViews();
    }

    private void initViews() {
        btnNext = findViewById(R.id.btn_next);
        layoutTips = findViewById(R.id.layout_tips);
        guideView = findViewById(R.id.guile_view);
    }

    /**
     * Only stores the values. Nothing moves until applyOffset runs.
     */
    public void setOffset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public void applyOffset() {

        // The cast to RelativeLayout params holds only while the tips panel sits in a
        // RelativeLayout. The margin is written into the panel's existing params object.
        Log.i("view111", "x: " + offsetX + "   y:" + offsetY);
        ((LayoutParams) layoutTips.getLayoutParams()).topMargin = offsetY;
        guideView.setHolePosition(offsetX, offsetY);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children, including the next button, still get the event through super. The result is
        // then dropped and true returned, so the overlay always claims the touch and it does not
        // reach views behind it.
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // A listener set on the overlay lands on the next button. If the layout has no such
        // button, the listener is dropped and the overlay itself stays without one.
        if (btnNext != null) {
            btnNext.setClickable(true);
            btnNext.setOnClickListener(l);
        }
    }
}
