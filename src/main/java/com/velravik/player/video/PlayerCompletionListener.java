/*
 * Reports END for the key when the MediaPlayer finishes; like the other player listeners it uses
 * onPlayError for every state, not only failures.
 */
package com.velravik.player.video;

import android.media.MediaPlayer;

import com.velravik.player.listener.PlayerState;

class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoController controller;
    final UniqueId key;

    PlayerCompletionListener(VideoController controller, UniqueId key) {
        this.controller = controller;
        this.key = key;
    }

    @Override
    public void onCompletion(MediaPlayer arg0) {
        controller.listener.onPlayError(key, PlayerState.END);
    }
}
