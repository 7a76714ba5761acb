package com.velravik.video.player.infrared;

import com.velravik.sdk.utils.LogUtil;
import com.huawei.smarthome.plugin.communicate.ICallback;

/**
 * Bridges the plugin's add-controller result back to InfraredController. It keeps the hub's id and
 * the controller's id and name so that either outcome can refer to the same controller.
 */
class AddIrControllerCallback implements ICallback {
    final String hubDeviceId;
    final String controllerId;
    final String controllerName;
    final InfraredController presenter;

    AddIrControllerCallback(InfraredController presenter, String hubDeviceId, String controllerId, String controllerName) {
        this.presenter = presenter;
        this.hubDeviceId = hubDeviceId;
        this.controllerId = controllerId;
        this.controllerName = controllerName;
    }

    @Override
    public void onFailure(int i, String s, String s1) {
        LogUtil.e("SmarthomeManager2", "addIRController onFailure : i : " + i + " s: " + s + " s1 : " + s1);
        // On failure the sub-device under controllerId is deleted from the hub it was added to, and
        // the view is not told.
        presenter.deleteInfraredDevice(1001, hubDeviceId, controllerId);
    }

    @Override
    public void onSuccess(int i, String s, String s1) {
        LogUtil.e("SmarthomeManager2", "addIRController :  s: " + s + " s1 : " + s1);
        // The view is not checked for null here.
        presenter.view.onControllerAdded(controllerId, controllerName);
    }
}
