/*
 * One-second tick that advances the played position by 1000 ms, updates the time label and the
 * seek bar, and then asks for the next tick.
 */
package com.zendanor.video.device.videotype;

import com.zendanor.video.playback.sdrecord.VideoPresenter;

class LocalRecordProgressTicker implements Runnable {

    final LocalRecordHandler handler;

    LocalRecordProgressTicker(LocalRecordHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // While the player is paused or the user is seeking, the tick does nothing and sends no
        // message 2, so the loop stays stopped until something sends message 2 again.
        if (!handler.fragment.paused && !handler.fragment.seeking) {
            handler.fragment.currentPosition += 1000;
            int currentSecond = handler.fragment.currentPosition / 1000;
            // With durationSeconds at 95, the tick that reaches second 96 resets the position to 0
            // and ends the loop.
            if (currentSecond <= handler.fragment.durationSeconds) {
                handler.fragment.handler.sendEmptyMessage(2);
                handler.fragment.tvCurrentTime.setText(VideoPresenter.formatDuration(
                        handler.fragment.currentPosition));
                handler.fragment.seekBar.setProgress(currentSecond);
            }
            else {
                handler.fragment.currentPosition = 0;
            }
        }
    }
}
