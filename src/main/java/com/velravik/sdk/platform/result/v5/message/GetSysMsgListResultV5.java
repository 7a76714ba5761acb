/*
 * Converts a system-message list response into typed message objects and drops entries whose type
 * has no mapping. getSdkSysMsg picks the subclass by msg_type and copies the common header fields.
 * It then calls one of three static helpers, which parse the msg_body element's JSON text into a
 * typed body and copy its fields. These static methods are public and also serve
 * GetSysMsgAbstractResultV5 for its single latest message.
 */
package com.velravik.sdk.platform.result.v5.message;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.constant.device.ShareActionType;
import com.velravik.sdk.platform.message.system.SdkBaseSysMsg;
import com.velravik.sdk.platform.message.system.SdkCloudExpireSysMsg;
import com.velravik.sdk.platform.message.system.SdkPaySysMsg;
import com.velravik.sdk.platform.message.system.SdkShareSysMsg;
import com.velravik.sdk.platform.message.system.SdkSysMsgHandleStatus;
import com.velravik.sdk.platform.message.system.SdkSysMsgType;
import com.velravik.sdk.platform.response.v5.message.GetSysMsgListResponseV5;
import com.velravik.sdk.utils.Json;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class GetSysMsgListResultV5 extends PlatformApiResult<GetSysMsgListResponseV5> {
    /**
     * Null when the response body is null; otherwise it holds the converted messages in response
     * order.
     */
    private List<SdkBaseSysMsg> systemMsgs;

    public GetSysMsgListResultV5(GetSysMsgListResponseV5 response) {
        super(response);
        createBy(response);
    }

    public List<SdkBaseSysMsg> messages() {
        return systemMsgs;
    }

    @Override
    public void createBy(GetSysMsgListResponseV5 response) {
        if (response.body != null) {
            systemMsgs = new ArrayList<>();
            for (GetSysMsgListResponseV5.Body body : response.body) {
                SdkBaseSysMsg sdkSysMsg = getSdkSysMsg(body);
                // Entries that convert to null are skipped, so the list can be shorter than the
                // response. For example, three entries with types 1, 7 and 8 yield two messages.
                if (sdkSysMsg != null) {
                    systemMsgs.add(sdkSysMsg);
                }
            }
        }
    }

    /**
     * Returns null for a null body or for a msg_type outside 1 to 5 and 8. Type 1 builds a share
     * message, 2 to 5 a payment message and 8 a cloud-expiry message.
     */
    public static SdkBaseSysMsg getSdkSysMsg(GetSysMsgListResponseV5.Body body) {
        if (body != null) {
            int msgType = body.msg_type;
            if (msgType == 1) {
                SdkShareSysMsg sdkMsg = new SdkShareSysMsg();
                sdkMsg.msgType = SdkSysMsgType.type(msgType);
                sdkMsg.msgId = body.msg_id;
                sdkMsg.createTime = body.create_time;
                // Only an is_read of exactly 1 counts as read.
                sdkMsg.hasRead = body.is_read == 1;
                sdkMsg.status = SdkSysMsgHandleStatus.status(body.status);

                addShareMsgBody(sdkMsg, body.msg_body);
                return sdkMsg;
            } else if (msgType == 2 || msgType == 3 || msgType == 4 || msgType == 5) {
                SdkPaySysMsg sdkMsg = new SdkPaySysMsg();
                sdkMsg.msgType = SdkSysMsgType.type(msgType);
                sdkMsg.msgId = body.msg_id;
                sdkMsg.createTime = body.create_time;
                sdkMsg.hasRead = body.is_read == 1;
                sdkMsg.status = SdkSysMsgHandleStatus.status(body.status);

                addPayMsgBody(sdkMsg, body.msg_body);
                return sdkMsg;
            } else if (msgType == 8) {
                SdkCloudExpireSysMsg sdkMsg = new SdkCloudExpireSysMsg();
                sdkMsg.msgType = SdkSysMsgType.type(msgType);
                sdkMsg.msgId = body.msg_id;
                sdkMsg.createTime = body.create_time;
                sdkMsg.hasRead = body.is_read == 1;
                sdkMsg.status = SdkSysMsgHandleStatus.status(body.status);

                addCloudExpireMsgBody(sdkMsg, body.msg_body);
                return sdkMsg;
            }
        }
        return null;
    }

    public static void addShareMsgBody(SdkShareSysMsg msg, JsonElement msgBody) {
        // msgBody must be non-null and hold a JSON string whose text is itself JSON. Gson's
        // getAsString extracts that text and throws for objects or arrays, and Json.get().toObject
        // then parses the text into ShareMsgBody.
        GetSysMsgListResponseV5.ShareMsgBody body = Json.get()
                .toObject(msgBody.getAsString(), GetSysMsgListResponseV5.ShareMsgBody.class);
        // If parsing yields null, the message keeps only its header fields and the share fields
        // stay unset.
        if (body != null) {
            msg.deviceId = body.device_id;
            msg.deviceName = body.device_name;
            msg.senderId = body.sender_id;
            msg.senderName = body.sender_name;
            msg.receiverName = body.receiver_name;
            // The numeric action code is mapped through ShareActionType.type into the share type.
            msg.shareType = ShareActionType.type(body.action);
        }
    }

    public static void addPayMsgBody(SdkPaySysMsg msg, JsonElement msgBody) {
        // Same string-then-parse step as the share helper, with the same need for a non-null
        // JSON-string msgBody.
        GetSysMsgListResponseV5.PayMsgBody body = Json.get()
                .toObject(msgBody.getAsString(), GetSysMsgListResponseV5.PayMsgBody.class);
        if (body != null) {
            // The plan name from the body is stored as the message's service name.
            msg.serviceName = body.plan_name;
            msg.deviceName = body.device_name;
            msg.trailTimeSize = body.trial_duration;
            msg.trailTimeUnit = body.trial_duration_unit;
            msg.payDay = body.pay_day;
            msg.cardNumber = body.card_number;
            msg.money = body.money;
            msg.payMethod = body.pay_method;
        }
    }

    public static void addCloudExpireMsgBody(SdkCloudExpireSysMsg msg, JsonElement msgBody) {
        // Same string-then-parse step; a null parse result leaves the three cloud-expiry fields
        // unset.
        GetSysMsgListResponseV5.CloudExpireMsgBody body = Json.get()
                .toObject(msgBody.getAsString(), GetSysMsgListResponseV5.CloudExpireMsgBody.class);
        if (body != null) {
            msg.trial_duration = body.trial_duration;
            msg.plan_name = body.plan_name;
            msg.device_name = body.device_name;
        }
    }
}
