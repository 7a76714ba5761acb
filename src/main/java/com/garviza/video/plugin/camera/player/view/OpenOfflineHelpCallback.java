/*
 * Handles the reply to openHostOfflineHelp, which BindServiceCallback issues after a successful
 * bind. Success is only logged, while failure is logged and also reported to the user with a
 * toast.
 */
package com.garviza.video.plugin.camera.player.view;

import com.velravik.sdk.utils.LogUtil;
import com.huawei.smarthome.plugin.communicate.ICallback;

class OpenOfflineHelpCallback implements ICallback {
    final BindServiceCallback host;

    OpenOfflineHelpCallback(BindServiceCallback host) {
        this.host = host;
    }

    @Override
    public void onFailure(int code, String reason, String message) {
        LogUtil.e("PlayerControllerView", "jdoe||onClickDevOfflineHelp openHostOfflineHelp onFailure code = " + code + " reason = " + reason);
        // Posting runs the toast on the view's UI thread, whichever thread delivers this callback.
        host.view.post(new OfflineHelpFailedRunnable(this));
    }

    @Override
    public void onSuccess(int code, String message, String data) {
        LogUtil.i("PlayerControllerView", "jdoe||onClickDevOfflineHelp openHostOfflineHelp onSuccess code = " + code);
    }
}
