/*
 * On playback completion, posts a SignNetErrorRunnable to the presenter's handler, so the
 * cloud_video_sign_net_error toast is shown on that handler's thread.
 */
package com.garviza.video.plugin.c314.player;

import com.velravik.player.listener.CompleteListener;

class PlayerCallbackListener implements CompleteListener {

    final PlayerPresenter presenter;

    PlayerCallbackListener(PlayerPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onComplete() {

        presenter.handler.post(new SignNetErrorRunnable(this));

    }
}
