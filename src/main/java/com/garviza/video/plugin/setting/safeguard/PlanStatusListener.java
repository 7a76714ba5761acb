/*
 * Sets status_open on the toggled planList entry, rebuilds allPlans from planList the same way
 * deletion does, stores it in the settings and redraws the list.
 */
package com.garviza.video.plugin.setting.safeguard;

import com.garviza.foundation.logger.Log;

class PlanStatusListener implements SafeguardPlanAdapter.OnToggleListener {
    final SafeGuardPlanActivity activity;

    PlanStatusListener(SafeGuardPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggle(boolean isChecked, int position) {
        Log.e("SAFEGUARD", "position: "+position);
        // Removing planList before the change and re-adding it after keeps each plan in allPlans
        // only once.
        activity.allPlans.removeAll(activity.planList);
        activity.planList.get(position).setStatus_open(isChecked);
        activity.allPlans.addAll(activity.planList);
        activity.safeGuardDetail.setGuardPlen(activity.allPlans);
        activity.planAdapter.notifyDataSetChanged();
    }
}
