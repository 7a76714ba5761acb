/*
 * Success path for a device record-period response. Per-day status flags decide which calendar
 * dates can be picked, then the calendar is filled using the caller's selectAll flag.
 */
package com.garviza.video.plugin.cloudsd;

import com.velravik.sdk.device.service.response.GetRecordPeriodResponse;
import com.zendanor.video.calendar.ui.DateItem;
import com.zendanor.video.calendar.ui.DateState;

import rx.functions.Action1;

import java.util.List;

class RecordPeriodSuccessCallback implements Action1<GetRecordPeriodResponse> {

    final SpecialCloudAndSDFragment1 fragment;
    final int count;
    final List items;
    final boolean selectAll;

    RecordPeriodSuccessCallback(SpecialCloudAndSDFragment1 fragment, int count, List items, boolean selectAll) {
        this.fragment = fragment;
        this.count = count;
        this.items = items;
        this.selectAll = selectAll;
    }

    @Override
    public void call(GetRecordPeriodResponse response) {
        int[] status = response.getStatus();
        // A null status array, or one whose length differs from count, leaves every state as it
        // was, but the calendar is still filled.
        if (status != null && status.length == this.count) {
            // For example, sharePermissionIndex 1 with status {1,1,0,1} yields unselectable,
            // unselectable, unselectable, selectable.
            for (int i = 0; i < this.count; i++) {
                // Dates up to sharePermissionIndex are always unselectable. Later ones are
                // selectable only when their status is 1.
                if (i <= fragment.sharePermissionIndex) {
                    ((DateItem) this.items.get(i)).setState(DateState.UNSELECTABLE);
                } else {
                    ((DateItem) this.items.get(i)).setState(status[i] == 1 ? DateState.SELECTABLE : DateState.UNSELECTABLE);
                }
            }
        }
        fragment.fillCalendarAdapter(this.items, this.selectAll);
    }
}
