/*
 * Task that only shows the short "delete failed" toast. It takes the application-wide context, so
 * it does not need the fragment to be attached when it runs.
 */
package com.garviza.video.plugin.specialvideo;

import com.garviza.video.plugin.R;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.util.ToastUtil;

class DeleteFailRunnable implements Runnable {
    final SpecialVideoFragment fragment;

    DeleteFailRunnable(SpecialVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ToastUtil.showShortResource(BaseApplication.appContext, R.string.delete_dev_fail);
    }
}
