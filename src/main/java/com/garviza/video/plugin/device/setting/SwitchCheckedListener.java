/*
 * Sends the LED status for activity.deviceId on each switch change: checked sends 1, unchecked
 * sends 0.
 */
package com.garviza.video.plugin.device.setting;

import android.widget.CompoundButton;

 class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
 	
	 final  SettingActivity activity;
     SwitchCheckedListener(SettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // While ledFailed is set, this change is consumed once: the flag is cleared and no request
        // is sent.
        if(activity.ledFailed) {
            activity.ledFailed = false;
            return;
        } else {
        	activity.ledPresenter.setLedStatus(activity.deviceId, isChecked ? 1 : 0);
            return;
        }
    }

}
