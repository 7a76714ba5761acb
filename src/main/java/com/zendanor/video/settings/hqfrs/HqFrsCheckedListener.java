/*
 * Turns a switch toggle into a face recognition state request for the activity's device, sent
 * through the activity's presenter: 1 when checked, 0 when unchecked.
 */
package com.zendanor.video.settings.hqfrs;

import android.widget.CompoundButton;

class HqFrsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final HqFrsActivity activity;

    HqFrsCheckedListener(HqFrsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            activity.presenter.setFRSState(activity.deviceId, 1);
        } else {
            activity.presenter.setFRSState(activity.deviceId, 0);
        }
    }
}
