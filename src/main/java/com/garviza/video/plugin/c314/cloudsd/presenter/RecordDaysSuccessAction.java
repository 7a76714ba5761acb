/*
 * Success callback that turns the per-day flag array into date strings. It walks the flags in
 * order, formats the calendar's current day for each true flag, and advances the calendar one day
 * per flag.
 */
package com.garviza.video.plugin.c314.cloudsd.presenter;

import com.velravik.sdk.platform.result.cloud.GetRecordPeriodResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

class RecordDaysSuccessAction implements rx.functions.Action1<GetRecordPeriodResult> {
    final RecordDaysPresenter presenter;
    /**
     * Starts at the first day of the requested window and is changed in place, so one action
     * instance can process only one result.
     */
    final Calendar calendar;
    RecordDaysSuccessAction(RecordDaysPresenter presenter,Calendar calendar){
        this.presenter = presenter;
        this.calendar = calendar;
    }
    @Override
    public void call(GetRecordPeriodResult getRecordPeriodResult) {
        boolean[] result = getRecordPeriodResult.getResult();
        List<String> recordDays = new ArrayList<>();
        // For example, flags {true, false, true} starting on the 4th yield the 4th and the 6th.
        for (int i = 0; i < result.length; i++) {
            if (result[i])
                recordDays.add(presenter.dateFormat.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        presenter.view.onRecordDaysLoaded(recordDays);
    }
}
