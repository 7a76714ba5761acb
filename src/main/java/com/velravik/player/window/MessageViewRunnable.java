/*
 * Shows a centered, half-transparent black label with white text over the attacher's content. The
 * first run builds the TextView from a string resource and adds it to the attacher, and every run
 * makes it visible.
 */
package com.velravik.player.window;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

class MessageViewRunnable implements Runnable {

    private final int textResId;
    private final Attacher attacher;

    MessageViewRunnable(Attacher attacher, int textResId) {
        this.attacher = attacher;
        this.textResId = textResId;
    }

    @Override
    public void run() {
        // The view is built once and kept in the attacher's hintView field, so a later runnable
        // with a different textResId only re-shows the existing text.
        if (attacher.hintView == null) {
            attacher.hintView = new TextView(attacher.getContext());
            attacher.hintView.setGravity(Gravity.CENTER);
            attacher.hintView.setBackgroundColor(Color.BLACK);
            attacher.hintView.setTextColor(Color.WHITE);
            attacher.hintView.setTextSize(14);
            attacher.hintView.setText(textResId);
            attacher.hintView.setAlpha(0.5f);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            params.setMargins(2, 2, 2, 2);
            attacher.hintView.setLayoutParams(params);
            attacher.addView(attacher.hintView);
        }
        attacher.hintView.setVisibility(View.VISIBLE);
    }
}
