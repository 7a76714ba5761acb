/*
 * Maps incoming push messages to display categories, each carrying the Android string resource id
 * of its label. getWarningMessageType reads the message type of an SDK PushMsg, plus the doorbell
 * action for doorbell pushes, and picks a constant. getRInt returns that label id so callers can
 * resolve the text.
 */
package com.zendanor.video.message.model;

import com.garviza.video.plugin.R;
import com.velravik.sdk.platform.constant.v3.message.DoorbellAction;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.velravik.sdk.platform.entity.v3.PushMsg;

public enum WarningMessageType {
    MOTION(R.string.physics_move_switch),

    SOUND(R.string.sound_detect),

    INFRARED(R.string.warn_message_infrared),

    OTHER(R.string.warn_message_other),

    HUMAN_INDUCTION(R.string.warn_message_human_induction),

    SMOKE(R.string.warn_message_smoke),

    GARAGE_OPEN(R.string.warn_message_garage_open),

    MENCI_OPEN(R.string.warn_message_menci_open),

    MENCI_CLOSE(R.string.warn_message_menci_close),

    GLASS_BOKEN(R.string.warn_message_glass_broken),

    VISITOR(R.string.warn_message_visitor),

    LOW_BATTERY(R.string.warn_message_low_battery),

    WRONG_PASSWORD(R.string.warn_message_wrong_password),

    SOS(R.string.warn_message_sos),

    ONLINE(R.string.warn_message_online),

    OFFLINE(R.string.warn_message_offline),

    BATTERY_POWERED(R.string.warn_message_battery_powered),

    VIDEO_LOST(R.string.warn_message_video_lost),

    VIDEO_BLOCK(R.string.warn_message_video_block),

    DISK_FULL(R.string.warn_message_disk_full),

    DISK_ERROR(R.string.warn_message_disk_error),

    DISK_NOT_FORMATTED(R.string.warn_message_disk_not_formatted),

    GARAGE_CLOSE(R.string.warn_message_garage_close),

    DOORBELL_ANSWER(R.string.warn_message_answered),
    DOORBELL_MISS(R.string.warn_message_missed_call),
    SENSOR_BELL_PUSH(R.string.warn_message_sensorbell_press),

    LOCK_STATE_CHANGE(R.string.lock_message_push_title_state),
    LOCK_ADD_USER(R.string.lock_message_add_user),

    /**
     * Fallback constant; it reuses the same label resource as OTHER, so both show the same text
     * while staying distinct for comparisons.
     */
    UNKNOWN(R.string.warn_message_other);


    /**
     * String resource id fixed per constant by the constructor and never reassigned afterwards.
     */
    private int rInt;

    private WarningMessageType(int rInt) {
        this.rInt = rInt;
    }

    /**
     * Compares getMsgType() with == against the PushMsgType constants in the order written, and
     * the first match wins; any type not listed falls through to UNKNOWN, and a null
     * warningMessage throws NullPointerException on the first call.
     */
    public static WarningMessageType getWarningMessageType(PushMsg warningMessage) {
        if (warningMessage.getMsgType() == PushMsgType.MOTION) {
            return WarningMessageType.MOTION;
        } else if (warningMessage.getMsgType() == PushMsgType.SOUND) {
            return WarningMessageType.SOUND;
        } else if (warningMessage.getMsgType() == PushMsgType.GARAGE_DOOR_OPEN) {
            return WarningMessageType.GARAGE_OPEN;
        } else if (warningMessage.getMsgType() == PushMsgType.GARAGE_DOOR_CLOSE) {
            return WarningMessageType.GARAGE_CLOSE;
        } else if (warningMessage.getMsgType() == PushMsgType.DOOR_BELL_PUSH) {
            // Doorbell pushes are split by action: UNLOCK yields DOORBELL_ANSWER, and every other
            // action, including a null one, yields DOORBELL_MISS.
            if (warningMessage.getDoorBellAction() == DoorbellAction.UNLOCK) {
                return WarningMessageType.DOORBELL_ANSWER;
            } else {
                return WarningMessageType.DOORBELL_MISS;
            }
        } else if (warningMessage.getMsgType() == PushMsgType.INFRARED) {
            return WarningMessageType.INFRARED;
        } else if (warningMessage.getMsgType() == PushMsgType.OTHER) {
            return WarningMessageType.OTHER;
        } else if (warningMessage.getMsgType() == PushMsgType.HUMAM_INDUCTION) {
            return WarningMessageType.HUMAN_INDUCTION;
        } else if (warningMessage.getMsgType() == PushMsgType.SMOKE_DETECTOR) {
            return WarningMessageType.SMOKE;
        } else if (warningMessage.getMsgType() == PushMsgType.GARAGE_DOOR_OPEN) {
            return WarningMessageType.GARAGE_OPEN;
        } else if (warningMessage.getMsgType() == PushMsgType.DOOR_MAGNETIC_OPEN) {
            return WarningMessageType.MENCI_OPEN;
        } else if (warningMessage.getMsgType() == PushMsgType.DOOR_MAGNETIC_CLOSE) {
            return WarningMessageType.MENCI_CLOSE;
        } else if (warningMessage.getMsgType() == PushMsgType.GLASS_BROKEN) {
            return WarningMessageType.GLASS_BOKEN;
        } else if (warningMessage.getMsgType() == PushMsgType.VISITOR) {
            return WarningMessageType.VISITOR;
        } else if (warningMessage.getMsgType() == PushMsgType.LOW_BATTERY) {
            return WarningMessageType.LOW_BATTERY;
        } else if (warningMessage.getMsgType() == PushMsgType.VLOST) {
            return WarningMessageType.VIDEO_LOST;
        } else if (warningMessage.getMsgType() == PushMsgType.VMASK) {
            return WarningMessageType.VIDEO_BLOCK;
        } else if (warningMessage.getMsgType() == PushMsgType.DISKFULL) {
            return WarningMessageType.DISK_FULL;
        } else if (warningMessage.getMsgType() == PushMsgType.DISKERR) {
            return WarningMessageType.DISK_ERROR;
        } else if (warningMessage.getMsgType() == PushMsgType.DISK_NO_FORMAT) {
            return WarningMessageType.DISK_NOT_FORMATTED;
        } else if (warningMessage.getMsgType() == PushMsgType.SENSOR_BELL_PUSH){
           return WarningMessageType.SENSOR_BELL_PUSH;
        } else if(warningMessage.getMsgType() == PushMsgType.LOCK_STATE_CHANGE){
            return LOCK_STATE_CHANGE;
        } else if(warningMessage.getMsgType() == PushMsgType.LOCK_ADD_USER){
            return LOCK_ADD_USER;
        } else {
            return WarningMessageType.UNKNOWN;
        }
    }

    /**
     * The value is an R.string id, not display text; pass it to a Context or Resources getString
     * call to get the label.
     */
    public int getRInt() {
        return rInt;
    }
}
