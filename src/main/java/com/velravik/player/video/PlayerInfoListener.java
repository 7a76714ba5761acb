/*
 * Reports RUNNING for the key once the MediaPlayer starts rendering video.
 */
package com.velravik.player.video;

import android.media.MediaPlayer;

import com.velravik.player.listener.PlayerState;

class PlayerInfoListener implements MediaPlayer.OnInfoListener {
    final VideoController controller;
    final UniqueId key;

    PlayerInfoListener(VideoController controller, UniqueId key) {
        this.controller = controller;
        this.key = key;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                controller.listener.onPlayError(key, PlayerState.RUNNING);
                break;
            default:
                // Other info codes return false so they count as not handled; only the
                // render-start event is consumed.
                return false;
        }
        return true;
    }
}
