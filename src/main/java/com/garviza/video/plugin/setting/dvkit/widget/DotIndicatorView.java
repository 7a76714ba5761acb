/*
 * A three-dot page indicator inflated from a layout. selectDot marks the dot at index 0, 1 or 2
 * blue and the other two white. Any other index leaves all three dots as they were. Until it is
 * first called, the dots show whatever images the layout gives them.
 */
package com.garviza.video.plugin.setting.dvkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.garviza.video.plugin.R;

public class DotIndicatorView extends LinearLayout {
    private static final int WHITE_DOT_RES = R.drawable.dot_indicator_white_dot;
    private static final int BLUE_DOT_RES = R.drawable.dot_indicator_blue_dot;

    public DotIndicatorView(Context context) {
        this(context, null);
    }

    public DotIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated dots become children of this LinearLayout and can
        // be found below.
        LayoutInflater.from(context).inflate(R.layout.setting_widget_dot_indicator, this , true);
        dot1 = findViewById(R.id.dot_1);
        dot2 = findViewById(R.id.dot_2);
        dot3 = findViewById(R.id.dot_3);
    }

    /**
     * Assigned in the constructor, right after the layout is inflated.
     */
    ImageView dot1;
    ImageView dot2;
    ImageView dot3;

    /**
     * Example: selectDot(1) gives white, blue, white from left to right; selectDot(3) or
     * selectDot(-1) changes nothing.
     */
    public void selectDot(int index) {
        if (index == 0) {
            dot1.setImageResource(BLUE_DOT_RES);
            dot2.setImageResource(WHITE_DOT_RES);
            dot3.setImageResource(WHITE_DOT_RES);
        } else if (index == 1) {
            dot2.setImageResource(BLUE_DOT_RES);
            dot1.setImageResource(WHITE_DOT_RES);
            dot3.setImageResource(WHITE_DOT_RES);
        } else if (index == 2) {
            dot3.setImageResource(BLUE_DOT_RES);
            dot2.setImageResource(WHITE_DOT_RES);
            dot1.setImageResource(WHITE_DOT_RES);
        }
    }
}
