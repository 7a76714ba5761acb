/*
 * Click handler that acts only when the activity has both a presenter and a device id: it calls
 * isLightColor(0), then asks the presenter to fetch that device's cruise plan.
 */
package com.garviza.video.plugin.setting.cruise;

import android.view.View;

class CruisePlanClickListener implements View.OnClickListener {
    final CruisePlanActivity activity;

    CruisePlanClickListener(CruisePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.presenter != null && activity.deviceId != null) {
            activity.isLightColor(0);
            activity.presenter.fetchCruisePlan(activity.deviceId, 1);
        }
    }
}
