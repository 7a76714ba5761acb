/*
 * Animates the height of the fragment's pspControlRl. On each animation frame, the animator's
 * current integer value is converted and written into the view's RelativeLayout params.
 */
package com.garviza.video.plugin.specialvideo;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import app.VelravikApplication;

import com.zendanor.video.util.DensityUtil;

class LayoutHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SpecialVideoFragment fragment;

    LayoutHeightUpdateListener(SpecialVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values, for example from ValueAnimator.ofInt. Float
        // values would make this cast throw.
        int value = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) fragment.pspControlRl.getLayoutParams();
        // The animated number is passed through DensityUtil.dpToPx with the application context
        // before it becomes the pixel height.
        layoutParams.height =
                DensityUtil.dpToPx(VelravikApplication.getInstance().getContext(), value);
        // Changing the params object alone does not trigger a relayout, so setting it again makes
        // the new height take effect on this frame.
        fragment.pspControlRl.setLayoutParams(layoutParams);
    }
}
