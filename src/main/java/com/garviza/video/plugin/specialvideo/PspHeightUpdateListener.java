/*
 * Animates the psp control panel's height: on each animation frame the animator's current Integer
 * value, read as dp, is converted to pixels and set as the panel's layout height.
 */
package com.garviza.video.plugin.specialvideo;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import app.VelravikApplication;

import com.zendanor.video.util.DensityUtil;

class PspHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SpecialVideoFragment fragment;

    PspHeightUpdateListener(SpecialVideoFragment specialvideofragment) {
        fragment = specialvideofragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueanimator) {
        // The animator must produce Integer values, as an ofInt animator does; other value types
        // fail this cast.
        int v = (Integer) valueanimator.getAnimatedValue();
        // The cast requires the panel's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) fragment.pspControlRl.getLayoutParams();
        layoutparams.height = DensityUtil.dp2px(VelravikApplication.get().getContext(),
                v);
        fragment.pspControlRl.setLayoutParams(layoutparams);
    }
}
