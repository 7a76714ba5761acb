/*
 * Receives one flag per listed day and sets each day's state, using the fragment's
 * selectedDayIndex as a cutoff.
 */
package com.zendanor.video.device.videotype;

import com.velravik.sdk.platform.result.cloud.GetRecordPeriodResult;
import com.zendanor.video.calendar.ui.DateItem;
import com.zendanor.video.calendar.ui.DateState;
import rx.functions.Action1;

import java.util.List;

/**
 * Marks each day as selectable or not from the record period result, then shows the date list.
 */
class CloudRecordExistCallback implements Action1<GetRecordPeriodResult> {
    final CloudAndSdFragment fragment;
    final int dayCount;
    final List dayItems;

    CloudRecordExistCallback(CloudAndSdFragment fragment, int dayCount, List dayItems) {
        this.fragment = fragment;
        this.dayCount = dayCount;
        this.dayItems = dayItems;
    }

    @Override
    public void call(GetRecordPeriodResult getRecordPeriodResult) {
        boolean[] recordPeriod = getRecordPeriodResult.getResult();
        // If the result is null or its length differs from dayCount, the day states are left as
        // they were, but the list is still shown.
        if (recordPeriod != null && recordPeriod.length == dayCount) {
            for (int i = 0; i < dayCount; i++) {
                // Days up to and including selectedDayIndex are always unselectable. For example,
                // with selectedDayIndex 2 and flags [true, true, true, false, true], only index 4
                // becomes selectable.
                if (i <= fragment.selectedDayIndex) {
                    ((DateItem) dayItems.get(i)).setState(DateState.UNSELECTABLE);
                }
                else {
                    ((DateItem) dayItems.get(i)).setState(
                            recordPeriod[i] ? DateState.SELECTABLE : DateState.UNSELECTABLE);
                }
            }
        }
        // The error callback makes the same call with false, so the success path and the error
        // path show the list the same way.
        fragment.showDateAdapter(dayItems, false);
    }
}
