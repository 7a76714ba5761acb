/*
 * Callback for the plugin's modify-controller request. On success it sends the edit to the
 * platform's IoT device service with the values captured at construction. The edit's result
 * reaches the view as onDeviceEdited through EditDeviceResultAction, and its error goes to
 * EditDeviceErrorAction. A failed modify step is only logged, so no edit is sent.
 */
package com.velravik.video.player.infrared;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.utils.LogUtil;
import com.huawei.smarthome.plugin.communicate.ICallback;

import rx.android.schedulers.AndroidSchedulers;

class ModifyIrControllerCallback implements ICallback {
    final int type;
    final String deviceId;
    final String deviceName;
    final String data;
    final InfraredController presenter;

    ModifyIrControllerCallback(InfraredController presenter, int type, String deviceId, String deviceName, String data) {
        this.presenter = presenter;
        this.type = type;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.data = data;
    }

    @Override
    public void onFailure(int i, String s, String s1) {
        // A failed modify step ends the chain here: editInfraredDevice is not called, and the view
        // receives no callback.
        LogUtil.e("SmarthomeManager2", "modifyIRControllerInfo onFailure : i : " + i + " s: " + s + " s1 : " + s1);
    }

    @Override
    public void onSuccess(int i, String s, String s1) {
        // The platform edit is sent only after the plugin reports that the modify succeeded.
        LogUtil.e("SmarthomeManager2", "modifyIRControllerInfo :  s: " + s + " s1 : " + s1);
        // type, deviceId, deviceName and data go through exactly as given to the constructor. The
        // results are observed on AndroidSchedulers.mainThread().
        Velravik.get().getIotDeviceService().editInfraredDevice(type, deviceId, deviceName, data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EditDeviceResultAction(this), new EditDeviceErrorAction(this));
    }
}
