/*
 * Applies the date chosen in the fragment's date picker dialog. The picked day is stored, and each
 * date adapter entry is marked SELECTED or SELECTABLE according to isDateSelected. The player is
 * then released and seeked to that day's start, and needRefreshPlayer is set.
 */
package com.garviza.video.plugin.cloudsd;

import com.zendanor.video.util.DateUtil;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.garviza.foundation.logger.Log;
import com.zendanor.video.calendar.ui.DateState;

  class DatePickerConfirmListener implements DialogInterface.OnClickListener {
        final SpecialCloudAndSDFragment1 fragment;

        DatePickerConfirmListener(SpecialCloudAndSDFragment1 fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {

            DatePicker datePicker = fragment.datePickerDialog.getDatePicker();
            fragment.selectedYear = datePicker.getYear();
            // DatePicker months are zero-based, and adding 1 stores them as 1 to 12; picking
            // January gives 0, stored as 1.
            fragment.selectedMonth = datePicker.getMonth() + 1;
            fragment.selectedDay = datePicker.getDayOfMonth();

            // The selected fields are assigned before this loop. Every entry ends in one of
            // exactly two states, SELECTED or SELECTABLE, so earlier marks are overwritten.
            for (int i = 0; i < fragment.dateAdapter.getDates().size(); i++) {
                if (fragment.isDateSelected(fragment.dateAdapter.getDates().get(i).getDate())) {
                    fragment.dateAdapter.getDates().get(i).setState(DateState.SELECTED);
                } else {
                    fragment.dateAdapter.getDates().get(i).setState(DateState.SELECTABLE);
                }
            }

            fragment.dateAdapter.notifyDataSetChanged();
            // The release comes after the adapter refresh and before the seek below.
            fragment.presenter.release();
            Log.d("CloudAndSDFrag1", "mYear: " + fragment.selectedYear + "mMonth : " + fragment.selectedMonth + "mDay : " + fragment.selectedDay);

            // Unlike a date tap, there is no locked check here. needRefreshPlayer is set for every
            // device type.
            fragment.seekToTime(DateUtil.getStartOfDay(fragment.selectedYear, fragment.selectedMonth, fragment.selectedDay));

            // Set after seekToTime, and the adapter is notified a second time once the flag is
            // set.
            fragment.needRefreshPlayer = true;

            fragment.dateAdapter.notifyDataSetChanged();

        }
    }
