/*
 * Handler for SpecialVideoFragment2 that runs onClickReturnToLive. DebouncingOnClickListener
 * discards a tap that follows another before it has been processed, so there is one call per
 * accepted tap.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReturnToLiveClickListener extends DebouncingOnClickListener {
    final SpecialVideoFragment2_ViewBinding binding;
    final SpecialVideoFragment2 fragment;

    ReturnToLiveClickListener(SpecialVideoFragment2_ViewBinding binding, SpecialVideoFragment2 fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickReturnToLive();
    }
}
