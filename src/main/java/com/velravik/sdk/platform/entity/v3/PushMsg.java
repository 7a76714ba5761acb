/*
 * Holds one push message or alarm record as a serializable, sortable value object: ids, device and
 * channel, timing and recording values, attachment data, reporter names and an optional share
 * payload. Callers fill it field by field through setters. setDeviceId and setAlarmDeviceId work
 * together so that an empty alarm device id falls back to the device id in either call order.
 * getMessageBody turns the raw msgBody JSON into a lock-specific body only for lock state change
 * messages. equals and hashCode rest on the ids and creation time, while sorting uses creation
 * time alone.
 */
package com.velravik.sdk.platform.entity.v3;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velravik.sdk.platform.constant.device.LockExceptionType;
import com.velravik.sdk.platform.constant.device.LockOpenType;
import com.velravik.sdk.platform.constant.device.LockState;
import com.velravik.sdk.platform.constant.push.MsgStatus;
import com.velravik.sdk.platform.constant.v3.message.AlarmLevel;
import com.velravik.sdk.platform.constant.v3.message.DoorbellAction;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.velravik.sdk.platform.constant.v3.message.RecordStoreSite;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMsg implements Serializable, Comparable<PushMsg> {
    /**
     * Fixed at 1, so a stored form keeps deserializing after changes that Java serialization
     * treats as compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Together with pushId, deviceId, createTime and timeLen, this forms the identity checked by
     * equals.
     */
    protected String msgId;

    protected String pushId;

    protected String deviceId;

    protected int channel;

    protected long alarmTime;

    /**
     * toString prints this value under the label len.
     */
    protected long realTimeLen;

    protected long playableTimeLen;

    protected long startTimeOffset;

    /**
     * equals compares this field but hashCode leaves it out, so two messages that differ only here
     * are unequal yet hash alike, which the hashCode contract allows.
     */
    protected long timeLen;

    /**
     * This is the only key compareTo uses, and toString shows it as a time of day through
     * formatTime.
     */
    protected long createTime;

    protected MsgStatus msgStatus;

    protected PushMsgType msgType;

    protected boolean hasRecord;

    protected boolean hasAttachment;

    protected RecordStoreSite recordSite;

    protected boolean isRead;

    /** 告警设备id, 为空时取{@link #deviceId} */

    protected String alarmDeviceId;
    /** 告警等级 */

    protected AlarmLevel alarmLevel;
    /** 告警描述body, 对应告警类型{@link #msgType}  */

    protected String msgBody;

    protected String msgTitle;
    /**
     * 图片路径
     */
    protected String attPath;

    /**
     * 图片/视频类型
     */
    protected String attType;
    /**
     * 录像存储位置
     */
    protected String recordPath;

    protected long recordStartTime;

    protected long recordTimeLen;

    protected int pushStyle;

    /**
     * Only setDoorBellAction writes this field, from an int code, so it stays null until a code
     * other than -1 arrives.
     */
    protected DoorbellAction bellAction;


    /** 保存消息/告警关联的分享信息  */

    protected PushMsgShareSub jsonMsg;


    /**
     * Private, unlike the other fields, so subclasses reach it only through isLoadFromLocal and
     * setLoadPreviewFromLocal.
     */
    private boolean loadPreviewFromLocal;

    /**
     * Written by setReporterAcc and read by getReporterAccName; the names of the pair differ from
     * the field's name.
     */
    protected String reporterName;

    protected String reporterLikeName;

    protected String reporterRemark;


    /**
     * As a non-static inner class, each instance holds its enclosing PushMsg and must be created
     * from one, as in msg.new PushMsgShareSub(). Serializing it therefore also writes that
     * PushMsg.
     */
    public class PushMsgShareSub implements Serializable {
        private static final long serialVersionUID = 1L;
        String msg_id;
        String create_time;
        String receiver_id;
        ShareMessage shareMsgEntity;


        int msg_type;

        public String getCreate_time() {
            return create_time;
        }

        public String getMsg_id() {
            return msg_id;
        }

        public int getMsg_type() {
            return msg_type;
        }

        public String getReceiver_id() {
            return receiver_id;
        }

        public ShareMessage getShareMsgEntity() {
            return shareMsgEntity;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setMsg_id(String msg_id) {
            this.msg_id = msg_id;
        }

        public void setMsg_type(int msg_type) {
            this.msg_type = msg_type;
        }

        public void setReceiver_id(String receiver_id) {
            this.receiver_id = receiver_id;
        }

        public void setShareMsgEntity(ShareMessage shareMsgEntity) {
            this.shareMsgEntity = shareMsgEntity;
        }
    }


    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Exact class comparison instead of instanceof: an instance of a subclass never equals a
        // plain PushMsg, which keeps equals symmetric.
        if (o == null || PushMsg.class != o.getClass())
            return false;
        PushMsg pushMsg = (PushMsg) o;
        return Objects.equals(pushId, pushMsg.pushId)
                && Objects.equals(msgId, pushMsg.msgId)
                && createTime == pushMsg.createTime
                && timeLen == pushMsg.timeLen
                && Objects.equals(deviceId, pushMsg.deviceId);
    }

    public String getAlarmDeviceId() {
        return alarmDeviceId;
    }

    public AlarmLevel getAlarmLevel() {
        return alarmLevel;
    }

    public long getAlarmTime() {
        return alarmTime;
    }

    public String getAttPath() {
        return attPath;
    }

    public String getAttType() {
        return attType;
    }

    public int getChannel() {
        return channel;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public DoorbellAction getDoorBellAction() {
        return bellAction;
    }

    public PushMsgBody getMessageBody() {
        PushMsgBody mPushMsgBody;
        // Only lock state changes get a typed body, and msgBody is parsed again on every call;
        // nothing is cached.
        if (msgType == PushMsgType.LOCK_STATE_CHANGE) {
            mPushMsgBody = new LockMessage();
            try {
                // user, status and open_type are required, because getString and getInt throw
                // JSONException when a key is missing. exception_type is optional. For example,
                // {"user":"u","status":1,"open_type":2} gets its exception through
                // getLockState(0).
                JSONObject object = new JSONObject(msgBody);
                ((LockMessage) mPushMsgBody).setUser(object.getString("user"));
                ((LockMessage) mPushMsgBody).setStatus(LockState.getLockState(object.getInt("status")));
                ((LockMessage) mPushMsgBody).setOpenType(LockOpenType.getLockOpenType(object.getInt("open_type")));
                ((LockMessage) mPushMsgBody).setException(LockExceptionType.getLockState(object.has("exception_type") ? object.getInt("exception_type") : 0));
            } catch (JSONException e) {
                // Setters that ran before the failing key keep their values, so the caller gets a
                // LockMessage that may be only partly filled rather than null.
                e.printStackTrace();
            }
        } else {
            // Every other type gets a new, empty body that takes nothing from msgBody.
            mPushMsgBody = new PushMsgBody();
        }
        return mPushMsgBody;
    }

    public String getMsgBody() {
        return msgBody;
    }

    public String getMsgId() {
        return msgId;
    }

    public MsgStatus getMsgStatus() {
        return msgStatus;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public PushMsgType getMsgType() {
        return msgType;
    }

    public long getPlayableTimeLen() {
        return playableTimeLen;
    }

    public String getPushId() {
        return pushId;
    }

    public PushMsgShareSub getPushShareMsg() {
        return jsonMsg;
    }

    public int getPushStyle() {
        return pushStyle;
    }

    public long getRealTimeLen() {
        return realTimeLen;
    }

    public String getRecordPath() {
        return recordPath;
    }

    public RecordStoreSite getRecordSite() {
        return recordSite;
    }

    public long getRecordStartTime() {
        return recordStartTime;
    }

    public long getRecordTimeLen() {
        return recordTimeLen;
    }

    public String getReporterAccLikeName() {
        return reporterLikeName;
    }

    public String getReporterAccName() {
        return reporterName;
    }

    public String getReporterAccRemark() {
        return reporterRemark;
    }

    public long getStartTimeOffset() {
        return startTimeOffset;
    }

    public long getTimeLen() {
        return timeLen;
    }

    @Override
    public int hashCode() {
        // Uses a subset of the fields equals compares, so messages that are equal always produce
        // the same hash.
        return Objects.hash(msgId, pushId, deviceId, createTime);
    }

    public boolean isHasAttachment() {
        return hasAttachment;
    }

    public boolean isHasRecord() {
        return hasRecord;
    }

    public boolean isLoadFromLocal() {
        return loadPreviewFromLocal;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setAlarmDeviceId(String alarmDeviceId) {
        this.alarmDeviceId = alarmDeviceId;
        // TextUtils.isEmpty is true for both null and "". For example, setAlarmDeviceId("") after
        // setDeviceId("d1") stores "d1". If deviceId is still null at this point, the field stays
        // null until setDeviceId fills it.
        if (TextUtils.isEmpty(alarmDeviceId))
            this.alarmDeviceId = deviceId;
    }

    public void setAlarmLevel(AlarmLevel alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    public void setAlarmTime(long alarmTime) {
        this.alarmTime = alarmTime;
    }

    public void setAttPath(String attPath) {
        this.attPath = attPath;
    }

    public void setAttType(String attType) {
        this.attType = attType;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        // This fills only an empty alarm id. After setAlarmDeviceId("a2"), setDeviceId("d1")
        // leaves "a2" in place. A later setDeviceId("d2") also keeps an earlier fallback of "d1".
        if (TextUtils.isEmpty(alarmDeviceId))
            alarmDeviceId = deviceId;
    }

    public void setDoorBellAction(int action) {
        // -1 means no action, so the previous bellAction (null by default) is kept. Every other
        // code is passed to the enum lookup.
        if (action != -1)
            this.bellAction = DoorbellAction.getDoorbellAction(action);
    }

    public void setHasAttachment(boolean hasAttachment) {
        this.hasAttachment = hasAttachment;
    }

    public void setHasRecord(boolean hasRecord) {
        this.hasRecord = hasRecord;
    }

    public void setLoadPreviewFromLocal(boolean isLoadFromLocal) {
        this.loadPreviewFromLocal = isLoadFromLocal;
    }

    public void setMsgBody(String msgBody) {
        this.msgBody = msgBody;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgStatus(MsgStatus msgStatus) {
        this.msgStatus = msgStatus;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public void setMsgType(PushMsgType msgType) {
        this.msgType = msgType;
    }

    public void setPlayableTimeLen(long playableTimeLen) {
        this.playableTimeLen = playableTimeLen;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public void setPushShareMsg(PushMsgShareSub pushShareMsg) {
        this.jsonMsg = pushShareMsg;
    }

    public void setPushStyle(int pushStyle) {
        this.pushStyle = pushStyle;
    }

    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setRealTimeLen(long realTimeLen) {
        this.realTimeLen = realTimeLen;
    }

    public void setRecordPath(String recordPath) {
        this.recordPath = recordPath;
    }

    public void setRecordSite(RecordStoreSite recordSite) {
        this.recordSite = recordSite;
    }

    public void setRecordStartTime(long recordStartTime) {
        this.recordStartTime = recordStartTime;
    }

    public void setRecordTimeLen(long recordTimeLen) {
        this.recordTimeLen = recordTimeLen;
    }

    public void setReporterAcc(String acc) {
        this.reporterName = acc;
    }

    public void setReporterAccLikeName(String name) {
        this.reporterLikeName = name;
    }

    public void setReporterAccRemark(String remark) {
        this.reporterRemark = remark;
    }

    public void setStartTimeOffset(long startTimeOffset) {
        this.startTimeOffset = startTimeOffset;
    }

    public void setTimeLen(long timeLen) {
        this.timeLen = timeLen;
    }

    @NonNull
    @Override
    public String toString() {
        // The pushId is printed without a label, right after the opening brace.
        return "PushMsg{" +
                pushId +
                ", msgId='" + msgId + '\'' +
                ", create=" + formatTime(createTime) +
                ", len=" + realTimeLen +
                ", msgTitle='" + msgTitle + '\'' +
                '}';
    }

    static String formatTime(long timeMsc) {
        // A zero time means the time is not set and prints as an empty string, not as the epoch.
        if (timeMsc == 0)
            return "";
        // Uses the default time zone and locale of the device, so the same value can print
        // differently on other devices.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMsc);
        // Fields are joined without zero padding and the date is dropped. For example, 09:05:03
        // local time becomes "9:5:3".
        return calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND);
    }

    @Override
    public int compareTo(@NonNull PushMsg another) {
        // The order is ascending by createTime only. Messages with equal times compare as 0 even
        // when equals tells them apart. A null argument throws NullPointerException at the getter
        // call.
        if (createTime < another.getCreateTime()) {
            return -1;
        } else if (createTime == another.getCreateTime()) {
            return 0;
        } else {
            return 1;
        }
    }
}
