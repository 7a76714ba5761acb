/*
 * Final subscriber for a device-message request: it logs the result and hands it, with the stored
 * context, to the service's handleDeviceMessage. A result whose getMsgs is null is logged but not
 * handled.
 */
package com.zendanor.video.remote;

import android.content.Context;

import com.velravik.sdk.platform.result.v5.message.GetDevMsgByMsgIdResult;
import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class MessageResultAction implements Action1<GetDevMsgByMsgIdResult> {
    private static final String TAG = "plugin-push";

    private final RemoteControlService service;
    private final Context context;

    MessageResultAction(RemoteControlService service, Context context) {
        this.service = service;
        this.context = context;
    }

    @Override
    public void call(GetDevMsgByMsgIdResult devMsgByMsgIdResult) {
        LogUtil.e(TAG,
                "getDevMsgByMsgIdResult:" + devMsgByMsgIdResult);
        if (devMsgByMsgIdResult.getMsgs() != null) {
            service.handleDeviceMessage(context, devMsgByMsgIdResult);
        }
    }
}
