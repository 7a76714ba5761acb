package com.garviza.video.plugin.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A dimmed overlay over the whole screen that shows a guide view and takes the next tap. The tap
 * runs the click callback and, if asked, hides the guide.
 */
public class GuideView extends FrameLayout {

    public interface OnClickCallback {
        void onClicked();
    }

    OnClickCallback onClickCallback;
    private ViewGroup host;

    public GuideView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#99000000"));
        setClickable(true);
    }

    /**
     * Sets the guide content shown inside the overlay.
     */
    public void setCustomGuideView(View guide, FrameLayout.LayoutParams params) {
        removeAllViews();
        addView(guide, params);
    }

    public void setOnClickCallback(OnClickCallback callback, boolean dismissOnClick) {
        this.onClickCallback = callback;
        setOnClickListener(new GuideViewClickListener(this, dismissOnClick));
    }

    public void show(Activity activity) {
        if (host != null) {
            return;
        }
        host = (ViewGroup) activity.getWindow().getDecorView();
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        if (host != null) {
            host.removeView(this);
            host = null;
        }
    }
}
