/*
 * Logs, then sets sleepRl to GONE and straight back to VISIBLE, so the layout ends up visible.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.garviza.foundation.logger.Log;

class SleepTipRunnable implements Runnable {
    final SpecialVideoFragment fragment;

    SleepTipRunnable(SpecialVideoFragment specialVideoFragment) {
        fragment = specialVideoFragment;
    }

    @Override
    public void run() {
        Log.i("SpecialVideoFragment", "onClickOpenTip  500");
        fragment.sleepRl.setVisibility(View.GONE);
        fragment.sleepRl.setVisibility(View.VISIBLE);
    }
}
