/*
 * Swallows long presses: returning true marks the event handled, so the view's own long-press
 * handling does not run.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

class ConsumeLongClickListener implements View.OnLongClickListener {
    final H5WebViewActivity activity;

    ConsumeLongClickListener(H5WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
