/*
 * Turns the types picked in PushTypeDialog into an on/off map keyed by type number string and
 * sends it to the push-type presenter for the activity's device.
 */
package com.garviza.video.plugin.c314.setting.pushmsg;

import com.velravik.sdk.platform.constant.v3.message.PushMsgType;

import java.util.List;

class PushTypeListener implements PushTypeDialog.PushTypeSelectListener {
    final PushMsgManageActivity activity;

    PushTypeListener(PushMsgManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTypesSelected(List<PushMsgType> selectedTypes) {
        // The map is rebuilt from buildPushTypeMap before marking. Only keys already in it are set
        // to 1, so a selected type whose number string is not a key is dropped.
        this.activity.pushTypeMap = this.activity.buildPushTypeMap();
        for (PushMsgType type : selectedTypes) {
            if (this.activity.pushTypeMap.containsKey(type.getNumString())) {
                this.activity.pushTypeMap.put(type.getNumString(), Integer.valueOf(1));
            }
        }
        this.activity.pushTypePresenter.updateMsgTypePushSwitch(107, this.activity.deviceId, this.activity.pushTypeMap);
    }
}
