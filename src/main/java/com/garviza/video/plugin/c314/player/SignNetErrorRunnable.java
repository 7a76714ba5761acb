/*
 * Runnable that shows the cloud_video_sign_net_error toast through the presenter's view adapter,
 * reached through the PlayerCallbackListener field named presenter.
 */
package com.garviza.video.plugin.c314.player;

import com.garviza.video.plugin.R;

class SignNetErrorRunnable implements Runnable {

    final PlayerCallbackListener presenter;

    SignNetErrorRunnable(PlayerCallbackListener presenter) {

        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.presenter.playerViewAdapter.showToast(R.string.cloud_video_sign_net_error);
    }
}
