/*
 * Reacts to the push-message switch by sending the new on or off value through the activity's
 * protocolManager. It then puts the item into LOADING.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.widget.CompoundButton;

import com.garviza.video.plugin.setting.widget.SwitchableSettingItem;

class PushMessageCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final PushMessageSettingActivity activity;

    PushMessageCheckedListener(PushMessageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Both branches pass the same value as checked, so the switch position maps directly to
        // the push setting sent.
        if (checked) {
            activity.protocolManager.setPushSwitch(true);
        } else {
            activity.protocolManager.setPushSwitch(false);
        }
        // LOADING is set only after the request is issued, and it is set for both on and off.
        activity.phoneMessageItem.setState(SwitchableSettingItem.State.LOADING);
    }
}
