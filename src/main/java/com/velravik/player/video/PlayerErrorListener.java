/*
 * Maps MediaPlayer errors to play states for the key: error code -110 becomes TIME_OUT and every
 * other code OTHER_ERROR, while the extra code is ignored.
 */
package com.velravik.player.video;

import android.media.MediaPlayer;

import com.velravik.player.listener.PlayerState;

class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    final VideoController controller;
    final UniqueId key;

    PlayerErrorListener(VideoController controller, UniqueId key) {
        this.controller = controller;
        this.key = key;
    }

    @Override
    public boolean onError(MediaPlayer mp, int arg1, int arg2) {
        switch (arg1) {
            case -110:
                //超时
                controller.listener.onPlayError(key, PlayerState.TIME_OUT);
                break;
            default:
                controller.listener.onPlayError(key, PlayerState.OTHER_ERROR);
                break;
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        return true;
    }
}
