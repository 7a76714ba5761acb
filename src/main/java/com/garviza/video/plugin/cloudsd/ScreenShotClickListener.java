/*
 * Sends a debounced screenshot click to the fragment's onClickScreenShot.
 */
package com.garviza.video.plugin.cloudsd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScreenShotClickListener extends DebouncingOnClickListener {
    final SpecialCloudAndSDFragment1_ViewBinding binding;
    final SpecialCloudAndSDFragment1 fragment;

    ScreenShotClickListener(SpecialCloudAndSDFragment1_ViewBinding binding, SpecialCloudAndSDFragment1 fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Debouncing suppresses rapid repeat taps, so a double tap does not take two screenshots.
        this.fragment.onClickScreenShot();
    }
}
