package com.garviza.video.plugin.specialvideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to onDismissRlYun; the binding is held but not used.
 */
class DismissYunClickListener extends DebouncingOnClickListener {
    final SpecialVideoFragment_ViewBinding binding;
    final SpecialVideoFragment fragment;

    DismissYunClickListener(SpecialVideoFragment_ViewBinding sspecialVideoFragment_ViewBinding, SpecialVideoFragment specialVideoFragment2) {
        binding = sspecialVideoFragment_ViewBinding;
        fragment = specialVideoFragment2;
    }

    @Override
    public void doClick(View view) {
        fragment.onDismissRlYun();
    }
}
