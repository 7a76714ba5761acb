/*
 * Sends device status for activity.deviceId when the switch changes, but skips one change while
 * cameraFailed is set.
 */
package com.garviza.video.plugin.device.setting;

import android.widget.CompoundButton;

class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
   final SettingActivity activity;

    ToggleCheckedListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // While the flag is set, the change is consumed once: the flag is cleared and nothing is
        // sent.
        if(activity.cameraFailed) {
            activity.cameraFailed = false;
            return;
        } else {
        	// The mapping is inverted: checked sends 0 and unchecked sends 1.
        	if(isChecked){
        		activity.statusPresenter.setDevStatus(activity.deviceId, 0);	
        	}else{
        		activity.statusPresenter.setDevStatus(activity.deviceId, 1);
        	}
           
            return;
        }
    }
}
