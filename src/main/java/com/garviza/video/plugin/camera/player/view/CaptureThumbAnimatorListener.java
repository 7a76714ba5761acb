package com.garviza.video.plugin.camera.player.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends the delayed fade of the capture thumbnail: a fade that runs out takes the thumbnail off
 * the screen and disables it; a cancelled fade (a new capture) leaves the thumbnail to showTitle.
 */
class CaptureThumbAnimatorListener extends AnimatorListenerAdapter {
    final PlayerControllerView view;
    private boolean cancelled;

    CaptureThumbAnimatorListener(PlayerControllerView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        cancelled = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (cancelled || view.captureThumbRl == null) {
            return;
        }
        view.captureThumbRl.setVisibility(View.GONE);
        view.captureThumbRl.setEnabled(false);
        view.captureThumb.setEnabled(false);
    }
}
