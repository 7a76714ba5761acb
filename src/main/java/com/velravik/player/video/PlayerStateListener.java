/*
 * Maps one channel's player callbacks onto the ContentController player's listener. Playing
 * becomes RUNNING and also notifies the stateListener when one is set. A timeout releases the
 * VideoPlayer and becomes TIME_OUT. Size changes are ignored.
 */
package com.velravik.player.video;

import app.player.VideoPlayer;
import com.velravik.player.listener.PlayerState;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.video.sdk.callback.OnPlayerStateChangeListener;

class PlayerStateListener implements OnPlayerStateChangeListener {
    final ContentController sdController;
    final UniqueId channel;
    final VideoPlayer callback;

    PlayerStateListener(ContentController sdController,UniqueId channel,VideoPlayer callback) {
        this.sdController=sdController;
        this.channel=channel;
        this.callback=callback;
    }

    @Override
    public void onVideoPlaying(int videoWidth) {
        LogUtil.d(sdController.tag, "onVideoPlaying");
        sdController.player.getListener().updateVideoState(channel, PlayerState.RUNNING);
        if (sdController.stateListener != null) {
            sdController.stateListener.onState(channel);
        }
    }

    @Override
    public void onVideoTimout() {
        // The player is released before TIME_OUT is reported, so listeners react only after
        // teardown.
        callback.releaseAll(true);
        sdController.player.getListener().updateVideoState(channel, PlayerState.TIME_OUT);
    }

    @Override
    public void onVideoSizeChange(int width, int height, int videoWidth) {

    }
}
