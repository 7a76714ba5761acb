/*
 * Hides the text view and frame layout passed in at construction with one click. GONE, unlike
 * INVISIBLE, also frees the space they took in the layout.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

class HideViewsClickListener implements View.OnClickListener {
    final SpecialVideoFragment2 fragment;
    final TextView text;
    final FrameLayout layout;

    HideViewsClickListener(SpecialVideoFragment2 fragment, TextView text, FrameLayout layout) {
        this.fragment = fragment;
        this.text = text;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        text.setVisibility(View.GONE);
        layout.setVisibility(View.GONE);
    }
}
