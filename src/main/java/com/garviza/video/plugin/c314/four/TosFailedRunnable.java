/*
 * Shows a short toast saying terms-of-service information failed, then calls
 * ActivityStack.finishAllActivities.
 */
package com.garviza.video.plugin.c314.four;

import app.VelravikApplication;

import com.garviza.video.plugin.R;
import com.zendanor.video.util.ActivityStack;
import com.zendanor.video.util.ToastUtil;

class TosFailedRunnable implements Runnable {
    final TosStatusCallback owner;

    TosFailedRunnable(TosStatusCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Uses the application context, so the toast doesn't depend on an activity that the next
        // line finishes.
        ToastUtil.showShortResource(VelravikApplication.getInstance().getApplicationContext(), R.string.tos_info_failed);
        ActivityStack.finishAllActivities();
    }
}
