/*
 * Builds a black LinearLayout holding one HorizontalSeekBar with wrap-content size and center
 * gravity, then sets its progress to 50 after setContentView.
 */
package com.velravik.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class TestVP extends Activity{

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout ll = new LinearLayout(TestVP.this);
        ll.setBackgroundColor(Color.BLACK);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // In the default horizontal LinearLayout, child gravity acts on the cross axis, so this
        // centers the bar vertically.
        layoutParams.gravity = Gravity.CENTER;
        HorizontalSeekBar seekBar = new HorizontalSeekBar(TestVP.this);
        seekBar.setDirection(2);

        ll.addView(seekBar, layoutParams);
        setContentView(ll);
        seekBar.setProgress(50);
    }
}
