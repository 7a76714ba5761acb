package com.garviza.video.plugin.specialvideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife click listener for the landscape control. It passes a debounced click to the
 * fragment's onClickScreenshot, the same handler as the portrait screenshot button.
 */
class LandScreenshotClickListener extends DebouncingOnClickListener {
    final SpecialVideoFragment_ViewBinding binding;
    final SpecialVideoFragment fragment;

    LandScreenshotClickListener(SpecialVideoFragment_ViewBinding binding, SpecialVideoFragment target) {
        this.binding = binding;
        this.fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickScreenshot();
    }
}
