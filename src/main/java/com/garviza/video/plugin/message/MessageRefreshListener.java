/*
 * Handles pull-to-refresh on MessageNotifyFragment2 by reloading the newest messages for the
 * current tag. In edit mode it stops the spinner at once and loads nothing.
 */
package com.garviza.video.plugin.message;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.zendanor.video.message.model.LoadAction;
import com.zendanor.video.message.model.MessageItem;

class MessageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MessageNotifyFragment2 fragment;

    MessageRefreshListener(MessageNotifyFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (this.fragment.editMode) {
            // The spinner is turned off only if it is running, and the list is not reloaded while
            // editing.
            if (this.fragment.mSwipeRefreshLayout.isRefreshing()) {
                this.fragment.mSwipeRefreshLayout.setRefreshing(false);
            }
            return;
        }

        this.fragment.refreshType = LoadAction.PULL_TO_REFRESH;

        // Without a tag picker the type number stays 0.
        int typeNum = 0;
        if (this.fragment.mTagPickView != null) {
            PushMsgType pushMsgType = MessageItem.getWarnMsgType(this.fragment.mTagPickView.getCurrentSelected());
            typeNum = pushMsgType.getNum();
        }

        // The end bound is one DAY_MILLIS past cloudVideoTime, or past the current time when
        // cloudVideoTime is 0. The same count of 30 is used as in the other loads.
        long endTime = this.fragment.cloudVideoTime == 0L ? System.currentTimeMillis() : this.fragment.cloudVideoTime;
        this.fragment.messagePresenter.loadLegacyMessage(this.fragment.deviceId, typeNum, endTime + this.fragment.DAY_MILLIS, 30);
    }
}
