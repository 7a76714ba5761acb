/*
 * Applies the final visibility once an animation on the view ends: VISIBLE when the flag is true,
 * otherwise GONE rather than INVISIBLE, so the hidden view gives up its layout space. Animation
 * start and repeat are ignored.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;
import android.view.animation.Animation;

class ViewVisibilityAnimationListener implements Animation.AnimationListener {
    final SpecialVideoFragment fragment;
    final View view;
    final boolean visible;

    ViewVisibilityAnimationListener(SpecialVideoFragment specialvideofragment, View view1, boolean flag) {
        fragment = specialvideofragment;
        view = view1;
        visible = flag;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
