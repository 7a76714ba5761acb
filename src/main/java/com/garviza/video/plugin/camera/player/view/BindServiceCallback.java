/*
 * Handles the result of a bind: on success it asks SmarthomeManager2, looked up with the
 * application's client key, to open the host offline help, passing an OpenOfflineHelpCallback. A
 * failed bind is only logged.
 */
package com.garviza.video.plugin.camera.player.view;

import app.VelravikApplication;

import com.velravik.sdk.utils.LogUtil;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;
import com.huawei.smarthome.plugin.communicate.ICallback;

class BindServiceCallback implements ICallback {
    /**
     * OpenOfflineHelpCallback reads this through host.view to post its failure toast.
     */
    final PlayerControllerView view;

    BindServiceCallback(PlayerControllerView view) {
        this.view = view;
    }

    @Override
    public void onFailure(int code, String reason, String message) {
        LogUtil.e("PlayerControllerView", "jdoe||onClickDevOfflineHelp bindService onFailure code = " + code + " reason = " + reason);
    }

    @Override
    public void onSuccess(int code, String message, String data) {
        SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey())
                .openHostOfflineHelp(new OpenOfflineHelpCallback(this));
    }
}
