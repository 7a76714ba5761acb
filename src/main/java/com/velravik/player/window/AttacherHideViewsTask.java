/*
 * Hides the attacher's retry layout, loading view, thumbnail, tip and hint, skipping any that are
 * null. GONE also frees their layout space. As a Runnable it can be run later, apart from the code
 * that created the views.
 */
package com.velravik.player.window;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class AttacherHideViewsTask implements Runnable {

    final Attacher attacher;

    AttacherHideViewsTask(Attacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public void run() {
        RelativeLayout retryLayout = attacher.retryLayout;
        if (retryLayout != null) {
            retryLayout.setVisibility(View.GONE);
        }
        View loadingView = attacher.loadingView;
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        ImageView thumbnailView = attacher.thumbnailView;
        if (thumbnailView != null) {
            thumbnailView.setVisibility(View.GONE);
        }
        TextView tipView = attacher.tipView;
        if (tipView != null) {
            tipView.setVisibility(View.GONE);
        }
        TextView hintView = attacher.hintView;
        if (hintView != null) {
            hintView.setVisibility(View.GONE);
        }
    }
}
