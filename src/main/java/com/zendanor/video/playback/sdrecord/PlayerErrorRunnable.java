/*
 * Posted by VideoPresenter.onClosed. On the main thread it passes the state to the control view's
 * removePlayer, when one is attached.
 */
package com.zendanor.video.playback.sdrecord;

import com.velravik.player.listener.PlayerState;

class PlayerErrorRunnable implements Runnable {
    final VideoPresenter presenter;
    final PlayerState state;

    PlayerErrorRunnable(VideoPresenter v, PlayerState playerState) {
        this.presenter = v;
        this.state = playerState;
    }

    @Override
    public void run() {
        if (presenter.playerCallback != null) {
            presenter.playerCallback.removePlayer(state);
        }
    }
}
