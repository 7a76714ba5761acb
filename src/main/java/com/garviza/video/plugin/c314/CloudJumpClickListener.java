/*
 * Debounced click handler built with SpecialVideoFragment2's view binding.
 * DebouncingOnClickListener drops rapid repeat taps, and each accepted tap calls the fragment's
 * onClickCloudJump.
 */
package com.garviza.video.plugin.c314;

import com.garviza.video.plugin.specialvideo.SpecialVideoFragment2;
import com.garviza.video.plugin.specialvideo.SpecialVideoFragment2_ViewBinding;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class CloudJumpClickListener extends DebouncingOnClickListener {
    final SpecialVideoFragment2_ViewBinding binding;
    final SpecialVideoFragment2 fragment;

    public CloudJumpClickListener(SpecialVideoFragment2_ViewBinding specialVideoFragment2_ViewBinding, SpecialVideoFragment2 specialVideoFragment2) {
        this.binding = specialVideoFragment2_ViewBinding;
        this.fragment = specialVideoFragment2;
    }

    /**
     * The tapped view is not passed on; the fragment alone decides what the jump does.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onClickCloudJump();
    }
}
