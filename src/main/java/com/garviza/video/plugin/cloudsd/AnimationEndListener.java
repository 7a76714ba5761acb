/*
 * Once an animation ends, hides the activity's capture thumbnail background and clears its
 * capture-thumbnail click listener. The thumbnail is then neither shown nor reachable through that
 * listener.
 */
package com.garviza.video.plugin.cloudsd;

import android.animation.Animator;
import android.view.View;

import android.animation.AnimatorListenerAdapter;

class AnimationEndListener extends AnimatorListenerAdapter {
   final SpecialCloudAndSDActivity activity;

   AnimationEndListener(SpecialCloudAndSDActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      super.onAnimationEnd(animator);
      this.activity.rlCaptureThumbBg.setVisibility(View.GONE);
      this.activity.captureThumbClickListener = null;
   }
}
