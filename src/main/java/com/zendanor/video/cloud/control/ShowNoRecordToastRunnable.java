/*
 * A Runnable that shows one fixed string resource as a long toast, using the application context
 * instead of an activity; each run shows it again.
 */
package com.zendanor.video.cloud.control;

import com.garviza.video.plugin.R;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.util.ToastUtil;

class ShowNoRecordToastRunnable implements Runnable {
    final VideoControlManager owner;

    ShowNoRecordToastRunnable(VideoControlManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtil.showLong(BaseApplication.appContext,
                R.string.ncdvrs);
    }
}
