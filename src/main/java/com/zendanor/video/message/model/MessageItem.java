/*
 * Holds one push message for display in a message list, and turns raw PushMsg data into what the
 * list shows. The static helpers map a message's PushMsgType to an icon resource or to a localized
 * title taken from the application's Resources. For face-detect messages they parse the JSON body
 * with Gson to get a picture URL or a person's name, and getWarnMsgType maps a filter label back
 * to a type. Instances carry the PushMsg plus display fields that the repository's converter fills
 * through setters. getFaceName caches its parsed result on the instance, and names are also shared
 * across messages through the application-wide extras map, keyed by face image id.
 */
package com.zendanor.video.message.model;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import app.VelravikApplication;

import com.garviza.video.plugin.R;
import com.velravik.sdk.platform.constant.v3.message.DoorbellAction;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.velravik.sdk.platform.entity.v3.LockMessage;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.google.gson.Gson;

import java.util.List;

/**
 * Identity and UTC time come from AbstractMessage; the repository sorts lists of these with
 * Collections.sort, so the ordering is inherited, since no compareTo is declared here.
 */
public class MessageItem extends AbstractMessage {

    /**
     * Display fields are only stored here, never derived; the repository sets the title from
     * getWarnMsgDesc and the icon from getWarnMsgIconId.
     */
    private Drawable msgIcon;
    private String msgTitle;
    private String msgContent;

    private PushMsg pushMsg;
    /**
     * Copied from the cloudOpened flag of the query that produced this item, so every item of one
     * query carries the same value.
     */
    private boolean cloudOpened;
    private String deviceId;
    private String thumbFilePath;
    /**
     * Volatile so that a time written by one thread through setThumbRequestedTime is seen by
     * another thread calling getThumbRequestedTime.
     */
    private volatile long mThumbRequestedTime = 0L;
    private boolean isSelected;
    /**
     * Null means the name has not been parsed yet; getFaceName fills it once and then returns it
     * without parsing again.
     */
    private String faceName;

    public MessageItem() {
    }

    public MessageItem(String id) {
        super(id);
    }


    /**
     * False when no PushMsg is attached, so it can be called on any item without a null check.
     */
    public boolean isFaceDetectEvent() {
        return pushMsg != null && pushMsg.getMsgType() == PushMsgType.FACE_DETECT;
    }

    /**
     * The message itself must not be null, but a null type is allowed and gives false.
     */
    public static boolean IsFaceDetect(PushMsg msg) {
        if (msg.getMsgType() != null) {
            switch (msg.getMsgType()) {
                case FACE_DETECT:
                    return true;
            }
        }
        return false;
    }

    /**
     * Returns the empty string unless the message is FACE_DETECT, the first extra type is 1 and
     * the first face is present; every other case keeps the initial empty value.
     */
    public static String getFacePicUrl(PushMsg msg) {
        PushMsgType msgType = msg.getMsgType();
        String faceUrl = "";
        if (msgType != null) {
            switch (msg.getMsgType()) {
                case FACE_DETECT:
                    Gson gson = new Gson();
                    FacesData facesData = gson.fromJson(msg.getMsgBody(), FacesData.class);
                    // Only the first entry of extra_types decides; e.g. [1, 0] gives type 1 and a
                    // URL, while [0, 1] or an empty list gives 0 and no URL.
                    List<Integer> extra_types = facesData.getExtra_types();
                    int type = 0;
                    if (extra_types != null && !extra_types.isEmpty()) {
                        type = extra_types.get(0);
                    }
                    List<Face> faces = facesData.getFaces();
                    if (faces != null && !faces.isEmpty() && type == 1 && faces.get(0) != null) {
                        String face_url = faces.get(0).getFace_url();
                        faceUrl = ("https://" + face_url).replace(":8080", "");
                    }
                    break;
            }
        }
        return faceUrl;
    }

