/*
 * Turns a device-message response's body list into PushMsg objects. For each entry it copies the
 * raw fields, turns numeric flags into booleans and passes code fields through the constant
 * classes' lookup methods. The constructor hands the response to the base class and then calls
 * createBy, so the getters are filled once construction returns. msgs keeps every converted entry
 * in response order, and pushMsg points at the last one.
 */
package com.velravik.sdk.platform.result.v5.message;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.constant.push.MsgStatus;
import com.velravik.sdk.platform.constant.v3.message.AlarmLevel;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.velravik.sdk.platform.constant.v3.message.RecordStoreSite;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.velravik.sdk.platform.response.v5.message.GetDevMsgByMsgIdResponse;

import java.util.ArrayList;
import java.util.List;

public class GetDevMsgByMsgIdResult extends PlatformApiResult<GetDevMsgByMsgIdResponse> {

    private int code;
    private String device_id;
    private int push_id;
    private int msg_id;
    private List<PushMsg> msgs;
    /**
     * Reassigned on every loop pass, so it ends as the last element of msgs. With a single body
     * entry it is the same object as msgs.get(0); it stays null when the body is null or empty.
     */
    private PushMsg pushMsg;


    public GetDevMsgByMsgIdResult(GetDevMsgByMsgIdResponse response) {
        super(response);
        // Fills msgs and pushMsg during construction; there is no later call that refreshes them.
        createBy(response);
    }

    public List<PushMsg> getMsgs() {
        return msgs;
    }

    public PushMsg getPushMsg() {
        return pushMsg;
    }

    @Override
    public void createBy(GetDevMsgByMsgIdResponse response) {

        List<GetDevMsgByMsgIdResponse.Body> body = response.body;
        // A null body leaves msgs null rather than empty, so callers of getMsgs must check for
        // null. An empty body list gives an empty msgs and a null pushMsg.
        if (body != null) {
            msgs = new ArrayList<>();
            for (GetDevMsgByMsgIdResponse.Body tempBody : body) {
                PushMsg temp = new PushMsg();

                // The numeric id is stored as text through String.valueOf; for example, 42 becomes
                // "42".
                temp.setMsgId(String.valueOf(tempBody.msg_id));
                temp.setPushId(tempBody.push_id);
                temp.setDeviceId(tempBody.device_id);
                temp.setReporterAcc(tempBody.reporter_name);
                temp.setReporterAccLikeName(tempBody.reporter_like_name);
                temp.setReporterAccRemark(tempBody.reporter_remark);
                temp.setDoorBellAction(tempBody.state);
                temp.setMsgType(PushMsgType.getMsgType(tempBody.msg_type));
                temp.setMsgTitle(tempBody.msg_title);
                temp.setMsgBody(tempBody.msg_body);
                // Any nonzero att_flag counts as having an attachment: 0 gives false, while 1 or 2
                // give true. record_flag below follows the same rule.
                temp.setHasAttachment(tempBody.att_flag != 0);
                temp.setAttType(tempBody.att_type);
                temp.setAttPath(tempBody.att_path);
                temp.setHasRecord(tempBody.record_flag != 0);
                temp.setRecordStartTime(tempBody.start_time);
                temp.setRecordTimeLen(tempBody.time_len);
                temp.setRecordSite(RecordStoreSite.getRecordStoreSite(tempBody.save_site));
                temp.setRecordPath(tempBody.save_path);
                temp.setCreateTime(tempBody.create_time);
                temp.setAlarmTime(tempBody.alarm_time);
                temp.setAlarmLevel(AlarmLevel.getAlarmLevel(tempBody.alarm_level));
                temp.setAlarmDeviceId(tempBody.alarm_raw_deviceid);
                temp.setChannel(tempBody.chan_no);
                temp.setMsgStatus(MsgStatus.getMsgStatus(tempBody.msg_status));
                msgs.add(temp);
                pushMsg = temp;
            }
        }
    }
}
