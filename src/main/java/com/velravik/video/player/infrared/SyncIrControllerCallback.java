package com.velravik.video.player.infrared;

import com.velravik.sdk.utils.LogUtil;
import com.huawei.smarthome.plugin.communicate.ICallback;

/**
 * Both success and failure reach the view. A failure is logged, and onSyncFailed is called from here.
 */
class SyncIrControllerCallback implements ICallback {
    final InfraredController presenter;

    SyncIrControllerCallback(InfraredController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int i, String s, String s1) {
        LogUtil.e("SmarthomeManager2", "syncIRController onFailure : i : " + i + " s: " + s + " s1 : " + s1);
        presenter.view.onSyncFailed(s);
    }

    @Override
    public void onSuccess(int i, String s, String s1) {
        LogUtil.e("SmarthomeManager2", "syncIRController :  s: " + s + " s1 : " + s1);
        // s1 is passed on as the device id. The view is not checked for null.
        presenter.view.onSyncComplete(s1);
    }
}