    /**
     * Parses the body the same way as getFacePicUrl but inside a try; any exception ends parsing
     * and the method returns faceName as set so far, which stays empty if nothing was read.
     */
    public static String getFaceName(PushMsg msg) {
        PushMsgType msgType = msg.getMsgType();
        String faceName = "";
        if (msgType != null) {
            switch (msg.getMsgType()) {
                case FACE_DETECT:
                    try {
                        Gson gson = new Gson();
                        FacesData facesData = gson.fromJson(msg.getMsgBody(), FacesData.class);
                        List<Integer> extra_types = facesData.getExtra_types();
                        int type = 0;
                        // An empty extra_types or faces list, or a face without a face user, makes
                        // the calls below throw, and the catch turns that into the current
                        // faceName.
                        if (extra_types != null) {
                            type = extra_types.get(0);
                        }
                        List<Face> faces = facesData.getFaces();
                        if (faces != null && type == 1 && faces.get(0) != null) {
                            String faceId = faces.get(0).getFace_image_id();
                            faceName = faces.get(0).getFaceUser().getFace_user_name();
                            // A non-empty name is remembered under its face image id, and the
                            // remembered name then wins; e.g. a message with id "f1" and name
                            // "Ann" stores f1→Ann, and a later message for "f1" with an empty name
                            // still returns "Ann".
                            if (!TextUtils.isEmpty(faceName)) {
                                VelravikApplication.extras.put(faceId, faceName);
                            }
                            if (!TextUtils.isEmpty(faceId) && VelravikApplication.extras.get(faceId) != null) {
                                faceName = VelravikApplication.extras.get(faceId);
                            }
                        }
                    } catch (Exception e) {
                    }
                    break;
            }
        }
        return faceName;
    }

    /**
     * Types not listed here return 0, which is not a drawable id. A null type makes the enum
     * switch throw, so callers that may hold a null type use the PushMsg overload.
     */
    public static int getWarnMsgIconId(PushMsgType type) {
        int id = 0;
        switch (type) {
            case MOTION:
                id = R.drawable.ic_huamianbianhua24x24;
                break;
            case VOICEDET_BABYCRY:
                id = R.drawable.ic_yingerkunao24x24;
                break;
            case CALL:
                id = R.drawable.ic_dianhua24x24;
                break;
            // These three types share one icon.
            case HUMAN_DETECTG:
            case HUMAM_INDUCTION:
            case OTHER:
                id = R.drawable.ic_yourenyidong24x24;
                break;
            case SOUND:
                id = R.drawable.ic_shengyin24x24;
                break;
            case FACE_DETECT:
                id = R.drawable.ic_moshengrenlian24x24;
                break;
            case HILINK_PUSH_MSG:
                id = R.drawable.icon_hlink;
                break;
        }
        return id;
    }

    /**
     * Null-safe entry point: a null message or null type gives 0 instead of reaching the switch.
     */
    @DrawableRes
    public static int getWarnMsgIconId(@Nullable PushMsg pushMsg) {
        if (pushMsg != null && pushMsg.getMsgType() != null) {
            return getWarnMsgIconId(pushMsg.getMsgType());
        }
        return 0;
    }

