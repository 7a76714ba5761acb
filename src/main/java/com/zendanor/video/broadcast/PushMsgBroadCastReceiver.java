/*
 * Receives SDK broadcasts and forwards alarm and system messages to the notification helper, then
 * sends a plain new-message broadcast. The action string decides which serializable type is
 * expected under EXTRA_MSG, and an extra of any other type is ignored. Every non-null intent,
 * whatever its action, ends with the new-message broadcast.
 */
package com.zendanor.video.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.velravik.sdk.platform.message.system.SdkBaseSysMsg;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.notification.NotificationHelper;

public class PushMsgBroadCastReceiver extends BroadcastReceiver {
    public static final String ACTION_ALARM_MSG = "com.haique.video.sdk.intent.ACTION_ALARM_MSG";
    public static final String ACTION_SYS_MSG = "com.haique.video.sdk.intent.ACTION_SYS_MSG";

    public static final String ACTION_NEW_MSG = "INTENT_NEW_MSG";//检测到有新的推送消息

    public static final String EXTRA_MSG = "extra_msg";//附加字段
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.d("dog","PushMsgBroadCastReceiver - onReceive");
        if(intent != null) {
            if(ACTION_ALARM_MSG.equals(intent.getAction())) {
                LogUtil.d("dog","PushMsgBroadCastReceiver - INTENT_ACTION_ALARM_MSG");
                // The instanceof check also skips a missing extra, because null is never an
                // instance of PushMsg.
                Object extra = intent.getSerializableExtra(EXTRA_MSG);
                if (extra instanceof PushMsg) {
                    PushMsg pushMsg = (PushMsg) extra;
                    LogUtil.d("dog","PushMsgBroadCastReceiver - msgId = "+pushMsg.getMsgId());
                    NotificationHelper.getInstance().notifyPush(pushMsg);
                }
            } else if(ACTION_SYS_MSG.equals(intent.getAction())) {
                // Same EXTRA_MSG key as the alarm branch, but here only an SdkBaseSysMsg is
                // accepted.
                Object extra = intent.getSerializableExtra(EXTRA_MSG);
                if (extra instanceof SdkBaseSysMsg) {
                    SdkBaseSysMsg sdkBaseSysMsg = (SdkBaseSysMsg) extra;
                    NotificationHelper.getInstance().notifySysMsg(sdkBaseSysMsg);
                }
            }
            // Sent even when the action matched neither branch or the extra had the wrong type.
            sendNewMsgBroadcast(context);

        }
    }

    /**
     * Broadcasts an intent that carries only the ACTION_NEW_MSG action, with no extras and no
     * target package set.
     */
    private void sendNewMsgBroadcast(Context context) {
        Intent intent = new Intent();
        intent.setAction(ACTION_NEW_MSG);
        context.sendBroadcast(intent);
    }
}
