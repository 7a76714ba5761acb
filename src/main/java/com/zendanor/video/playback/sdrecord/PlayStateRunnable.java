/*
 * Carries an id and a PlayerState from VideoPresenter.onEvent onto the main thread and hands them
 * to setPlayerByName, if the view is a control view.
 */
package com.zendanor.video.playback.sdrecord;

import com.velravik.player.listener.PlayerState;

class PlayStateRunnable implements Runnable {
    final VideoPresenter presenter;
    final String id;
    final PlayerState state;

    PlayStateRunnable(VideoPresenter v, String s, PlayerState state) {
        this.presenter = v;
        this.id = s;
        this.state = state;
    }

    @Override
    public void run() {
        if (presenter.playerCallback != null) {
            presenter.playerCallback.setPlayerByName(id, state);
        }
    }
}
