/*
 * Runnable for a failed position update: it shows a failure toast and sets the activity's
 * devicePositionText back to the region code the application currently stores.
 */
package com.garviza.video.plugin.device.setting;

import app.VelravikApplication;

import com.garviza.video.plugin.R;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.util.ToastUtil;

class SetPositionFailTask implements Runnable {
    final SettingActivity activity;

    SetPositionFailTask(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void run() {
        ToastUtil.showShortResource(BaseApplication.appContext, R.string.set_position_fail);
        // Reads the stored region code, so the text matches the last successful update rather than
        // the value that failed.
        this.activity.devicePositionText = VelravikApplication.getInstance().getRegionCode();
    }
}
