package com.zendanor.video.remote;

import com.velravik.sdk.platform.result.v5.message.GetDevMsgByMsgIdResult;
import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

/**
 * Success handler at the end of the ChainHmsCodeCallback chain. It reaches service and context through
 * three owner links back to HmsBindTask.
 */
class ChainMessageResultAction implements Action1<GetDevMsgByMsgIdResult> {
    private static final String TAG = "plugin-push";

    private final ChainHmsCodeCallback owner;

    ChainMessageResultAction(ChainHmsCodeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void call(GetDevMsgByMsgIdResult devMsgByMsgIdResult) {
        LogUtil.e(TAG,
                "getDevMsgByMsgIdResult:" + devMsgByMsgIdResult);
        // Null message lists are skipped.
        if (devMsgByMsgIdResult.getMsgs() != null) {
            owner.owner.owner.service.handleDeviceMessage(owner.owner.owner.context, devMsgByMsgIdResult);
        }
    }
}
