/*
 * Watches user drags on the playback seek bar. It raises the controller's isDragging flag while
 * the thumb is held, and on release converts the bar position to milliseconds and asks the event
 * callback to seek.
 */
package com.garviza.video.plugin.camera.player.view;

import android.widget.SeekBar;

import com.garviza.foundation.logger.Log;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final PlayerControllerView controllerView;

    SeekBarListener(PlayerControllerView controllerView) {
        this.controllerView = controllerView;
    }

    /**
     * Positions during a drag are ignored. Only the release position causes a seek.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The flag stays true until onStopTrackingTouch clears it.
        controllerView.isDragging = true;
    }

    // 手动拖拽结束，更新播放时间(进度)
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        controllerView.isDragging = false;

        // Progress is treated as seconds, so 75 becomes 75000 ms. The 1000L literal makes the
        // product a long.
        long playTime = seekBar.getProgress() * 1000L;
        Log.d("PlayerControllerView", "seekBar onStopTrackingTouch progressMillis=" + playTime);
        // The seek is skipped when no callback is attached, but isDragging has already been
        // cleared.
        if (controllerView.eventCallback != null) {
            controllerView.eventCallback.seekTo(playTime);
        }
    }
}
