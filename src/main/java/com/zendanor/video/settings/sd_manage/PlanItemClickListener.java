/*
 * Opens SdPlanActivity to edit a tapped record plan. It passes the activity's deviceId and
 * recordChannel together with the plan and its record number. Taps are ignored unless the list's
 * adapter is the activity's PlanAdapter.
 */
package com.zendanor.video.settings.sd_manage;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.velravik.sdk.device.bean.RecordPlan;
import com.zendanor.video.settings.sd_manage.sd_plan.SdPlanActivity;

/**
 * 点击列表项监听
 */
class PlanItemClickListener implements AdapterView.OnItemClickListener {
    final SdManageActivity activity;

    PlanItemClickListener(SdManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListAdapter adapter = activity.sdPlanLv.getAdapter();
        if (adapter == null || !(adapter instanceof SdManageActivity.PlanAdapter)) {
            return;
        }
        // The callback position indexes straight into PlanAdapter's plan list.
        RecordPlan item = (RecordPlan) ((SdManageActivity.PlanAdapter) adapter).getItem(position);
        SdPlanActivity.start(activity, activity.deviceId, item, item.getRecord_no(), activity.recordChannel);
    }
}
