/*
 * Success handler for a record-period request that sets each date item selectable or unselectable
 * from the returned status array, then hands the list to showDateAdapter.
 */
package com.zendanor.video.device.videotype;

import com.velravik.sdk.device.service.response.GetRecordPeriodResponse;
import com.zendanor.video.calendar.ui.DateItem;
import com.zendanor.video.calendar.ui.DateState;

import java.util.List;

class RecordPeriodCallback implements rx.functions.Action1<GetRecordPeriodResponse> {
    final CloudAndSdFragment cloudFragment;
    final int statusCount;
    final List dateList;
    final boolean reset;

    RecordPeriodCallback(CloudAndSdFragment cloudFragment, int statusCount, List dateList, boolean reset) {
        this.cloudFragment = cloudFragment;
        this.statusCount = statusCount;
        this.dateList = dateList;
        this.reset = reset;
    }

    @Override
    public void call(GetRecordPeriodResponse resp) {
        int[] periodStatus = resp.getStatus();
        // A null status or a length other than statusCount leaves every item's state as it was,
        // and the list is still shown.
        if (periodStatus != null && periodStatus.length == statusCount) {
            for (int i = 0; i < statusCount; i++) {
                // Example: with selectedDayIndex 2, items 0 to 2 are unselectable whatever their
                // status; item 3 is selectable only if its status is 1.
                if (i <= cloudFragment.selectedDayIndex) {
                    ((DateItem) dateList.get(i)).setState(DateState.UNSELECTABLE);
                } else {
                    ((DateItem) dateList.get(i)).setState(periodStatus[i] == 1 ? DateState.SELECTABLE : DateState.UNSELECTABLE);
                }
            }
        }
        // Runs on both branches, with the caller's reset flag.
        cloudFragment.showDateAdapter(dateList, reset);
    }
}
