/*
 * Drives the height animation of the fragment's direction panel: on each animator frame it reads
 * the current integer value as dp, converts it to pixels and writes it into the panel's layout
 * params.
 */
package com.garviza.video.plugin.specialvideo;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import app.VelravikApplication;

import com.zendanor.video.util.DensityUtil;

class DirectionHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SpecialVideoFragment fragment;

    DirectionHeightUpdateListener(SpecialVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, as ValueAnimator.ofInt does; a float animator
        // would make this cast throw ClassCastException.
        int height = (Integer) animation.getAnimatedValue();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fragment.directionRl.getLayoutParams();
        layoutParams.height = DensityUtil.dp2px(VelravikApplication.getInstance().getContext(), height);
        // Setting the params back triggers a new layout pass, which the height field change alone
        // would not do.
        fragment.directionRl.setLayoutParams(layoutParams);
    }
}
