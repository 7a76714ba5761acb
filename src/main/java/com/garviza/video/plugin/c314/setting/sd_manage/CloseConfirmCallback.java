/*
 * Answers the confirmation dialog shown when a plan's switch is turned off. OK marks the row's
 * plan closed and saves it through the adapter, and any other button turns the switch back on. The
 * dialog is dismissed either way.
 */
package com.garviza.video.plugin.c314.setting.sd_manage;

import android.view.View;
import android.widget.CompoundButton;

import com.velravik.sdk.device.bean.RecordPlan;
import com.zendanor.video.dialog.CommonDialog;

class CloseConfirmCallback implements CommonDialog.Listener {
    final PlanSwitchListener switchListener;
    final CompoundButton button;

    CloseConfirmCallback(PlanSwitchListener listener, CompoundButton buttonView) {
        switchListener = listener;
        button = buttonView;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View v, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK) {
            switchListener.adapterHolder.isBinding = false;
            int position = (Integer) button.getTag();
            RecordPlan p = switchListener.adapterHolder.plans.get(position);
            p.setStatus_open(false);
            switchListener.adapterHolder.saveStatus(p, false);
        } else {
            // Setting isBinding before re-checking makes PlanSwitchListener ignore the change this
            // causes, so the plan is not saved again as open.
            switchListener.adapterHolder.isBinding = true;
            switchListener.switchView.setChecked(true);
        }
        dialog.dismiss();
    }
}
