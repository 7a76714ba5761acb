/*
 * Connects a BubbleSeekBar to a VolumeDialog: each snapped change is copied into currentVolume and
 * shown, the value at drag start is saved as lastVolume, and when the drag ends the dialog's
 * listener, if set, receives the final currentVolume once.
 */
package com.garviza.video.plugin.c314.setting.volume;

import com.velravik.sdk.utils.LogUtil;

class VolumeSeekListener implements BubbleSeekBar.BubbleSeekBarListener {

    final VolumeDialog dialog;

    VolumeSeekListener(VolumeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onProgressChanged(BubbleSeekBar seekBar, int progress) {
        // Logs the previous value, which is overwritten on the next line.
        LogUtil.d(VolumeDialog.TAG, "onProgressChanged currentVolume = " + dialog.currentVolume);
        dialog.currentVolume = progress;
        dialog.updateVolumeText();
    }

    @Override
    public void onStartTrackingTouch(BubbleSeekBar seekBar) {
        dialog.lastVolume = seekBar.getProgress();
        LogUtil.d(VolumeDialog.TAG, "onStartTrackingTouch lastVolume = " + dialog.lastVolume);
    }

    @Override
    public void onStopTrackingTouch(BubbleSeekBar seekBar) {
        LogUtil.d(VolumeDialog.TAG, "onStopTrackingTouch lastVolume = " + dialog.lastVolume + " currentVolume = " + dialog.currentVolume);
        if (dialog.callback != null) {
            dialog.callback.onVolumeChanged(dialog, dialog.currentVolume);
        }
    }
}
