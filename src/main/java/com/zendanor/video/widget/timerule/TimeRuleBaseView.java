package com.zendanor.video.widget.timerule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of the playback time rulers (vertical TimeRuleView, horizontal TimeRuleViewHor): a view with a zoom scale.
 */
public abstract class TimeRuleBaseView extends View {

    /**
     * The ruler's zoom: 1 shows baseUnit pixels a second; larger values zoom in.
     */
    protected float scale = 1;

    public TimeRuleBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
