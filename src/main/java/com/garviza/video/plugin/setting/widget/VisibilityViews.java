/*
 * Shows one of three views and hides the other two with GONE. Code 0 shows the primary view, 1 the
 * secondary and 2 the tertiary. The layout matches the status holder, but the first slot is any
 * view and the other two are text views.
 */
package com.garviza.video.plugin.setting.widget;

import android.view.View;
import android.widget.TextView;

public class VisibilityViews {

    public View primaryView;
    public TextView secondaryView;
    public TextView tertiaryView;

    /**
     * Parameter names differ from the fields they fill: loadingView goes to primaryView,
     * successView to secondaryView and failedView to tertiaryView.
     */
    public VisibilityViews(View loadingView, TextView successView, TextView failedView) {
        this.primaryView = loadingView;
        this.secondaryView = successView;
        this.tertiaryView = failedView;
    }

    // loadState: 0 = loading, 1 = success, 2 = failed
    public void setVisibilityState(VisibilityViews viewHolder, int loadState) {
        // Acts on the passed holder, not on this instance; any code outside 0 to 2 leaves
        // visibility unchanged.
        switch (loadState) {
            case 0:
                viewHolder.primaryView.setVisibility(View.VISIBLE);
                viewHolder.secondaryView.setVisibility(View.GONE);
                viewHolder.tertiaryView.setVisibility(View.GONE);
                break;
            case 1:
                viewHolder.primaryView.setVisibility(View.GONE);
                viewHolder.secondaryView.setVisibility(View.VISIBLE);
                viewHolder.tertiaryView.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.primaryView.setVisibility(View.GONE);
                viewHolder.secondaryView.setVisibility(View.GONE);
                viewHolder.tertiaryView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
