/*
 * Handles each plan row's on/off switch. Turning a plan on marks it open and saves it through the
 * adapter straight away. Turning it off first shows a confirmation dialog, whose
 * CloseConfirmCallback does the save or restores the switch. The button's tag must hold the row's
 * index in the adapter's plans.
 */
package com.garviza.video.plugin.c314.setting.sd_manage;

import android.widget.CompoundButton;
import android.widget.Switch;

import com.garviza.video.plugin.R;
import com.velravik.sdk.device.bean.RecordPlan;
import com.zendanor.video.dialog.CommonDialog;

class PlanSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SdManageActivity.PlanAdapter adapterHolder;
    final Switch switchView;

    PlanSwitchListener(SdManageActivity.PlanAdapter adapter, Switch switchView) {
        adapterHolder = adapter;
        this.switchView = switchView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A change while isBinding is set came from code, not the user, so it is consumed once and
        // the flag is cleared.
        if (adapterHolder.isBinding) {
            adapterHolder.isBinding = false;
            return;
        }
        if (!isChecked) {
            CommonDialog dialog = CommonDialog.create(adapterHolder.context)
                    .setTitleRes(R.string.sd_plan_close_hint)
                    .setListener(new CloseConfirmCallback(this, buttonView));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            int position = (Integer) buttonView.getTag();
            RecordPlan p = adapterHolder.plans.get(position);
            p.setStatus_open(isChecked);
            adapterHolder.saveStatus(p, isChecked);
        }
    }
}
