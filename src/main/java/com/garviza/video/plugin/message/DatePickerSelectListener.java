/*
 * Maps a date chosen in a picker dialog onto one of MessageDeleteActivity2's date items and
 * selects it in the activity's date adapter. The picked text is split into year, month and day and
 * compared with each date item's calendar fields. The first match wins, and with no match nothing
 * is selected.
 */
package com.garviza.video.plugin.message;

import android.text.TextUtils;

import com.app.haique.calender.DatePickerDialog;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.calendar.ui.DateItem;

import java.util.Calendar;

class DatePickerSelectListener implements DatePickerDialog.IDateSelectListener {
    final MessageDeleteActivity2 activity;

    DatePickerSelectListener(MessageDeleteActivity2 activity2) {
        this.activity = activity2;
    }

    @Override
    public void onSelectIllegalDate() {
    }

    @Override
    public void onDateSelect(String dateString) {
        LogUtil.d("MessageDeleteActivity2", "DatePickerDialog onDateSelect, date = " + dateString);
        if (!TextUtils.isEmpty(dateString)) {
            // Expects hyphen-separated year-month-day text. A leading zero in the month or day, as
            // in 03, parses to 3. Fewer than three parts, or a part that is not a number, throws.
            String[] parts = dateString.split("-");
            int selectedYear = Integer.parseInt(parts[0]);
            int selectedMonth = Integer.parseInt(parts[1]);
            int selectedDay = Integer.parseInt(parts[2]);

            DateItem requestDateItem = null;
            // One Calendar instance is reused for every item and reset by setTime on each pass.
            Calendar calendar = Calendar.getInstance();

            for (DateItem dateItem : this.activity.dateItems) {
                calendar.setTime(dateItem.getDate());
                // Calendar field 1 is YEAR, 5 is DAY_OF_MONTH and 2 is MONTH. MONTH counts from 0,
                // so one is added to match the picker's 1-based month; for example, March gives 2
                // + 1 = 3.
                int year = calendar.get(1);
                int day = calendar.get(5);
                int month = calendar.get(2) + 1;
                if (year == selectedYear && month == selectedMonth && day == selectedDay) {
                    requestDateItem = dateItem;
                    break;
                }
            }

            // A date that is not in the activity's list only logs and returns, leaving the current
            // selection unchanged.
            if (requestDateItem == null) {
                LogUtil.d("MessageDeleteActivity2", "DatePickerDialog, invalidate wrap date");
                return;
            }

            this.activity.dateAdapter.selectDate(requestDateItem);
        }
    }
}
