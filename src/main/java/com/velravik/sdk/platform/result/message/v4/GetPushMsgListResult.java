/*
 * Turns a page of push message entries into PushMsg objects, dropping visitor messages and, for
 * devices not owned by the user, messages older than the share's alarm permission time. Ownership
 * and the cut-off are decided once, from the device of the first entry, and then applied to every
 * entry in the same pass.
 */
package com.velravik.sdk.platform.result.message.v4;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.push.MsgStatus;
import com.velravik.sdk.platform.constant.v3.message.AlarmLevel;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.velravik.sdk.platform.constant.v3.message.RecordStoreSite;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.velravik.sdk.platform.response.message.v4.GetPushMsgListResponse;
import com.velravik.sdk.sharepermission.DeviceSharePermissionHelper;
import com.velravik.sdk.utils.device.DeviceHelper;

import java.util.LinkedList;
import java.util.List;

/**
 * Function: 获取推送消息列表返回结果类
 */

public class GetPushMsgListResult extends PlatformApiResult<GetPushMsgListResponse> {

    /**
     * Stays null when the response body is null; otherwise a fresh list is built, which may end up
     * empty.
     */
    private List<PushMsg> pushMsgs;

    /**
     * devOwner moves from 0 to 1 for the user's own device or to 2 otherwise; filterTime is the
     * earliest create time kept in the second case.
     */
    private final static int DEV_OWNER_NONE = 0;
    private       int        devOwner       = DEV_OWNER_NONE;
    private long filterTime = 0;

    public GetPushMsgListResult(GetPushMsgListResponse response) {
        super(response);
        createBy(response);
    }

    public List<PushMsg> getMsgs() {
        return pushMsgs;
    }

    @Override
    public void createBy(GetPushMsgListResponse response) {
        List<GetPushMsgListResponse.Body> body = response.body;
        if (body == null) {
            return;
        }

        pushMsgs = new LinkedList<>();
        for (GetPushMsgListResponse.Body msg : body) {
            // Runs only for the first entry, because devOwner is never set back to 0 afterward.
            if (devOwner == DEV_OWNER_NONE) {
                Device device = DeviceCache.getInstance().getDevice(msg.device_id);
                if (DeviceHelper.isMyDevice(device)) {
                    devOwner = 1;
                } else {
                    devOwner = 2;
                    boolean needFilter = DeviceSharePermissionHelper.isGivenAlarmPushPermission(device);
                    // Without a granted alarm push permission the cut-off is set just past the
                    // current clock, so entries created before that moment are all dropped; with
                    // it, only entries created before the permission time are dropped.
                    filterTime = needFilter ? DeviceSharePermissionHelper.getAlarmPushPermissionTime(device) : System.currentTimeMillis() + 10;
                }
            }

            if (devOwner == 2) {
                // Equal times pass: with a cut-off of 1000, an entry created at 1000 is kept and
                // one created at 999 is skipped.
                if (filterTime > msg.create_time) { // 分享的设备,进行本地过滤
                    continue;
                }
            }

            PushMsg pushMsg = new PushMsg();
            pushMsg.setAlarmLevel(AlarmLevel.getAlarmLevel(msg.alarm_level));
            pushMsg.setAlarmDeviceId(msg.alarm_raw_deviceid);
            pushMsg.setAlarmTime(msg.alarm_time);
            pushMsg.setAttPath(msg.att_path);
            pushMsg.setAttType(msg.att_type);
            pushMsg.setCreateTime(msg.create_time);
            pushMsg.setDeviceId(msg.device_id);
            pushMsg.setHasAttachment(msg.att_flag == 0 ? false : true);
            pushMsg.setHasRecord(msg.record_flag == 0 ? false : true);
            pushMsg.setMsgBody(msg.msg_body);
            pushMsg.setMsgTitle(msg.msg_title);
            pushMsg.setMsgId(String.valueOf(msg.msg_id));
            pushMsg.setDoorBellAction(msg.state);
            pushMsg.setMsgType(PushMsgType.getMsgType(msg.msg_type));
            pushMsg.setPushId(msg.push_id);
            // Read is true only for status 2; any other status, including unknown ones, counts as
            // unread.
            pushMsg.setRead(msg.msg_status == 2);
            pushMsg.setReporterAcc(msg.reporter_name);
            pushMsg.setReporterAccLikeName(msg.reporter_like_name);
            pushMsg.setReporterAccRemark(msg.reporter_remark);
            pushMsg.setRecordPath(msg.save_path);
            pushMsg.setRecordSite(RecordStoreSite.getRecordStoreSite(msg.save_site));
            pushMsg.setRecordStartTime(msg.start_time);
            pushMsg.setRecordTimeLen(msg.time_len);
            pushMsg.setRealTimeLen(msg.real_time_len);
            pushMsg.setChannel(msg.chan_no);
            pushMsg.setMsgStatus(MsgStatus.getMsgStatus(msg.msg_status));
            // Visitor messages are fully built before being discarded here, so they never reach
            // the returned list.
            if (pushMsg.getMsgType() == PushMsgType.VISITOR) {
                continue;
            }
            pushMsgs.add(pushMsg);
        }

    }

}
