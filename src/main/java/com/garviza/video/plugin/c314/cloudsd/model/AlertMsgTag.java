/*
 * Pairs a label string resource with an icon drawable resource for an alarm-message tag, and maps
 * the label back to a PushMsgType. The mapping compares the string resource id against a fixed set
 * of labels, so the label passed at construction decides the message type.
 */
package com.garviza.video.plugin.c314.cloudsd.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.garviza.video.plugin.R;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;

/**
 * 用于标识报警信息的Model
 *
 */
public class AlertMsgTag {
    @StringRes
    public int stringRes;
    @DrawableRes
    public int drawableRes;

    public AlertMsgTag(@StringRes int stringRes,@DrawableRes int drawableRes) {
        this.stringRes = stringRes;
        this.drawableRes = drawableRes;
    }

    @Override
    public String toString() {
        // Prints the raw resource ids, not the resolved text or image.
        return "AlertMsgTag{" +
                "text=" + stringRes +
                ", leftDrawable=" + drawableRes +
                '}';
    }

    /**
     * Checks run by resource id from top to bottom. Two labels map to VOICEDET_BABYCRY and two map
     * to FACE_DETECT. Any id not listed falls through to PushMsgType.ALL.
     */
    public PushMsgType getMsgType() {
        if (stringRes == R.string.physics_move_switch){
            return PushMsgType.MOTION;
        }
        if (stringRes == R.string.babycry){
            return PushMsgType.VOICEDET_BABYCRY;
        }
        if (stringRes == R.string.baby_cry_switch){
            return PushMsgType.VOICEDET_BABYCRY;
        }
        if (stringRes == R.string.warn_message_call) {
            return PushMsgType.CALL;
        }
        if (stringRes == R.string.human_move_switch){
            return PushMsgType.HUMAN_DETECTG;
        }
        if (stringRes == R.string.sound_detect){
            return PushMsgType.SOUND;
        }
        if (stringRes == R.string.recognized_face) {
            return PushMsgType.FACE_DETECT;
        }
        if (stringRes == R.string.stranger_face) {
            return PushMsgType.FACE_DETECT;
        }
        if (stringRes == R.string.hlink_record) {
            return PushMsgType.HILINK_PUSH_MSG;
        }
        return PushMsgType.ALL;
    }
}
