/*
 * Passes volume dialog events to the device settings activity. Each slider change goes to the
 * activity's volume presenter for its device, with 1 as the second argument, and the dialog's seek
 * bar stays shown. Confirming only dismisses the dialog.
 */
package com.garviza.video.plugin.c314.setting.activity;

import com.garviza.video.plugin.c314.setting.volume.VolumeDialog;

class DeviceVolumeListener implements VolumeDialog.VolumeDialogListener {
    final DeviceSettingActivity activity;

    DeviceVolumeListener(DeviceSettingActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onVolumeChanged(VolumeDialog dialog, int progress) {
        DeviceSettingActivity owner = this.activity;
        owner.volumePresenter.onVolumeSetWithMax(owner.deviceId, 1, progress);
        this.activity.volumeDialog.showSeekBar(true);
    }

    @Override
    public void onVolumeConfirmed(VolumeDialog dialog, int progress) {
        dialog.dismiss();
    }
}
