/*
 * Passes volume dialog events to SettingActivity. Each level change sends the new level to the
 * volume presenter, moves the old volume into previousVolume, stores the new level and shows it in
 * the volume text. Confirming hides the seek bar and closes the dialog.
 */
package com.garviza.video.plugin.device.setting;

import com.garviza.video.plugin.c314.setting.volume.VolumeDialog;
import com.velravik.sdk.utils.LogUtil;

class VolumeLevelListener implements VolumeDialog.VolumeDialogListener {
    final SettingActivity activity;

    VolumeLevelListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onVolumeChanged(VolumeDialog volumeDialog, int level) {
        LogUtil.d("SettingActivity", "onVolumeLevelChange " + level);
        this.activity.volumePresenter.onVolumeSetWithMax(this.activity.deviceId, 1, level);
        // Must run before volume is overwritten; if the two lines were swapped, both fields would
        // hold the new level.
        this.activity.previousVolume = this.activity.volume;
        this.activity.volume = level;
        volumeDialog.showSeekBar(true);
        this.activity.tvDeviceVolume.setText(String.valueOf(this.activity.volume));
    }

    @Override
    public void onVolumeConfirmed(VolumeDialog volumeDialog, int level) {
        volumeDialog.showSeekBar(false);
        volumeDialog.dismiss();
    }
}
