/*
 * Builds a system-message summary made of the unread count and the latest message. The latest
 * message becomes a share, payment or cloud-expiry object depending on its numeric type. Parsing
 * the body is handed to the static helpers of GetSysMsgListResultV5, which decode the message
 * body's JSON text into the subclass fields. The constructor calls createBy at once, so both
 * getters are ready afterwards.
 */
package com.velravik.sdk.platform.result.v5.message;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.message.system.SdkBaseSysMsg;
import com.velravik.sdk.platform.message.system.SdkCloudExpireSysMsg;
import com.velravik.sdk.platform.message.system.SdkPaySysMsg;
import com.velravik.sdk.platform.message.system.SdkShareSysMsg;
import com.velravik.sdk.platform.message.system.SdkSysMsgHandleStatus;
import com.velravik.sdk.platform.message.system.SdkSysMsgType;
import com.velravik.sdk.platform.response.v5.message.GetSysMsgAbstractResponseV5;
import com.velravik.sdk.platform.response.v5.message.GetSysMsgListResponseV5;

public class GetSysMsgAbstractResultV5 extends PlatformApiResult<GetSysMsgAbstractResponseV5> {
    /**
     * Stays 0 when the body or last_msg is absent, since it is only assigned inside the null check
     * in createBy.
     */
    private int unreadCount;

    /**
     * Stays null when there is no last message or when its type matches none of the branches.
     */
    private SdkBaseSysMsg sdkMsg;

    public GetSysMsgAbstractResultV5(GetSysMsgAbstractResponseV5 response) {
        super(response);
        createBy(response);
    }

    public SdkBaseSysMsg sysMsgAbstract() {
        return sdkMsg;
    }

    public int unreadCount() {
        return unreadCount;
    }

    @Override
    public void createBy(GetSysMsgAbstractResponseV5 response) {
        // Both body and last_msg must be present. When last_msg is null, even a nonzero
        // unread_count is not recorded.
        if (response.body != null && response.body.last_msg != null) {
            unreadCount = response.body.unread_count;
            GetSysMsgListResponseV5.Body body = response.body.last_msg;
            int msgType = body.msg_type;

            // Type 1 maps to a share message, 2 to 5 to a payment message and 8 to a cloud-expiry
            // message. A type such as 6 or 7 matches no branch and leaves sdkMsg null. Each branch
            // sets the same header fields before the helper fills in the subclass fields.
            if (msgType == 1) {
                sdkMsg = new SdkShareSysMsg();
                sdkMsg.msgType = SdkSysMsgType.type(msgType);
                sdkMsg.msgId = body.msg_id;
                sdkMsg.createTime = body.create_time;
                // Only an is_read of exactly 1 counts as read.
                sdkMsg.hasRead = body.is_read == 1;
                sdkMsg.status = SdkSysMsgHandleStatus.status(body.status);

                // sdkMsg is declared as the base type, so it is cast back to the subclass created
                // just above before being passed to the helper.
                GetSysMsgListResultV5.addShareMsgBody((SdkShareSysMsg) sdkMsg, body.msg_body);
            } else if (msgType == 2 || msgType == 3 || msgType == 4 || msgType == 5) {
                sdkMsg = new SdkPaySysMsg();
                sdkMsg.msgType = SdkSysMsgType.type(msgType);
                sdkMsg.msgId = body.msg_id;
                sdkMsg.createTime = body.create_time;
                sdkMsg.hasRead = body.is_read == 1;
                sdkMsg.status = SdkSysMsgHandleStatus.status(body.status);

                GetSysMsgListResultV5.addPayMsgBody((SdkPaySysMsg) sdkMsg, body.msg_body);
            } else if (msgType == 8) {
                sdkMsg = new SdkCloudExpireSysMsg();
                sdkMsg.msgType = SdkSysMsgType.type(msgType);
                sdkMsg.msgId = body.msg_id;
                sdkMsg.createTime = body.create_time;
                sdkMsg.hasRead = body.is_read == 1;
                sdkMsg.status = SdkSysMsgHandleStatus.status(body.status);

                GetSysMsgListResultV5.addCloudExpireMsgBody((SdkCloudExpireSysMsg) sdkMsg, body.msg_body);
            }
        }
    }

}
