/*
 * Routes events from the DVKit setting item to the activity's presenter, and skips them while the
 * device id or the presenter is null.
 */
package com.garviza.video.plugin.c314.setting.dvkit;

import com.garviza.video.plugin.setting.widget.SwitchableSettingItem;

class DvKitItemListener implements SwitchableSettingItem.SwitchEventListener {
    final DeviceDvKitManageActivity activity;

    DvKitItemListener(DeviceDvKitManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitchChanged(SwitchableSettingItem item, boolean isChecked) {
        if (activity.deviceId != null && activity.presenter != null) {
            // Channel 1 matches the activity's CHANNEL_NO; the new checked state becomes the
            // requested status.
            activity.presenter.setDvKitStatus(1, activity.deviceId, isChecked);
        }
    }

    @Override
    public void onItemClicked(SwitchableSettingItem item) {
        if (activity.deviceId != null && activity.presenter != null) {
            // A tap on the item fetches the status again instead of changing it.
            activity.presenter.getDvKitStatus(1, activity.deviceId);
        }
    }
}
