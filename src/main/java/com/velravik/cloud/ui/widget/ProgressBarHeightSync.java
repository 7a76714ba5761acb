/*
 * Copies the bar's current height onto its progressView's layout params and reapplies them; the
 * cast requires those params to be RelativeLayout.LayoutParams.
 */
package com.velravik.cloud.ui.widget;

import android.widget.RelativeLayout;

class ProgressBarHeightSync implements Runnable {
    final ProgressBarDeterminate progressBar;

    ProgressBarHeightSync(ProgressBarDeterminate progressBar) {
        this.progressBar = progressBar;
    }

    public void run() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) progressBar.progressView.getLayoutParams();
        lp.height = progressBar.getHeight();
        progressBar.progressView.setLayoutParams(lp);
    }
}
