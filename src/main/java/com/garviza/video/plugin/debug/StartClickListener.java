/*
 * Start button handler that begins the request chain with prepare, but only once the service is
 * bound.
 */
package com.garviza.video.plugin.debug;

import android.util.Log;
import android.view.View;

class StartClickListener implements View.OnClickListener {
    final HomeSecurityActivity activity;

    StartClickListener(HomeSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Log.d("HomeSecurityActivity", "onClick = " + (activity.mediaControl != null));
        // A click before onServiceConnected logs false and otherwise does nothing.
        if (activity.mediaControl != null) {
            activity.prepareLiveVideo();
        }
    }
}
