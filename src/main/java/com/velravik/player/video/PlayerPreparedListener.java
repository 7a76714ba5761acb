/*
 * Starts playback as soon as the MediaPlayer is prepared, then reports STARTED for the key.
 */
package com.velravik.player.video;

import android.media.MediaPlayer;

import com.velravik.player.listener.PlayerState;

class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoController controller;
    final UniqueId key;

    PlayerPreparedListener(VideoController controller, UniqueId key) {
        this.controller = controller;
        this.key = key;
    }

    @Override
    public void onPrepared(MediaPlayer arg0) {
        // start is only valid after preparation, and calling it from onPrepared keeps that order.
        arg0.start();
        controller.listener.onPlayError(key, PlayerState.STARTED);
    }
}
