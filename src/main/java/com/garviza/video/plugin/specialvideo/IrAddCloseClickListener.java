/*
 * Tap handler that runs SpecialVideoFragment.onClickIRAddClose. Because it extends
 * DebouncingOnClickListener, a second tap landing before the first is handled is discarded instead
 * of calling the fragment twice.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IrAddCloseClickListener extends DebouncingOnClickListener {
    final SpecialVideoFragment_ViewBinding binding;
    final SpecialVideoFragment fragment;

    IrAddCloseClickListener(SpecialVideoFragment_ViewBinding binding, SpecialVideoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickIRAddClose();
    }
}
