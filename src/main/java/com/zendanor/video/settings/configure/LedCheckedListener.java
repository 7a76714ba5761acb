/*
 * Sends each LED switch change to the activity's LED presenter for the current device, mapping
 * checked to 1 and unchecked to 0; setLevel reads these same values back.
 */
package com.zendanor.video.settings.configure;

import android.widget.CompoundButton;

class LedCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final ConfigureActivity activity;

  LedCheckedListener(ConfigureActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    activity.ledPresenter.setLedStatus(activity.deviceId, isChecked ? 1 : 0);
  }
}
