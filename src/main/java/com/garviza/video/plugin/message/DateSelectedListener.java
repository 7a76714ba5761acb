/*
 * Runs when MessageDeleteActivity2's date strip selects a day. It drops the cached and selected
 * messages, sets a one-day query window starting at that day, and asks the presenter to load that
 * day's messages of all types. It then refreshes the selection UI.
 */
package com.garviza.video.plugin.message;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.zendanor.video.calendar.ui.DateItem;
import com.zendanor.video.calendar.ui.OnDateSelectListener;

import java.util.Objects;

class DateSelectedListener implements OnDateSelectListener {
    final MessageDeleteActivity2 activity;

    DateSelectedListener(MessageDeleteActivity2 activity2) {
        this.activity = activity2;
    }

    @Override
    public void onDateSelected(DateItem dateItem) {
        Log.d("MessageDeleteActivity2", "onDateSelected, date=" + Objects.toString(dateItem, "null"));
        this.activity.onLifecycleHook();

        // Both lists are cleared before loading, so earlier choices do not carry into the newly
        // chosen day.
        MessageDeleteActivity2.cachedMessages.clear();
        this.activity.selectedMessages.clear();

        this.activity.queryStartTime = dateItem.getDate().getTime();
        // The window ends oneDayMillis after the day's start. The presenter gets the start as its
        // cutoff and the end as the load time, with 30 as the count argument.
        this.activity.endTime = dateItem.getDate().getTime() + this.activity.oneDayMillis;
        this.activity.presenter.setCutoffTime(this.activity.queryStartTime);
        this.activity.presenter.loadOneDayMessages(this.activity.deviceId, PushMsgType.ALL.getNum(), this.activity.endTime, 30);

        this.activity.updateSelectionState();
        this.activity.showSelectedCount(this.activity.selectedMessages.size());
    }
}
