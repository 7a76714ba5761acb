/*
 * Chains two platform calls for the special video screen: once binding succeeds, it requests the
 * camera list for the app's device group and hands the reply to a CameraListCallback, while a
 * failed bind is only logged and goes no further.
 */
package com.garviza.video.plugin.specialvideo;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;
import com.huawei.smarthome.plugin.communicate.ICallback;

class BindCameraCallback implements ICallback {
    final SpecialVideoActivity activity;

    BindCameraCallback(SpecialVideoActivity specialvideoactivity) {
        activity = specialvideoactivity;
    }

    @Override
    public void onFailure(int code, String msg, String response) {
        Log.e("SpecialVideoActivity", " bind   getCameraList onFailure " + code + msg + response);
    }

    @Override
    public void onSuccess(int code, String msg, String response) {
        SmarthomeManager2.getInstance(VelravikApplication.get().getClientKey()).getCameraList(new CameraListCallback(this), VelravikApplication.get().getDeviceGroup());
    }
}
