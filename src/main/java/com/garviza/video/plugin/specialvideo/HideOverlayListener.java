/*
 * Closes an overlay when its view is clicked by hiding both the given RelativeLayout and
 * FrameLayout.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

class HideOverlayListener implements View.OnClickListener {
    final SpecialVideoFragment2 fragment;
    final RelativeLayout layout;
    final FrameLayout frame;

    HideOverlayListener(SpecialVideoFragment2 fragment, RelativeLayout layout, FrameLayout frame) {
        this.fragment = fragment;
        this.layout = layout;
        this.frame = frame;
    }

    @Override
    public void onClick(View v) {
        // GONE, unlike INVISIBLE, also frees the space the views held, so the surrounding layout
        // collapses over them.
        layout.setVisibility(View.GONE);
        frame.setVisibility(View.GONE);
    }
}
