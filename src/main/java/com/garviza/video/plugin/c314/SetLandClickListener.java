/*
 * Debounced click handler built with SpecialVideoFragment's view binding that calls the fragment's
 * onClickSetLand. It targets the same method as SetLandTapListener, so two bound views can trigger
 * the same action.
 */
package com.garviza.video.plugin.c314;

import com.garviza.video.plugin.specialvideo.SpecialVideoFragment;
import com.garviza.video.plugin.specialvideo.SpecialVideoFragment_ViewBinding;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class SetLandClickListener extends DebouncingOnClickListener {
    final SpecialVideoFragment_ViewBinding binding;
    final SpecialVideoFragment fragment;

    public SetLandClickListener(SpecialVideoFragment_ViewBinding specialVideoFragment_ViewBinding, SpecialVideoFragment specialVideoFragment) {
        this.binding = specialVideoFragment_ViewBinding;
        this.fragment = specialVideoFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClickSetLand();
    }
}
