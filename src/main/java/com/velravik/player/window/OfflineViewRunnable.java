/*
 * Shows a centered offline notice over the attacher. On the first run it builds a half-transparent
 * black TextView with white text and a drawable above the text, stores it in the attacher's
 * tipView field and adds it. Each run then makes that view visible.
 */
package com.velravik.player.window;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velravik.player.R;

class OfflineViewRunnable implements Runnable {
    final String text;
    final Attacher attacher;

    OfflineViewRunnable(Attacher attacher, String text) {
        this.text = text;
        this.attacher = attacher;
    }

    @Override
    public void run() {
        // WaitingViewRunnable also fills tipView, so when the view already exists this run only
        // shows it and leaves its text and icon unchanged.
        if (attacher.tipView == null) {
            attacher.tipView = new TextView(attacher.getContext());
            attacher.tipView.setGravity(Gravity.CENTER);
            attacher.tipView.setBackgroundColor(Color.BLACK);
            Drawable preRecord = attacher.getResources().getDrawable(
                    R.drawable.ic_shebeilixian);
            // setCompoundDrawables draws with whatever bounds are set, so they are fixed here at
            // the drawable's minimum size.
            preRecord.setBounds(0, 0, preRecord.getMinimumWidth(),
                    preRecord.getMinimumHeight());
            attacher.tipView.setCompoundDrawables(null, preRecord, null, null);
            attacher.tipView.setTextColor(Color.WHITE);
            attacher.tipView.setTextSize(14);
            attacher.tipView.setText(text);
            attacher.tipView.setAlpha(0.5f);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            params.setMargins(2, 2, 2, 2);
            attacher.tipView.setLayoutParams(params);
            attacher.addView(attacher.tipView);
        }
        attacher.tipView.setVisibility(View.VISIBLE);
    }
}
