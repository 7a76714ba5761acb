/*
 * Turns the check-list dialog's result into a map from each push type's number string to ENABLED
 * or DISABLED. It copies the same flags into the activity's typeSelections, refreshes the type
 * status text, and sends the map through the plan manager for the activity's device. checked must
 * have exactly typeCount entries. Otherwise the call only logs an error, and nothing is stored or
 * sent. The fifth entry is read only in standalone, non-oversea mode. In that mode checked must
 * hold at least five flags.
 */
package com.garviza.video.plugin.c314.setting.activity;

import app.VelravikApplication;

import com.garviza.video.plugin.setting.widget.CheckListDialog;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.velravik.sdk.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

/** @description: 勾选类型 */
class PushTypeSelectListener implements CheckListDialog.Listener {

    final PushMessageSettingActivity activity;

    PushTypeSelectListener(PushMessageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDaysChanged(int[] types, boolean[] checked) {
        Map<String, Integer> map = new HashMap<>();
        // A length mismatch leaves typeSelections and the device settings unchanged. Only the log
        // records the failure.
        if (checked.length != PushMessageSettingActivity.typeCount) {
            LogUtil.e("onClickPushMessageType", "onClickPushMessageType length error");
        } else {
            /** @description: 哭声 */
            map.put(PushMsgType.VOICEDET_BABYCRY.getNumString(),
                    checked[0] ? PushMessageSettingActivity.ENABLED : PushMessageSettingActivity.DISABLED);
            /** @description: 人形侦测可疑人物 */
            map.put(PushMsgType.HUMAN_DETECTG.getNumString(),
                    checked[1] ? PushMessageSettingActivity.ENABLED : PushMessageSettingActivity.DISABLED);

            // Flags are positional: 0 baby cry, 1 human detect, 2 motion, 3 sound, 4 face detect.
            // Each map key and typeSelections slot uses that same order.
            map.put(PushMsgType.MOTION.getNumString(),
                    checked[2] ? PushMessageSettingActivity.ENABLED : PushMessageSettingActivity.DISABLED);
            map.put(PushMsgType.SOUND.getNumString(),
                    checked[3] ? PushMessageSettingActivity.ENABLED : PushMessageSettingActivity.DISABLED);
            // Face detection is sent only in standalone, non-oversea mode. Any other mode leaves
            // it out of the map, so it is not updated.
            if (VelravikApplication.isStandalone() && !this.activity.isOversea) {
                map.put(PushMsgType.FACE_DETECT.getNumString(),
                        checked[4] ? PushMessageSettingActivity.ENABLED : PushMessageSettingActivity.DISABLED);
            }

            // typeSelections is updated in place, so it must already hold at least four slots, or
            // five in standalone, non-oversea mode.
            this.activity.typeSelections.set(0, checked[0]);
            this.activity.typeSelections.set(1, checked[1]);
            this.activity.typeSelections.set(2, checked[2]);
            this.activity.typeSelections.set(3, checked[3]);
            if (VelravikApplication.isStandalone() && !this.activity.isOversea) {
                this.activity.typeSelections.set(4, checked[4]);
            }

            // The local selections and status text are updated before the request is sent,
            // whatever its result.
            activity.updateTypeStatus();
            activity.planManager.updateMsgTypePushSwitch(8009, activity.deviceId, map);
        }
    }

    @Override
    public void onDismiss() {
    }

}
