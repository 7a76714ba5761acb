/*
 * Carries delIRController's arguments across the asynchronous SmarthomeManager2 reply. On failure
 * the chain stops, the sub-device is left in place and the view gets only the message text. On
 * success the IoT device service deletes the sub-device, and its result arrives on the main thread
 * at DelDeviceSuccessSubscriber or DelDeviceErrorSubscriber.
 */
package com.velravik.video.player.infrared;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.utils.LogUtil;
import com.huawei.smarthome.plugin.communicate.ICallback;

/**
 * Second step of delIRController, run after SmarthomeManager2 answers. infraredId holds the iotId
 * and controllerId the infrared sub-device id.
 */
class DelControllerCallback implements ICallback {

    final InfraredController controller;
    final int infraredId;
    final String deviceId;
    final String controllerId;
    /**
     * The value delIRController received as right. DelDeviceSuccessSubscriber later passes it to
     * view.setLoading.
     */
    final boolean deleteAfter;

    DelControllerCallback(InfraredController controller, int infraredId, String deviceId, String controllerId, boolean deleteAfter) {
        this.controller = controller;
        this.infraredId = infraredId;
        this.deviceId = deviceId;
        this.controllerId = controllerId;
        this.deleteAfter = deleteAfter;
    }

    @Override
    public void onFailure(int errcode, String message, String errormessage) {
        LogUtil.e("SmarthomeManager2", "delIRController onFailure : i : " + errcode + " s: " + message + " s1 : " + errormessage);
        controller.view.onSyncFailed(message);
    }

    @Override
    public void onSuccess(int resCode, String message, String result) {
        LogUtil.e("SmarthomeManager2", "delIRController :  s: " + message + " s1 : " + result);

        //删除红外子设备
        Velravik.get().getIotDeviceService().deleteInfraredDevice(infraredId, deviceId, controllerId)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DelDeviceSuccessSubscriber(this), new DelDeviceErrorSubscriber(this));
    }
}
