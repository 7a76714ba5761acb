package com.garviza.video.plugin.specialvideo;

import com.garviza.video.plugin.R;
import com.zendanor.video.util.ToastUtil;

/**
 * UI-thread end of a failed camera list request: the loading closes, the code is shown and the
 * retry tip comes up.
 */
class CameraListFailureTask implements Runnable {
    final CameraListCallback owner;
    final int code;

    CameraListFailureTask(CameraListCallback owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void run() {
        SpecialVideoActivity activity = owner.outer.activity;
        activity.resetState();
        ToastUtil.showShortMessage(activity, activity.getString(R.string.error_plug_device_o) + " " + code);
        activity.showNetworkError();
    }
}
