/*
 * Posted when the terms check returns no version. It shows the tos_info_failed toast using the
 * application context, then finishes every activity tracked by ActivityStack.
 */
package com.garviza.video.plugin.specialvideo;

import app.VelravikApplication;

import com.garviza.video.plugin.R;
import com.zendanor.video.util.ActivityStack;
import com.zendanor.video.util.ToastUtil;

class TosFailedRunnable implements Runnable {
    final HmsCodeTosStatusCallback outer;

    TosFailedRunnable(HmsCodeTosStatusCallback outer) {
        this.outer = outer;
    }
    @Override
    public void run() {
        ToastUtil.showShortResource(VelravikApplication.getInstance().getApplicationContext(), R.string.tos_info_failed);
        ActivityStack.finishAllActivities();
    }
}
