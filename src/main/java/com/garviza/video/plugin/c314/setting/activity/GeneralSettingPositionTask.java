/*
 * Runnable that reports a failed position setting with a short toast, then resets the activity's
 * roomName to the application's current region code.
 */
package com.garviza.video.plugin.c314.setting.activity;

import app.VelravikApplication;

import com.garviza.video.plugin.R;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.util.ToastUtil;

class GeneralSettingPositionTask implements Runnable {
    final GeneralSettingActivity activity;

    GeneralSettingPositionTask(GeneralSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastUtil.showShortResource(BaseApplication.context, R.string.set_position_fail);
        // This replaces whatever roomName held, so after the failure the activity falls back to
        // the application region code.
        activity.roomName = VelravikApplication.getInstance().getRegionCode();
    }
}
