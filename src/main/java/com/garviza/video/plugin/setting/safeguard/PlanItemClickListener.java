/*
 * Opens AlarmPlanActivity for the tapped plan, passing the device id, the plan with its list
 * position and plan number, the channel and 92.
 */
package com.garviza.video.plugin.setting.safeguard;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.garviza.video.plugin.c314.setting.safeguard.model.GuardPlan;

class PlanItemClickListener implements AdapterView.OnItemClickListener {
    final SafeGuardPlanActivity activity;

    PlanItemClickListener(SafeGuardPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        ListAdapter adapter = activity.alarmPlanLv.getAdapter();
        // Only a SafeguardPlanAdapter is handled, because its items are cast to GuardPlan; with
        // any other adapter the tap does nothing.
        if (adapter != null && adapter instanceof SafeguardPlanAdapter){
            SafeguardPlanAdapter listAdapter = (SafeguardPlanAdapter)adapter;
            GuardPlan plan = (GuardPlan)listAdapter.getItem(position);
            AlarmPlanActivity.start(activity, activity.deviceId, plan, position, plan.getPlan_num(), activity.channel, 92);
        }
    }
}
