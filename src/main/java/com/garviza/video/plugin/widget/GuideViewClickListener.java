/*
 * Handles a click on a guide view by notifying the view's optional callback, then hiding the view
 * when it was built to dismiss on click.
 */
package com.garviza.video.plugin.widget;

import android.view.View;

class GuideViewClickListener implements View.OnClickListener {
    final GuideView guideView;
    final boolean dismissOnClick;

    GuideViewClickListener(GuideView guideView, boolean dismissOnClick) {
        this.guideView = guideView;
        this.dismissOnClick = dismissOnClick;
    }

    @Override
    public void onClick(View view) {
        // The callback may be absent, and a null callback is skipped.
        if (guideView.onClickCallback != null) {
            guideView.onClickCallback.onClicked();
        }
        if (dismissOnClick) {
            guideView.hide();
        }
    }
}
