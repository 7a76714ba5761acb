/*
 * Deletes the plan at the given planList position, writes the merged allPlans into the activity's
 * settings and refreshes the adapter.
 */
package com.garviza.video.plugin.setting.safeguard;

import com.garviza.foundation.logger.Log;

class PlanDeleteListener implements SafeguardPlanAdapter.OnDeleteListener {
    final SafeGuardPlanActivity activity;

    PlanDeleteListener(SafeGuardPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(int position) {
        Log.e("SAFEGUARD", "position: "+position);
        // Taking planList out of allPlans and adding it back afterwards drops the deleted plan
        // without leaving duplicates behind.
        activity.allPlans.removeAll(activity.planList);
        activity.planList.remove(position);
        activity.allPlans.addAll(activity.planList);
        activity.safeGuardDetail.setGuardPlen(activity.allPlans);
        activity.planAdapter.notifyDataSetChanged();
        activity.planAdapter.onPlanDeleted();
    }
}
