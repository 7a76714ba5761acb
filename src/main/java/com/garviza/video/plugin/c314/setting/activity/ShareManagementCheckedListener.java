/*
 * Sends the share permission switch value to the presenter with code 1005 for the activity's
 * device.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.widget.CompoundButton;

class ShareManagementCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final ShareManagementActivity activity;

  ShareManagementCheckedListener(ShareManagementActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton checkBox, boolean value) {
    // If either the presenter or the device id is still null, the change is silently ignored.
    if (activity.presenter != null && activity.deviceId != null) {
      activity.presenter.setSharePermission(1005, activity.deviceId, value, 1);
    }
  }
}
