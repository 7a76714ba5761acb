/*
 * Handles the token result for a single push message from onWarnMessage. Only the first token is
 * read. When it carries sign info, the message is shown with that token's total and playable
 * lengths and the start time. A missing token list and a token without sign info both fall back to
 * sending the message's create time to setTime; the two cases differ only in the log line.
 */
package com.zendanor.video.playback.sdrecord;

import com.velravik.sdk.platform.entity.cloud.MsgSecurityToken;
import com.velravik.sdk.platform.entity.cloud.SignInfo;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.velravik.sdk.platform.result.cloud.GetMsgSecurityTokensResult;

import java.util.List;

class WarnRecordSplCallback implements rx.functions.Action1<GetMsgSecurityTokensResult> {
    final CloudAndSdPresenter presenter;
    final PushMsg pushMsg;
    final long startTime;

    WarnRecordSplCallback(CloudAndSdPresenter presenter, PushMsg pushMsg, long startTime) {
        this.presenter = presenter;
        this.pushMsg = pushMsg;
        this.startTime = startTime;
    }

    @Override
    public void call(GetMsgSecurityTokensResult result) {
        List<MsgSecurityToken> msgSecurityTokens = result.getMsgSecurityTokens();
        if (msgSecurityTokens != null && msgSecurityTokens.size() > 0) {
            // Any tokens after the first are ignored.
            MsgSecurityToken token = msgSecurityTokens.get(0);
            long time_len = token.getTime_len();
            long playable_time_len = token.getPlayable_time_len();
            List<SignInfo> sign_info = token.getSign_info();
            if (sign_info != null && sign_info.size() > 0) {
                // If recordView is null, the message is neither shown nor logged as normal.
                if (this.presenter.recordView != null) {
                    // The (int) cast keeps only the low 32 bits of startTime, so values outside
                    // the int range arrive changed; 5000 arrives as 5000.
                    this.presenter.recordView.showPushMsg(this.pushMsg, time_len, playable_time_len, (int) this.startTime);
                    com.garviza.foundation.logger.Log.d("CloudAndSdPresenter", "getWarnRecordList[SPL], ts=" + this.pushMsg.getCreateTime() + ", normal");
                }

            } else {
                com.garviza.foundation.logger.Log.save("CloudAndSdPresenter", "getWarnRecordList[SPL], info null, ts=" + this.pushMsg.getCreateTime());
                if (this.presenter.recordView != null) {
                    this.presenter.recordView.setTime(this.pushMsg.getCreateTime());
                }

            }
        } else {
            com.garviza.foundation.logger.Log.save("CloudAndSdPresenter", "getWarnRecordList[SPL], null ts=" + this.pushMsg.getCreateTime());
            if (this.presenter.recordView != null) {
                this.presenter.recordView.setTime(this.pushMsg.getCreateTime());
            }

        }
    }
}
