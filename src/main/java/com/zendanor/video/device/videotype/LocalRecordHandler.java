/*
 * Drives the local record progress display. Message 1 reads the player's duration and sets up the
 * total-time label and the seek bar, and message 2 schedules a one-second progress tick.
 */
package com.zendanor.video.device.videotype;

import android.os.Handler;
import android.os.Message;

import com.zendanor.video.playback.sdrecord.VideoPresenter;

class LocalRecordHandler extends Handler {
    final LocalRecordFragment fragment;

    /**
     * No looper is passed, so the handler uses the looper of the thread that constructs it.
     */
    LocalRecordHandler(LocalRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                int duration = fragment.sPlayer.getDuration();
                fragment.tvTotalTime.setText(VideoPresenter.formatDuration(duration));
                // The duration is in milliseconds, and the seek bar works in whole seconds. For
                // example, 95500 ms gives a maximum of 95.
                fragment.durationSeconds = duration / 1000;
                fragment.seekBar.setMax(fragment.durationSeconds);
                fragment.handler.sendEmptyMessage(2);
                break;
            case 2:
                // Each tick sends message 2 again while playback continues, which forms a
                // one-second loop.
                fragment.handler.postDelayed(new LocalRecordProgressTicker(this), 1000);
                break;
        }
    }
}
