/*
 * Shows the time-ruler intro overlay inflated from its own layout with a next button. Every touch
 * is reported as handled while children still receive it. A click listener given to the overlay is
 * forwarded to the next button.
 */
package com.garviza.video.plugin.c314.intro;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garviza.video.plugin.R;

public class TimeRulerIntroView extends LinearLayout {

    private TextView btnNext;

    public TimeRulerIntroView(Context context) {
        this(context, null);
    }

    public TimeRulerIntroView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_intro_time_ruler, this);
        initViews();
    }

    private void initViews() {
        btnNext = findViewById(R.id.btn_next);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children get the event through super, but the overlay always returns true, so touches
        // never reach views behind it.
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // If the layout lacks the next button, the listener is silently dropped.
        if (btnNext != null) {
            btnNext.setClickable(true);
            btnNext.setOnClickListener(l);
        }
    }
}
