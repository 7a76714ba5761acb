/*
 * Runnable holding a newly set device position; when run it shows a success toast, stores the
 * position as the application's region code and shows it in the activity's position field.
 */
package com.garviza.video.plugin.device.setting;

import app.VelravikApplication;

import com.garviza.video.plugin.R;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.util.ToastUtil;

class DevicePositionUpdater implements Runnable {
    final SettingActivity activity;
    final String position;

    DevicePositionUpdater(SettingActivity host, String str) {
        this.activity = host;
        this.position = str;
    }

    @Override
    public void run() {
        ToastUtil.showShortResource(BaseApplication.appContext, R.string.set_position_success);
        VelravikApplication.getInstance().setRegionCode(this.position);
        // Writes to a view, so this runnable has to run on the UI thread.
        this.activity.devicePosition.setText(this.position);
    }
}
