/*
 * Runnable that shows a short please-retry toast, using the activity held by the given
 * VmallCallback as the context.
 */
package com.garviza.video.plugin.device.setting;

import com.garviza.video.plugin.R;
import com.zendanor.video.util.ToastUtil;

class RetryToastTask implements Runnable {
    final VmallCallback host;

    RetryToastTask(VmallCallback vmallCallback) {
        this.host = vmallCallback;
    }

    @Override
    public void run() {
        ToastUtil.showShortResource(this.host.activity, R.string.please_retry);
    }
}
