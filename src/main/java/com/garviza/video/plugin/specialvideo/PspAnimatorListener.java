/*
 * Finishes opening the fragment's psp panel when its animation ends. It shows or hides the point
 * list depending on whether any points exist, then lets the panel size itself to its content.
 * Start, cancel and repeat callbacks do nothing.
 */
package com.garviza.video.plugin.specialvideo;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

class PspAnimatorListener implements Animator.AnimatorListener {
    final SpecialVideoFragment fragment;

    PspAnimatorListener(SpecialVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator boardAnimation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // With zero points the list is hidden and the tip is left as it was; with one or more,
        // both the tip and the list are shown.
        if (0 == fragment.pspPoints.size()) {
            fragment.pspRecyclerView.setVisibility(View.GONE);
        } else {
            fragment.tvPspMostTip.setVisibility(View.VISIBLE);
            fragment.pspRecyclerView.setVisibility(View.VISIBLE);
        }
        // opened, the panel takes the height of what it holds (the points' tiles with their names)
        fragment.pspControlRl.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Changing the height field alone does not relayout; requestLayout makes the WRAP_CONTENT
        // height take effect.
        fragment.pspControlRl.requestLayout();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
