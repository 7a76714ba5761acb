/*
 * Given a creation time, finds the first selected message whose push message has that exact
 * createTime. That message goes to runOnUiFindSnap with the stored isOpenCloud flag. If none
 * matches, nothing happens.
 */
package com.garviza.video.plugin.cloudsd;

import androidx.annotation.NonNull;

import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.zendanor.video.message.model.MessageItem;

import rx.functions.Action1;

  class PushMsgTimeCallback implements Action1<Long> {
        final SpecialCloudAndSDFragment2.WarnMsgCallback callback;
        final boolean isOpenCloud;

        PushMsgTimeCallback(SpecialCloudAndSDFragment2.WarnMsgCallback callback, boolean isOpenCloud) {
            this.callback = callback;
            this.isOpenCloud = isOpenCloud;
        }

        @Override
        public void call(@NonNull Long aLong) {
            for (MessageItem message : callback.getFragment().selectedMessages) {
                PushMsg pushMsg = message.getPushMsg();
                // Compares as long values. The break keeps a later message with the same time from
                // also being shown.
                if (pushMsg.getCreateTime() == aLong.longValue()) {
                    callback.runOnUiFindSnap(pushMsg, isOpenCloud);
                    break;
                }
            }
        }
    }
