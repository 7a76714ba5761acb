/*
 * Forwards a debounced click on a bound view to the H5WebViewActivity's back handler, with the
 * ButterKnife base class dropping rapid repeat taps before doClick runs.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final H5WebViewActivity_ViewBinding binding;
    final H5WebViewActivity activity;

    BackClickListener(H5WebViewActivity_ViewBinding binding, H5WebViewActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClickBack();
    }
}
