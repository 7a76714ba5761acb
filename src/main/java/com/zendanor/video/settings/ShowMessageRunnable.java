/*
 * When run, shows a short toast of a string resource, looked up by its numeric id through the
 * application context, followed by a space and the message.
 */
package com.zendanor.video.settings;

import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.util.ToastUtil;

class ShowMessageRunnable implements Runnable {
    final SettingActivity activity;

    final String message;

    ShowMessageRunnable(final SettingActivity activity, final String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showShortMessage(BaseApplication.context, BaseApplication.context.getString(2131624697) + " " + this.message);
    }
}
