/*
 * Runnable that, once playback has started, releases the player and leaves fullscreen, passing
 * forceReload through; before isPlayStarted is set it does nothing.
 */
package com.zendanor.video.device.videotype;

import com.velravik.player.listener.PlayerState;

class CloudAndSdRefreshRunnable implements Runnable {
    final CloudAndSdFragment cloudFragment;
    final boolean forceReload;

    CloudAndSdRefreshRunnable(CloudAndSdFragment cloudFragment, boolean forceReload) {
        this.cloudFragment = cloudFragment;
        this.forceReload = forceReload;
    }

    @Override
    public void run() {
        if (cloudFragment.isPlayStarted) {
            cloudFragment.presenter.release();
            cloudFragment.presenter.setFullscreen(false, forceReload);
            // Only running audio sets needRestartPlay and stops play, and the flag is set before
            // stopPlay is called.
            if (cloudFragment.audioState == PlayerState.RUNNING) {
                cloudFragment.needRestartPlay = true;
                cloudFragment.presenter.stopPlay();
            }
        }
    }
}
