/*
 * Animator listener that clears an item's animator reference when its animation ends or is
 * cancelled, so the item no longer points at a finished animator; start and repeat events are
 * ignored.
 */
package com.zendanor.timeaxisview;

import android.animation.Animator;

class ClearAnimatorListener implements Animator.AnimatorListener {
    final VideoTimeAxisView timeAxisView;
    final TimelineItem item;

    ClearAnimatorListener(VideoTimeAxisView owner, TimelineItem instant) {
        this.timeAxisView = owner;
        this.item = instant;
    }

    public void onAnimationStart(Animator animation) {
    }

    public void onAnimationCancel(Animator animation) {
        this.item.animator = null;
    }

    public void onAnimationEnd(Animator animation) {
        this.item.animator = null;
    }

    public void onAnimationRepeat(Animator animation) {
    }
}
