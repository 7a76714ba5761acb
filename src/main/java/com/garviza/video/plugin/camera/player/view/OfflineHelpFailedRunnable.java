/*
 * Shows the short toast R.string.live_offline_jump_help_failed with the context of
 * callback.host.view. OpenOfflineHelpCallback posts this runnable to that view, so it runs on the
 * UI thread.
 */
package com.garviza.video.plugin.camera.player.view;

import com.garviza.video.plugin.R;
import com.zendanor.video.util.ToastUtil;

class OfflineHelpFailedRunnable implements Runnable {
    final OpenOfflineHelpCallback callback;

    OfflineHelpFailedRunnable(OpenOfflineHelpCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ToastUtil.showShortResource(
                callback.host.view.getContext(),
                R.string.live_offline_jump_help_failed);
    }
}
