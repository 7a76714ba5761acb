/*
 * Carries one player-state object from onPlayerState to the main looper and shows it through
 * showPlayInfo; this is skipped when the presenter has no playback view.
 */
package com.zendanor.video.playback.sdrecord;

import com.velravik.player.bean.SdRecordDevice;

class PlayerStateRunnable implements Runnable {
    final CloudAndSdPresenter presenter;
    final SdRecordDevice playerState;

    PlayerStateRunnable(CloudAndSdPresenter presenter, SdRecordDevice playerState) {
        this.presenter = presenter;
        this.playerState = playerState;
    }

    @Override
    public void run() {
        if (this.presenter.baseView != null) {
            this.presenter.baseView.showPlayInfo(this.playerState);
        }

    }
}
