/*
 * Animator frame callback that resizes the fragment's direction panel. It reads each animated
 * integer as a height in dp, converts it to pixels for the current density, and writes it back
 * into the panel's RelativeLayout params.
 */
package com.garviza.video.plugin.specialvideo;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import app.VelravikApplication;

import com.zendanor.video.util.DensityUtil;

class DirectionHideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SpecialVideoFragment fragment;

    DirectionHideUpdateListener(SpecialVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, as ofInt does. A float animator would fail
        // this cast.
        int valueOf = ((Integer) animation.getAnimatedValue()).intValue();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.fragment.directionRl.getLayoutParams();
        layoutParams.height = DensityUtil.dpToPx(VelravikApplication.getInstance().getContext(), valueOf);
        // setLayoutParams is needed to trigger a new layout. Changing the height field alone would
        // not redraw the panel.
        this.fragment.directionRl.setLayoutParams(layoutParams);
    }
}
