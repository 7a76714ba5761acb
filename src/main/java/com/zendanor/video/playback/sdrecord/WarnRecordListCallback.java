/*
 * Handles the token result for a whole list of push messages. For each token it logs the total and
 * playable lengths. When the token carries sign info, it copies those lengths onto the first
 * message whose create time equals the token's message time. When no tokens arrive, it sends the
 * first message's create time to setTime instead.
 */
package com.zendanor.video.playback.sdrecord;

import com.velravik.sdk.platform.entity.cloud.MsgSecurityToken;
import com.velravik.sdk.platform.entity.cloud.SignInfo;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.velravik.sdk.platform.result.cloud.GetMsgSecurityTokensResult;
import com.velravik.sdk.utils.LogUtil;

import java.util.Iterator;
import java.util.List;

class WarnRecordListCallback implements rx.functions.Action1<GetMsgSecurityTokensResult> {
    final List pushMsgs;
    final CloudAndSdPresenter presenter;

    WarnRecordListCallback(CloudAndSdPresenter presenter, List pushMsgs) {
        this.presenter = presenter;
        this.pushMsgs = pushMsgs;
    }

    @Override
    public void call(GetMsgSecurityTokensResult result) {
        List<MsgSecurityToken> msgSecurityTokens = result.getMsgSecurityTokens();
        if (msgSecurityTokens != null && msgSecurityTokens.size() > 0) {
            Iterator tokenIterator = msgSecurityTokens.iterator();

            while (tokenIterator.hasNext()) {
                MsgSecurityToken token = (MsgSecurityToken) tokenIterator.next();
                long time_len = token.getTime_len();
                long playable_time_len = token.getPlayable_time_len();
                LogUtil.d("CloudAndSdPresenter", "getWarnRecordList, time len: " + time_len + ", playable_time_len: " + playable_time_len);
                List<SignInfo> sign_info = token.getSign_info();
                if (sign_info != null && sign_info.size() > 0) {
                    Iterator msgIterator = this.pushMsgs.iterator();
                    PushMsg matched = null;

                    PushMsg candidate;
                    while (msgIterator.hasNext()) {
                        candidate = (PushMsg) msgIterator.next();
                        // A linear search that stops at the first match. With create times 900,
                        // 1000, 1000 and a token time of 1000, only the second message is updated;
                        // a token with no matching message changes nothing.
                        if (candidate.getCreateTime() == token.getMsg_time()) {
                            matched = candidate;
                            break;
                        }
                    }

                    if (matched != null) {
                        matched.setTimeLen(time_len);
                        matched.setPlayableTimeLen(playable_time_len);
                    }
                }

                // This display call sits inside the token loop, so the view gets the list once per
                // token, including tokens without sign info. With three tokens, showPushMsgs runs
                // three times.
                if (this.presenter.recordView != null) {
                    com.garviza.foundation.logger.Log.d("CloudAndSdPresenter", "getWarnRecordList list, normal");
                    this.presenter.recordView.showPushMsgs(this.pushMsgs);
                }
            }
        } else {
            com.garviza.foundation.logger.Log.save("CloudAndSdPresenter", "getWarnRecordList list, info null");
            if (this.presenter.recordView != null) {
                // Reads element 0, so this branch needs pushMsgs to be non-empty.
                this.presenter.recordView.setTime(((PushMsg) this.pushMsgs.get(0)).getCreateTime());
            }
        }

    }
}
