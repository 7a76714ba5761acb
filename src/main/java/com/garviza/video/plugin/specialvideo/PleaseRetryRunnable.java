/*
 * Shows the please_retry string as a short toast using the application context. VmallOpenCallback
 * posts it on the UI thread when its request fails.
 */
package com.garviza.video.plugin.specialvideo;

import com.garviza.video.plugin.R;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.util.ToastUtil;

class PleaseRetryRunnable implements Runnable {
    final VmallOpenCallback owner;
    PleaseRetryRunnable(VmallOpenCallback owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        ToastUtil.showShortResource(BaseApplication.appContext, R.string.please_retry);
    }
}
