/*
 * Passes the push message switch state to the protocol manager, then sets the row to LOADING. Both
 * branches pass the same value as isChecked.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.widget.CompoundButton;

import com.garviza.video.plugin.setting.widget.SwitchableSettingItem;

class PushMsgSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final PushMessageSettingActivity activity;

    PushMsgSwitchListener(PushMessageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            this.activity.protocolManager.setPushSwitch(true);
        } else {
            this.activity.protocolManager.setPushSwitch(false);
        }

        // The row is set to LOADING after the request is issued. This listener never sets it back.
        this.activity.pushMsgSwitch.setState(SwitchableSettingItem.State.LOADING);
    }
}
