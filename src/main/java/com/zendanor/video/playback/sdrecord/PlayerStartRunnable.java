/*
 * Posted by VideoPresenter.onConnected. On the main thread it gives the state to the control
 * view's setRecordInfo, if that view exists.
 */
package com.zendanor.video.playback.sdrecord;

import com.velravik.player.listener.PlayerState;

class PlayerStartRunnable implements Runnable {
    final VideoPresenter presenter;
    final PlayerState state;

    PlayerStartRunnable(VideoPresenter v, PlayerState playerState) {
        this.presenter = v;
        this.state = playerState;
    }

    @Override
    public void run() {
        if (presenter.playerCallback != null) {
            presenter.playerCallback.setRecordInfo(state);
        }
    }
}
