/*
 * Stops video playback unless the fragment is already marked stopped. It releases the presenter,
 * leaves fullscreen, stops running audio, hides the play button and both command bars, and stamps
 * the stop time.
 */
package com.garviza.video.plugin.cloudsd;

import android.view.View;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.velravik.player.listener.PlayerState;

class StopVideoRunnable implements Runnable {
    final SpecialCloudAndSDFragment1 fragment;
    final boolean resumeFlag;

    StopVideoRunnable(SpecialCloudAndSDFragment1 fragment, boolean resumeFlag) {
        this.fragment = fragment;
        this.resumeFlag = resumeFlag;
    }

    @Override
    public void run() {
        // This run never sets videoStopped itself, so repeated runs repeat the release while the
        // flag stays false.
        if (!fragment.videoStopped) {
            fragment.presenter.release();
            fragment.presenter.setFullscreen(false, resumeFlag);
            // Audio is stopped only when it is RUNNING, and pendingAudioResume marks that case.
            if (fragment.audioState == PlayerState.RUNNING) {
                fragment.pendingAudioResume = true;
                fragment.presenter.stopPlay();
                Log.d("CloudAndSDFrag1", "stopAudio");
            }
            Log.d("CloudAndSDFrag1", "onStopVideo");
            fragment.btnStopVideo.setImageResource(R.drawable.icon_start);
            fragment.btnStopVideo.setVisibility(View.GONE);
            fragment.rlPortraitCmd.setVisibility(View.GONE);
            fragment.rlLandVideoCmd.setVisibility(View.GONE);
            // stopVideoTime holds the wall-clock milliseconds of this stop.
            fragment.stopVideoTime = System.currentTimeMillis();
        }
    }
}
