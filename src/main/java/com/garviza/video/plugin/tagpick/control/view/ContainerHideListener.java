package com.garviza.video.plugin.tagpick.control.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Takes the container out of the layout once its hide animation has shrunk it to zero.
 */
class ContainerHideListener extends AnimatorListenerAdapter {
    final PaneContainerView container;
    final View view;

    ContainerHideListener(PaneContainerView container, View view) {
        this.container = container;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
    }
}
