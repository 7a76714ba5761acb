/*
 * Asks the cloud service which days in a window ending on a given date have recordings, then hands
 * the day flags to RecordDaysSuccessAction. The month is 1-based on input.
 */
package com.garviza.video.plugin.c314.cloudsd.presenter;

import com.velravik.sdk.cloud.v5.CloudService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class RecordDaysPresenter implements RecordDaysQuery {
    final RecordDaysView view;
    /**
     * Shared with RecordDaysSuccessAction for formatting each day, and used there on the main
     * thread.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public RecordDaysPresenter(RecordDaysView view) {
        this.view = view;
    }

    @Override
    public void queryRecordDays(String deviceId, int channel, int year, int month, int date, int days) {

        Calendar calendar = Calendar.getInstance();
        /** 月份在Java中是从0开始的*/
        calendar.set(year, month - 1, date, 0, 0, 0);

        // Stepping back by days makes the window cover days + 1 days ending on the given date. For
        // example, date 10 with days 6 starts on the 4th and requests 7 days.
        calendar.add(Calendar.DAY_OF_MONTH, -days);

        CloudService.getInstance().getCloudRecordExistedState(1031, deviceId, channel,
                calendar.getTimeInMillis(), days + 1)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RecordDaysSuccessAction(this, calendar), new RecordDaysErrorAction(this));
    }
}
