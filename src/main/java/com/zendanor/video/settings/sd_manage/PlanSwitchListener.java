/*
 * Reacts to a plan row's switch being turned off by marking that RecordPlan closed in the
 * adapter's list and passing it to the adapter's setPlanOpen.
 */
package com.zendanor.video.settings.sd_manage;

import android.widget.CompoundButton;

import com.velravik.sdk.device.bean.RecordPlan;

class PlanSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final SdManageActivity.PlanAdapter adapter;

    PlanSwitchListener(SdManageActivity.PlanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            // The switch's tag must hold the row's Integer index into adapter.plans; the cast
            // unboxes it.
            int i = (int) buttonView.getTag();
            RecordPlan item = adapter.plans.get(i);
            item.setStatus_open(isChecked);
            adapter.setPlanOpen(item, isChecked);
        }
    }
}
