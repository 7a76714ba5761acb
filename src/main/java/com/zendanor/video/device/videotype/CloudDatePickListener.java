package com.zendanor.video.device.videotype;

import com.zendanor.video.calendar.ui.DateItem;
import com.zendanor.video.calendar.ui.OnDateSelectListener;

import java.util.Calendar;

/**
 * Handles the selection of a day in the date list.
 */
class CloudDatePickListener implements OnDateSelectListener {
    final CloudAndSdFragment fragment;

    CloudDatePickListener(CloudAndSdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(DateItem selectDate) {
        fragment.hideDateList();
        // The date is read in the default time zone, so the day shown matches the device clock.
        Calendar date = Calendar.getInstance();
        date.setTime(selectDate.getDate());
        fragment.selectedYear = date.get(Calendar.YEAR);
        fragment.selectedDay = date.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so March gives 2 and is stored as 3.
        fragment.selectedMonth = date.get(Calendar.MONTH) + 1;
        // Pads to two digits: day 7 becomes "07", and the label reads "07/" then "03".
        String daytxt =
                fragment.selectedDay < 10 ? "0" + fragment.selectedDay :
                        String.valueOf(fragment.selectedDay);
        String monthtxt =
                fragment.selectedMonth < 10 ? "0" + fragment.selectedMonth :
                        String.valueOf(fragment.selectedMonth);
        fragment.dateTextView.setLeft_text(daytxt + "/");
        fragment.dateTextView.setRight_text(monthtxt);
        // The current playback is released before the new day is selected. onDateSelected runs
        // last, after the selected fields are updated; the fragment's seekToTime, which it calls,
        // asks for the day's records once.
        fragment.presenter.release();
        fragment.cloudPresenter.onDateSelected(fragment.selectedYear,
                                                                            fragment.selectedMonth,
                                                                            fragment.selectedDay);
    }
}
