package com.garviza.video.plugin.c314.call.presenter;

import com.velravik.sdk.platform.constant.push.MsgStatus;
import com.velravik.sdk.platform.result.v5.message.GetVoipStateResult;
import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

/**
 * Answer to checkLastVoipCallState: a call that nobody answered is passed to the view with its
 * creation time (seconds), which checkRequestPipPermissionDialog compares with the last one
 * notified.
 */
class CheckVoipStateSuccessAction implements Action1<GetVoipStateResult> {
    final MissedCallNotifierImpl notifier;

    CheckVoipStateSuccessAction(MissedCallNotifierImpl notifier) {
        this.notifier = notifier;
    }

    @Override
    public void call(GetVoipStateResult result) {
        LogUtil.d(MissedCallNotifierImpl.TAG, "checkLastVoipCallState status = " + result.getMsgStatus()
                + " createTime = " + result.getCreatetime());
        if (result.getMsgStatus() == MsgStatus.NO_ANSWER) {
            notifier.view.onProgress((int) result.getCreatetime());
        }
    }
}
