/*
 * Handles the result of the activity's request to bind the device's room name to the host. On
 * success it chains a lookup of the device's room name and hands the answer to a RoomNameCallback.
 * On failure it only logs the code.
 */
package com.garviza.video.plugin.specialvideo;

import app.VelravikApplication;

import com.velravik.sdk.utils.LogUtil;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;
import com.huawei.smarthome.plugin.communicate.ICallback;

class ActivityRoomNameCallback implements ICallback {
    final SpecialVideoActivity activity;

    ActivityRoomNameCallback(SpecialVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String msg, String detail) {
        LogUtil.s("SpecialVideoActivity", "MCSS update device room name bind host failed code = " + code);
    }

    @Override
    public void onSuccess(int code, String msg, String detail) {
        // The client key and the device group are read from the application singleton when this
        // runs, not when the callback was built.
        SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey()).getDeviceRoomName(VelravikApplication.getInstance().getDeviceGroup(), new RoomNameCallback(this));
    }
}
