/*
 * Posted by VideoPresenter.onError. Just before calling setPlayerWithPaths with the state and
 * path, it formats the seconds with formatTimeFull; for example, 3725 becomes 01:02:05.
 */
package com.zendanor.video.playback.sdrecord;

import com.velravik.player.listener.PlayerState;

class PlayerStateChangeRunnable implements Runnable {
    final VideoPresenter presenter;
    final PlayerState state;
    final int seconds;
    final String path;

    PlayerStateChangeRunnable(VideoPresenter v, PlayerState playerState, int timeSecs, String startPath) {
        this.presenter = v;
        this.state = playerState;
        this.seconds = timeSecs;
        this.path = startPath;
    }

    @Override
    public void run() {
        if (presenter.playerCallback != null) {
            presenter.playerCallback.setPlayerWithPaths(state, VideoPresenter.formatTimeFull(seconds), path);
        }
    }
}
