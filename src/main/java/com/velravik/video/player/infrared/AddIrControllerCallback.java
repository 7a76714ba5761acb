package com.velravik.video.player.infrared;

import app.VelravikApplication;

import com.velravik.sdk.utils.LogUtil;
import com.huawei.smarthome.plugin.communicate.ICallback;

/**
 * Bridges the plugin's add-controller result back to InfraredController. It keeps the id and name
 * so that either outcome can refer to the same controller.
 */
class AddIrControllerCallback implements ICallback {
    final String controllerId;
    final String controllerName;
    final InfraredController presenter;

    AddIrControllerCallback(InfraredController presenter, String controllerId, String controllerName) {
        this.presenter = presenter;
        this.controllerId = controllerId;
        this.controllerName = controllerName;
    }

    @Override
    public void onFailure(int i, String s, String s1) {
        LogUtil.e("SmarthomeManager2", "addIRController onFailure : i : " + i + " s: " + s + " s1 : " + s1);
        // On failure the controller under controllerId goes to deleteInfraredDevice, and the view
        // is not told.
        presenter.deleteInfraredDevice(1001, VelravikApplication.getInstance().getSdkVersion(), controllerId);
    }

    @Override
    public void onSuccess(int i, String s, String s1) {
        LogUtil.e("SmarthomeManager2", "addIRController :  s: " + s + " s1 : " + s1);
        // The view is not checked for null here.
        presenter.view.onControllerAdded(controllerId, controllerName);
    }
}
