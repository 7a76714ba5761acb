/*
 * Opens the detail screen for a tapped plan. It reads the row's RecordPlan from the list's
 * PlanAdapter and passes the plan, its record number, the device id and the plan type to
 * SdPlanActivity.start.
 */
package com.garviza.video.plugin.c314.setting.sd_manage;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.garviza.video.plugin.c314.setting.sd_manage.sd_plan.SdPlanActivity;
import com.velravik.sdk.device.bean.RecordPlan;

class PlanItemClickListener implements AdapterView.OnItemClickListener {

    final SdManageActivity activity;

    PlanItemClickListener(SdManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListAdapter adapter = activity.sdPlanLv.getAdapter();
        // With any other adapter, or none, the tap does nothing. The item at the position is cast
        // to RecordPlan.
        if (adapter != null && adapter instanceof SdManageActivity.PlanAdapter) {
            Object object = ((SdManageActivity.PlanAdapter) adapter).getItem(position);
            RecordPlan plan = (RecordPlan) object;
            SdPlanActivity.start(activity, activity.deviceId, plan
                    , plan.getRecord_no(), activity.sdPlanType);
        }
    }
}
