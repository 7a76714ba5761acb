package com.zendanor.video.device.videotype;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends the delayed fade of the screenshot / record preview: when the fade runs to its end the
 * view is hidden and its alpha restored for the next show; a cancelled fade leaves it visible.
 */
class ButtonFadeOutListener extends AnimatorListenerAdapter {
    final CloudAndSdFragment fragment;
    final View view;
    private boolean cancelled;

    ButtonFadeOutListener(CloudAndSdFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
        view.setAlpha(1.0f);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (cancelled) {
            return;
        }
        view.setVisibility(View.GONE);
        view.setAlpha(1.0f);
    }
}
