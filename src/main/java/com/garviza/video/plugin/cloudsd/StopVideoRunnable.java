package com.garviza.video.plugin.cloudsd;

import android.view.View;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.velravik.player.listener.PlayerState;

/**
 * Stops playback and hides the play controls. Does nothing unless the video is running.
 */
class StopVideoRunnable implements Runnable {
    final SpecialCloudAndSDFragment1 fragment;
    final boolean resumeFlag;

    StopVideoRunnable(SpecialCloudAndSDFragment1 fragment, boolean resumeFlag) {
        this.fragment = fragment;
        this.resumeFlag = resumeFlag;
    }

    @Override
    public void run() {
        if (fragment.videoRunning) {
            fragment.presenter.stopPlayback();
            fragment.presenter.setPlayControls(false, resumeFlag);
            // Audio is stopped only when the player is RUNNING, and audioPaused marks that case.
            if (fragment.playerState == PlayerState.RUNNING) {
                fragment.audioPaused = true;
                fragment.presenter.stopAudio();
                Log.d("CloudAndSDFrag1", "stopAudio");
            }
            Log.d("CloudAndSDFrag1", "onStopVideo");
            fragment.btnStopVideo.setImageResource(R.drawable.icon_start);
            fragment.btnStopVideo.setVisibility(View.GONE);
            fragment.rlPortraitCmd.setVisibility(View.GONE);
            fragment.rlLandVideoCmd.setVisibility(View.GONE);
            fragment.stopVideoTime = System.currentTimeMillis();
        }
    }
}
