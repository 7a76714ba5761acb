/*
 * Debounced click handler built with SpecialVideoFragment's view binding. Like
 * SetLandClickListener, it routes each accepted tap to the fragment's onClickSetLand, ignoring the
 * tapped view.
 */
package com.garviza.video.plugin.c314;

import com.garviza.video.plugin.specialvideo.SpecialVideoFragment;
import com.garviza.video.plugin.specialvideo.SpecialVideoFragment_ViewBinding;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class SetLandTapListener extends DebouncingOnClickListener {
    final SpecialVideoFragment_ViewBinding binding;
    final SpecialVideoFragment fragment;

    public SetLandTapListener(SpecialVideoFragment_ViewBinding specialVideoFragment_ViewBinding, SpecialVideoFragment specialVideoFragment) {
        this.binding = specialVideoFragment_ViewBinding;
        this.fragment = specialVideoFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClickSetLand();
    }
}
