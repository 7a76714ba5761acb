/*
 * Runnable that restarts playback in replay mode only when the presenter is not paused. In every
 * case it then hides the loading indicator and shows the player view; the time is only logged.
 */
package com.garviza.video.plugin.c314.player;

import com.garviza.foundation.logger.Log;

class  RePlayVideoTask implements Runnable {

    final PlayerPresenter presenter;

    final long time;

    RePlayVideoTask(PlayerPresenter presenter, long time) {
        this.presenter = presenter;
        this.time = time;
    }

    @Override
    public void run() {

        if (!presenter.paused) {
            Log.i("PlayerPresenter", "rePlayVideo : " + time);
            presenter.setReplay(true);
            presenter.startPlayback();
        }
        presenter.playerViewAdapter.hideLoading();
        presenter.playerViewAdapter.showPlayerView();
    }
}
