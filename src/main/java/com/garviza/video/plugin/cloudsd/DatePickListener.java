/*
 * Reacts to taps on the date strip. A selected date is copied into the fragment's year, month and
 * day fields, and any cloud timeline is cleared. The player is then released, unlocked and seeked
 * to the start of that day. A clicked date is handed to the date adapter, through uiHandler when
 * the fragment is in the background.
 */
package com.garviza.video.plugin.cloudsd;

import java.util.ArrayList;
import com.zendanor.video.util.DateUtil;
import java.util.Calendar;

import com.zendanor.video.calendar.ui.DateItem;
import com.zendanor.video.calendar.ui.OnDateClickListener;
import com.zendanor.video.constants.DeviceType2;

  class DatePickListener implements OnDateClickListener {
        final SpecialCloudAndSDFragment1 fragment;

        DatePickListener(SpecialCloudAndSDFragment1 fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onDateSelected(DateItem date) {
            // A selection made while the fragment is locked is dropped entirely.
            if (!fragment.locked) {
//                日期点击
                Calendar c = Calendar.getInstance();
                c.setTime(date.getDate());
                fragment.selectedYear = c.get(Calendar.YEAR);
                fragment.selectedDay = c.get(Calendar.DATE);
                // Calendar months are zero-based, so March reads as 2 and is stored as 3.
                fragment.selectedMonth = c.get(Calendar.MONTH) + 1;

                // Pads to two digits: 5 becomes "05", while 12 stays "12".
                String dayStr = (fragment.selectedDay < 10 ? "0" + fragment.selectedDay : String.valueOf(fragment.selectedDay));
                String monthStr = (fragment.selectedMonth < 10 ? "0" + fragment.selectedMonth : String.valueOf(fragment.selectedMonth));

                // For cloud playback only, the timeline is emptied and needRefreshPlayer is set
                // before the seek.
                if (fragment.playType == DeviceType2.CLOUD) {
                    fragment.needRefreshPlayer = true;
                    if (fragment.timeLineView != null) {
                        fragment.timeLineView.setRecords(new ArrayList<>(), 0L, false);
                    }
                }
                // release runs before setLocked and seekToTime, so the seek starts from a released
                // player.
                fragment.presenter.release();
                fragment.setLocked(false);
                fragment.seekToTime(DateUtil.getStartOfDay(fragment.selectedYear, fragment.selectedMonth, fragment.selectedDay));
                fragment.dateAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onDateClicked(DateItem date) {
            // In the background, selection is posted to uiHandler and skipped while locked. In the
            // foreground it runs at once with no locked check.
            if (fragment.backgroundFlag) {
                if (!fragment.locked) {
                    fragment.uiHandler.post(() -> fragment.dateAdapter.selectDate(date));
                }
            } else {
                fragment.dateAdapter.selectDate(date);
            }
        }
    }
