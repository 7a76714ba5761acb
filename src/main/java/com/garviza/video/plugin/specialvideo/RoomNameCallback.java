/*
 * Receives the result of a device room-name request. On success, it stores a non-empty response
 * string as the application's region code. On failure, it only logs the code.
 */
package com.garviza.video.plugin.specialvideo;

import android.text.TextUtils;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.utils.LogUtil;
import com.huawei.smarthome.plugin.communicate.ICallback;

class RoomNameCallback implements ICallback {
    final ActivityRoomNameCallback owner;

    RoomNameCallback(ActivityRoomNameCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(int code, String msg, String response) {
        // Failure does not change any state, so the region code set earlier stays in place.
        LogUtil.s("SpecialVideoActivity", "MCSS update device room name failed code = " + code);
    }

    @Override
    public void onSuccess(int code, String msg, String response) {
        Log.d("SpecialVideoActivity", "getDeviceRoomName success code = " + code + " msg = " + msg + " response = " + response);
        // TextUtils.isEmpty treats both null and "" as empty, so neither of them overwrites an
        // existing region code.
        if (!TextUtils.isEmpty(response)) {
            VelravikApplication.getInstance().setRegionCode(response);
        }

    }
}