    /**
     * Builds the list title for a message: each type appends one localized string, types without a
     * case use the "other" string, and a null type also falls back to "other". Strings come from
     * the application instance's Resources, so that instance must exist when this runs.
     */
    public static String getWarnMsgDesc(PushMsg pushMsg) {
        Resources resources = VelravikApplication.getInstance().getResources();
        StringBuilder descBuilder = new StringBuilder();
        if (pushMsg.getMsgType() != null) {
            switch (pushMsg.getMsgType()) {
                case MOTION:
                    descBuilder.append(resources.getString(R.string.physics_move_switch));
                    break;
                case HUMAN_DETECTG:
                    descBuilder.append(resources.getString(R.string.warn_message_human));
                    break;
                case SOUND:
                    descBuilder.append(resources.getString(R.string.sound_detect));
                    break;
                case FACE_DETECT:
                    descBuilder.append(resources.getString(R.string.warn_message_face_detect));
                    break;
                case CALL: {
                    descBuilder.append(resources.getString(R.string.warn_message_call));
                    break;
                }
                case VOICEDET_BABYCRY:
                    descBuilder.append(resources.getString(R.string.warn_message_babycry));
                    break;
                // A default label placed in the middle of a switch is still tried only after every
                // case label fails, so the cases below it are matched normally.
                default:
                    descBuilder.append(resources.getString(R.string.warn_message_other));
                    break;
                case INFRARED:
                    descBuilder.append(resources.getString(R.string.warn_message_infrared));
                    break;
                case SMOKE_DETECTOR:
                    descBuilder.append(resources.getString(R.string.warn_message_smoke));
                    break;
                case DOOR_MAGNETIC_OPEN:
                    descBuilder.append(resources.getString(R.string.warn_message_menci_open));
                    break;
                case DOOR_MAGNETIC_CLOSE:
                    descBuilder.append(resources.getString(R.string.warn_message_menci_close));
                    break;
                case GLASS_BROKEN:
                    descBuilder.append(resources.getString(R.string.warn_message_glass_broken));
                    break;
                case DOOR_BELL_PUSH:
                    // An answered or refused doorbell puts the reporter's name first, e.g. "<name>
                    // answered". Any other action, including a null action, is shown as a missed
                    // call without a name.
                    if (pushMsg.getDoorBellAction() == DoorbellAction.UNLOCK) {
                        descBuilder.append(pushMsg.getReporterAccLikeName());
                        descBuilder.append(" ");
                        descBuilder.append(resources.getString(R.string.warn_message_answered));
                    } else if (pushMsg.getDoorBellAction() == DoorbellAction.REFUSE) {
                        descBuilder.append(pushMsg.getReporterAccLikeName());
                        descBuilder.append(" ");
                        descBuilder.append(resources.getString(R.string.warn_message_rejected_call));
                    } else {
                        // missed
                        descBuilder.append(resources.getString(R.string.warn_message_missed_call));
                    }
                    break;
                case LOW_BATTERY:
                    descBuilder.append(resources.getString(R.string.warn_message_low_battery));
                    break;
                case PASSWD_INCORRECT:
                    descBuilder.append(resources.getString(R.string.warn_message_wrong_password));
                    break;
                case SOS:
                    descBuilder.append(resources.getString(R.string.warn_message_sos));
                    break;
                case WATERLOGGING:
                    descBuilder.append(resources.getString(R.string.warn_message_water_stains));
                    break;
                case OTHER:
                    descBuilder.append(resources.getString(R.string.warn_message_other));
                    break;
                case DEV_OFFLINE:
                    descBuilder.append(resources.getString(R.string.warn_message_offline));
                    break;
                case DEV_ONLINE:
                    descBuilder.append(resources.getString(R.string.warn_message_online));
                    break;
                case BATTERY_POWERED:
                    descBuilder.append(resources.getString(R.string.warn_message_battery_powered));
                    break;
                case HUMAM_INDUCTION:
                    descBuilder.append(resources.getString(R.string.warn_message_human_induction));
                    break;
                case SENSOR_BELL_PUSH:
                    descBuilder.append(resources.getString(R.string.warn_message_sensorbell_press));
                    break;
                case SENSOR_DETECT:
                    descBuilder.append(resources.getString(R.string.warn_message_sensor));
                    break;
                case VLOST: {
                    descBuilder.append(resources.getString(R.string.warn_message_video_lost));
                    break;
                }
                case VMASK: {
                    descBuilder.append(resources.getString(R.string.warn_message_video_block));
                    break;
                }
                case DISKFULL: {
                    descBuilder.append(resources.getString(R.string.warn_message_disk_full));
                    break;
                }
                case DISKERR: {
                    descBuilder.append(resources.getString(R.string.warn_message_disk_error));
                    break;
                }
                case DISK_NO_FORMAT: {
                    descBuilder.append(resources.getString(R.string.warn_message_disk_not_formatted));
                    break;
                }
                case GARAGE_DOOR_TOGGLE: {
                    descBuilder.append(resources.getString(R.string.warn_message_garage_state_change));
                    break;
                }
                case GARAGE_DOOR_CLOSE: {
                    descBuilder.append(resources.getString(R.string.warn_message_garage_close));
                    break;
                }
                case GARAGE_DOOR_OPEN: {
                    descBuilder.append(resources.getString(R.string.warn_message_garage_open));
                    break;
                }
                case SYSTEM: {
                    descBuilder.append(resources.getString(R.string.warn_message_device_sys_msg));
                    break;
                }
                case LOCK_STATE_CHANGE:{
                    // For this type the message body is expected to be a LockMessage; any other
                    // body type fails this cast with a ClassCastException.
                    descBuilder.append(getLockStatusDesc((LockMessage)pushMsg.getMessageBody()));
                    break;
                }
                case LOCK_ADD_USER:{
                    descBuilder.append(resources.getString(R.string.lock_message_add_user));
                    break;
                }
                case HILINK_PUSH_MSG:{
                    descBuilder.append(resources.getString(R.string.hilink_link_push));
                    break;
                }
            }
        } else {
            descBuilder.append(resources.getString(R.string.warn_message_other));
        }

        return descBuilder.toString();
    }

