package com.zendanor.video.remote;

import android.text.TextUtils;

import app.VelravikApplication;

import com.zendanor.video.util.ToastUtil;

/**
 * Sets VelravikApplication.launchCount from label and shows a toast for the chosen environment.
 */
class EnvironmentSwitchTask implements Runnable {
    private final RemoteControlService.RemoteControlBinder holder;
    private final String label;

    EnvironmentSwitchTask(RemoteControlService.RemoteControlBinder holder, String label) {
        this.holder = holder;
        this.label = label;
    }

    @Override
    public void run() {
        // An empty tips string marks an unknown label.
        String tips = "";
        // Label "1" sets launchCount to 1 and "0" sets it to 2; TextUtils.equals also accepts a
        // null label.
        if (TextUtils.equals("1", label)) {
            VelravikApplication.launchCount = 1;
            tips = "示例插件：已设置为 沙箱环境 标识 hq8c25k";
        } else if (TextUtils.equals("0", label)) {
            VelravikApplication.launchCount = 2;
            tips = "示例插件：已设置为 开发测试环境 标识 hq8c25k";
        }
        // Any other label, including null, leaves launchCount unchanged and shows no toast.
        if (TextUtils.isEmpty(tips)) {
            return;
        }
        // A failure while showing the toast is swallowed, so the setting above stays in force.
        try {
            ToastUtil.showShortMessage(VelravikApplication.getInstance().getApplicationContext(), tips);
        } catch (Exception e) {

        }
    }
}
