/*
 * Work that reloads the activity's deviceName from the application's product name, then shows a
 * toast of a string looked up by its hard-coded resource id, one space, and the given message.
 */
package com.garviza.video.plugin.c314.setting.activity;

import app.VelravikApplication;

import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.util.ToastUtil;

class SettingToastRunnable implements Runnable {
    final GeneralSettingActivity activity;
    final String message;

    SettingToastRunnable(GeneralSettingActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.deviceName = VelravikApplication.getInstance().getProductName();
        // The application context is used, so the toast does not depend on the activity still
        // being shown.
        ToastUtil.showShortMessage(BaseApplication.instance, BaseApplication.instance.getString(2131624697) + " " + message);
    }
}
