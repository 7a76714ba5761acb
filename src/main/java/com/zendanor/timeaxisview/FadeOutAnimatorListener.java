/*
 * Animator listener for an item's fade-out: on end or cancel it clears the item's animator, asks
 * the owning time-axis view to remove the item's view, and restores that view's alpha to fully
 * opaque.
 */
package com.zendanor.timeaxisview;

import android.animation.Animator;
import android.view.View;

class FadeOutAnimatorListener implements Animator.AnimatorListener {
    final View itemView;
    final VideoTimeAxisView timeAxisView;
    final TimelineItem item;

    FadeOutAnimatorListener(VideoTimeAxisView owner, TimelineItem instant, View view) {
        this.timeAxisView = owner;
        this.item = instant;
        this.itemView = view;
    }

    public void onAnimationStart(Animator animation) {
    }

    public void onAnimationCancel(Animator animation) {
        this.item.animator = null;
        this.timeAxisView.removeItemView(this.item);
        // Alpha is reset so the view object is not left transparent after it is removed.
        this.itemView.setAlpha(1.0f);
    }

    public void onAnimationEnd(Animator animation) {
        this.item.animator = null;
        this.timeAxisView.removeItemView(this.item);
        this.itemView.setAlpha(1.0f);
    }

    public void onAnimationRepeat(Animator animation) {
    }
}