    /**
     * Statuses other than OPEN, CLOSE and EXCEPTION leave the empty string, so the title of such a
     * lock message is empty.
     */
    private static String getLockStatusDesc(LockMessage lockMessage) {
        Resources resources = VelravikApplication.getInstance().getResources();
        String statusDesc = "";
        switch (lockMessage.getStatus()){
            case OPEN:
                statusDesc = getLockOpenDesc(lockMessage);
                break;
            case CLOSE:
                statusDesc = resources.getString(R.string.lock_success);
                break;
            case EXCEPTION:
                statusDesc = getLockExceptionDesc(lockMessage);
                break;
        }
        return statusDesc;
    }

    /**
     * Only three exception kinds produce text; any other kind gives an empty string.
     */
    private static String getLockExceptionDesc(LockMessage lockMessage){
        String desc  = "";
        Resources resources = VelravikApplication.getInstance().getResources();
        switch (lockMessage.getException()){
            case BREAKING_INTO:
                desc = resources.getString(R.string.lock_message_exception_open_strong);
                break;
            case LOCK_PRIED:
                desc = resources.getString(R.string.lock_message_exception_pried);
                break;
            case UNLOCK_3_FAILURE:
                desc = resources.getString(R.string.lock_message_unlock_failure_3);
                break;
        }
        return desc;
    }

    /**
     * Each known open type fills the success template with the user and a localized name for the
     * way the lock was opened; any other open type uses the template that omits the way.
     */
    private static String getLockOpenDesc(LockMessage lockMessage){
        String desc  = "";
        Resources resources = VelravikApplication.getInstance().getResources();
        switch (lockMessage.getOpenType()){

            case CREDIT_CARD:
                desc = resources.getString(R.string.lock_message_unlock_success,lockMessage.getUser(),resources.getString(R.string.lock_unlock_way_credit_card));
                break;
            case FACE:
                desc = resources.getString(R.string.lock_message_unlock_success,lockMessage.getUser(),resources.getString(R.string.lock_unlock_way_face));
                break;
            case FINGER_PRINT:
                desc = resources.getString(R.string.lock_message_unlock_success,lockMessage.getUser(),resources.getString(R.string.lock_unlock_way_finger_print));
                break;
            case IRIS:
                desc = resources.getString(R.string.lock_message_unlock_success,lockMessage.getUser(),resources.getString(R.string.lock_unlock_way_iris));
                break;
            case PASSWORD:
                desc = resources.getString(R.string.lock_message_unlock_success,lockMessage.getUser(),resources.getString(R.string.lock_unlock_way_password));
                break;
            case REMOTE:
                desc = resources.getString(R.string.lock_message_unlock_success,lockMessage.getUser(),resources.getString(R.string.lock_unlock_way_remote));
                break;
            case KEY:
                desc = resources.getString(R.string.lock_message_unlock_success,lockMessage.getUser(),resources.getString(R.string.lock_unlock_way_key));
                break;
            default:
                desc = resources.getString(R.string.lock_message_unlock_unknown_success,lockMessage.getUser());
                break;
        }
        return desc;

    }

