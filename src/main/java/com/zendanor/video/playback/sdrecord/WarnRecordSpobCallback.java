/*
 * Handles the token result for a single push message from onWarnMessageWithFlag, following the
 * same steps as the SPL callback under a different log tag. The first token alone decides the
 * outcome. With sign info, showPushMsg receives the message, the token's total and playable
 * lengths and the start time. With no tokens, or a first token that lacks sign info, setTime
 * receives the message's create time.
 */
package com.zendanor.video.playback.sdrecord;

import com.velravik.sdk.platform.entity.cloud.MsgSecurityToken;
import com.velravik.sdk.platform.entity.cloud.SignInfo;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.velravik.sdk.platform.result.cloud.GetMsgSecurityTokensResult;

import java.util.List;

class WarnRecordSpobCallback implements rx.functions.Action1<GetMsgSecurityTokensResult> {
    final CloudAndSdPresenter presenter;
    final PushMsg pushMsg;
    final long startTime;

    WarnRecordSpobCallback(CloudAndSdPresenter presenter, PushMsg pushMsg, long startTime) {
        this.presenter = presenter;
        this.pushMsg = pushMsg;
        this.startTime = startTime;
    }

    @Override
    public void call(GetMsgSecurityTokensResult result) {
        List<MsgSecurityToken> msgSecurityTokens = result.getMsgSecurityTokens();
        if (msgSecurityTokens != null && msgSecurityTokens.size() > 0) {
            // Tokens after the first are not read.
            MsgSecurityToken token = msgSecurityTokens.get(0);
            long time_len = token.getTime_len();
            long playable_time_len = token.getPlayable_time_len();
            List<SignInfo> sign_info = token.getSign_info();
            if (sign_info != null && sign_info.size() > 0) {
                // With no recordView, nothing is shown and the normal-path log line is skipped.
                if (this.presenter.recordView != null) {
                    // The (int) cast keeps the low 32 bits of startTime, so only values inside the
                    // int range, such as 5000, arrive unchanged.
                    this.presenter.recordView.showPushMsg(this.pushMsg, time_len, playable_time_len, (int) this.startTime);
                    com.garviza.foundation.logger.Log.d("CloudAndSdPresenter", "getWarnRecordList[SPOB], ts=" + this.pushMsg.getCreateTime() + ", normal");
                }

            } else {
                com.garviza.foundation.logger.Log.save("CloudAndSdPresenter", "getWarnRecordList[SPOB], info null, ts=" + this.pushMsg.getCreateTime());
                if (this.presenter.recordView != null) {
                    this.presenter.recordView.setTime(this.pushMsg.getCreateTime());
                }

            }
        } else {
            com.garviza.foundation.logger.Log.save("CloudAndSdPresenter", "getWarnRecordList[SPOB], null, ts=" + this.pushMsg.getCreateTime());
            if (this.presenter.recordView != null) {
                this.presenter.recordView.setTime(this.pushMsg.getCreateTime());
            }

        }
    }
}
