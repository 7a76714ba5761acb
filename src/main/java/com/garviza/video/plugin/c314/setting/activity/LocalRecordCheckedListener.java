/*
 * Shows or hides the localRl panel to match the local-record switch. It then stores the switch
 * state in the loaded record plan and applies that plan to the device.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;
import android.widget.CompoundButton;

class LocalRecordCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final LocalRecordManageActivityDZ01 activity;

    LocalRecordCheckedListener(LocalRecordManageActivityDZ01 activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            activity.localRl.setVisibility(View.VISIBLE);
        } else {
            activity.localRl.setVisibility(View.GONE);
        }
        // The panel updates even if no plan has loaded yet. Unless both recordPlan and
        // recordPlanController are set, nothing is sent.
        if (activity.recordPlan != null && activity.recordPlanController != null) {
            activity.recordPlan.setOpen(checked);
            activity.recordPlanController.applyPlans(activity.recordPlan, activity.deviceId, 1);
        }
    }
}