    /**
     * Matches a filter label against localized strings ignoring case, testing in the order shown.
     * The first match wins, and a label that matches nothing gives ALL, so an unknown label does
     * not filter.
     */
    public static PushMsgType getWarnMsgType(String msgTag) {
        Resources resources = VelravikApplication.getInstance().getResources();
        PushMsgType type = PushMsgType.ALL;
        if (resources.getString(R.string.message_filtrate_tag_all).equalsIgnoreCase(msgTag)) {
            type = PushMsgType.ALL;
        } else if (resources.getString(R.string.physics_move_switch).equalsIgnoreCase(msgTag)) {
            type = PushMsgType.MOTION;
        }else if (resources.getString(R.string.babycry).equalsIgnoreCase(msgTag)) {
            type = PushMsgType.VOICEDET_BABYCRY;
        } else if (resources.getString(R.string.warn_message_call).equalsIgnoreCase(msgTag)) {
            type = PushMsgType.CALL;
        } else if (resources.getString(R.string.human_move_switch).equalsIgnoreCase(msgTag)) {
            type = PushMsgType.HUMAN_DETECTG;
        }else if(resources.getString(R.string.sound_detect).equalsIgnoreCase(msgTag)){
            type = PushMsgType.SOUND;
        }  else if (resources.getString(R.string.recognized_face).equalsIgnoreCase(msgTag)) {
            type = PushMsgType.FACE_DETECT;
        }else if (resources.getString(R.string.stranger_face).equalsIgnoreCase(msgTag)) {
            type = PushMsgType.FACE_DETECT;
        }else if (resources.getString(R.string.hlink_record).equalsIgnoreCase(msgTag)) {
            type = PushMsgType.HILINK_PUSH_MSG;
        }
        return type;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Returns the cached name once parsed. With no PushMsg it returns null and caches nothing, so
     * a message attached later is still parsed. The static parser returns an empty string rather
     * than null, so after one parse the field is never null again.
     */
    public String getFaceName() {
        if (faceName != null) {
            return faceName;
        }
        PushMsg pushMsg = getPushMsg();
        if (pushMsg == null) {
            return null;
        } else {
            faceName = getFaceName(pushMsg);
            return faceName;
        }
    }

    public String getMsgContent() {
        return msgContent;
    }

    public Drawable getMsgIcon() {
        return msgIcon;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public PushMsg getPushMsg() {
        return pushMsg;
    }

    public String getThumbFilePath() {
        return thumbFilePath;
    }

    public long getThumbRequestedTime() {
        return mThumbRequestedTime;
    }

    public boolean isCloudOpened() {
        return cloudOpened;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCloudOpened(boolean cloudOpened) {
        this.cloudOpened = cloudOpened;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgIcon(Drawable msgIcon) {
        this.msgIcon = msgIcon;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public void setPushMsg(PushMsg pushMsg) {
        this.pushMsg = pushMsg;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setThumbFilePath(String thumbFilePath) {
        this.thumbFilePath = thumbFilePath;
    }

    public void setThumbRequestedTime(long thumbRequestedTime) {
        mThumbRequestedTime = thumbRequestedTime;
    }

    /**
     * Only the message is set; display fields stay null until a caller sets them, and faceName is
     * parsed on first use.
     */
    public MessageItem(PushMsg pushMsg) {
        this.pushMsg = pushMsg;
    }

    /**
     * Short debug form with only the message, title and cloud flag; the text ends in a newline.
     */
    @Override
    public String toString() {
        return "WM{" +
                ", push=" + pushMsg +
                ", t='" + msgTitle + '\'' +
                ", cloud=" + cloudOpened +
                "}\n";
    }

}
