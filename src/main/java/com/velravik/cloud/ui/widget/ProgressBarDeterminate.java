package com.velravik.cloud.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Thin horizontal bar that shows a page's load progress (0-100) as a coloured strip whose width
 * follows the progress.
 */
public class ProgressBarDeterminate extends RelativeLayout {

    private static final int MAX = 100;

    View progressView;

    private int progress;

    public ProgressBarDeterminate(Context context) {
        this(context, null);
    }

    public ProgressBarDeterminate(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressView = new View(context);
        progressView.setBackgroundColor(Color.parseColor("#1E90FF"));
        addView(progressView, new RelativeLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        lp.width = getWidth() * this.progress / MAX;
        progressView.setLayoutParams(lp);
        // The strip takes the bar's height once the bar has been laid out.
        post(new ProgressBarHeightSync(this));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setProgress(progress);
    }
}
