/*
 * Shows a centered waiting notice over the attacher. The first run builds a black TextView with
 * the wait_add_video string and an enlarged drawable above it, stores it in tipView and adds it.
 * Each run makes it visible.
 */
package com.velravik.player.window;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velravik.player.R;

class WaitingViewRunnable implements Runnable {

    private final Attacher attacher;

    WaitingViewRunnable(Attacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public void run() {
        if (attacher.tipView == null) {
            Drawable right = attacher.getResources().getDrawable(R.drawable.ic_wushebei);
            // The bounds double the drawable's minimum size; for example, a 48x48 minimum is drawn
            // at 96x96.
            right.setBounds(0, 0, right.getMinimumWidth() * 2, right.getMinimumHeight() * 2);

            attacher.tipView = new TextView(attacher.getContext());
            attacher.tipView.setGravity(Gravity.CENTER);
            attacher.tipView.setBackgroundColor(Color.BLACK);
            attacher.tipView.setTextColor(Color.WHITE);
            attacher.tipView.setTextSize(14);
            // The text shows this resource color, because it is applied after the white set above.
            attacher.tipView.setTextColor(attacher.getResources().getColor(R.color.textcolor_no_device));
            attacher.tipView.setCompoundDrawables(null, right, null, null);
            attacher.tipView.setText(R.string.wait_add_video);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            params.setMargins(2, 2, 2, 2);
            attacher.tipView.setLayoutParams(params);
            attacher.addView(attacher.tipView);
        }
        attacher.tipView.setVisibility(View.VISIBLE);
    }
}
