/*
 * Debounced click handler that sends a landscape record tap to the fragment's clickRecord.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LandRecordClickListener extends DebouncingOnClickListener {
    final SpecialVideoFragment_ViewBinding binding;
    final SpecialVideoFragment fragment;

    LandRecordClickListener(SpecialVideoFragment_ViewBinding specialVideoFragment_ViewBinding, SpecialVideoFragment specialVideoFragment) {
        this.binding = specialVideoFragment_ViewBinding;
        this.fragment = specialVideoFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.clickRecord();
    }
}
