/*
 * Reacts to the cloud toggle. Checking it asks the presenter to enable the cloud service, and
 * unchecking asks it to disable it. Both calls pass the activity's device id and the service id
 * captured when the listener was built.
 */
package com.garviza.video.plugin.c314.setting.history;

import android.widget.CompoundButton;

class CloudSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final HistoryActivity activity;
    final String deviceId;

    CloudSwitchListener(HistoryActivity activity, String deviceId) {
        this.activity = activity;
        this.deviceId = deviceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The activity sets this flag before it flips the switch back itself. That one callback is
        // swallowed and the flag is cleared, so the revert sends no new request.
        if (this.activity.suppressSwitchEvent) {
            this.activity.suppressSwitchEvent = false;
        } else if (isChecked) {
            this.activity.presenter.enableCloud(66, this.activity.deviceId, this.deviceId);
        } else {
            this.activity.presenter.disableCloud(77, this.activity.deviceId, this.deviceId);
        }

    }
}
