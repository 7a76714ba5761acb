/*
 * Lets the user seek. A drag turns the bar's seconds into milliseconds and seeks the player, and
 * the start and stop of a touch stop and restart the tick loop.
 */
package com.zendanor.video.device.videotype;

import android.widget.SeekBar;

class LocalRecordSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final LocalRecordFragment fragment;

    LocalRecordSeekBarListener(LocalRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Progress is counted in seconds, so progress 30 seeks to 30000 ms. Progress set by
            // the ticker does not come from the user, so it is skipped here.
            fragment.currentPosition = progress * 1000;
            fragment.sPlayer.seekTo(fragment.currentPosition);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // While seeking is true, the ticker skips its update and does not schedule the next one.
        fragment.seeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        fragment.seeking = false;
        // Drops the tick still queued from before the touch, so only the chain started here runs.
        fragment.handler.removeCallbacksAndMessages(null);
        fragment.handler.sendEmptyMessage(2);
    }
}
