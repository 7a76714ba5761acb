/*
 * Success path for a cloud record-period result. It marks the first count dates selectable without
 * reading the result, then fills the calendar with selectAll false.
 */
package com.garviza.video.plugin.cloudsd;

import com.velravik.sdk.platform.result.cloud.GetRecordPeriodResult;
import com.zendanor.video.calendar.ui.DateItem;
import com.zendanor.video.calendar.ui.DateState;

import rx.functions.Action1;

import java.util.List;

class RecordPeriodResultCallback implements Action1<GetRecordPeriodResult> {
    final SpecialCloudAndSDFragment1 fragment;
    final int count;
    final List items;

    RecordPeriodResultCallback(SpecialCloudAndSDFragment1 fragment, int count, List items) {
        this.fragment = fragment;
        this.count = count;
        this.items = items;
    }

    @Override
    public void call(GetRecordPeriodResult result) {
        // count must not exceed items.size(), or get throws IndexOutOfBoundsException. Items past
        // count keep their state.
        for (int i = 0; i < this.count; i++) {
            ((DateItem) this.items.get(i)).setState(DateState.SELECTABLE);
        }
        fragment.fillCalendarAdapter(this.items, false);
    }
}
