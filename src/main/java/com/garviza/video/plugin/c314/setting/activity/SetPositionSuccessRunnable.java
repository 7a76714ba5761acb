/*
 * Work run once a position has been set: it shows a success toast through the application context,
 * saves the position as the application's region code and shows it as the status text of the
 * activity's position item.
 */
package com.garviza.video.plugin.c314.setting.activity;

import app.VelravikApplication;

import com.garviza.video.plugin.R;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.util.ToastUtil;

class SetPositionSuccessRunnable implements Runnable {
    final GeneralSettingActivity activity;
    final String position;

    SetPositionSuccessRunnable(GeneralSettingActivity activity, String position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        ToastUtil.showShortResource(BaseApplication.instance, R.string.set_position_success);
        VelravikApplication.getInstance().setRegionCode(position);
        // Updates a view, so this runnable must run on the main thread.
        activity.mPositionItem.setStatusText(position);
    }
}
