/*
 * Stop button handler that asks the activity to pause once the service is bound. Clicks before
 * binding do nothing.
 */
package com.garviza.video.plugin.debug;

import android.view.View;

class StopClickListener implements View.OnClickListener {
    final HomeSecurityActivity activity;

    StopClickListener(HomeSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.mediaControl != null) {
            activity.stopVideo();
        }
    }
}
