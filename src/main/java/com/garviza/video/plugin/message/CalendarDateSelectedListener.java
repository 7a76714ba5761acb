/*
 * Reacts to a day picked in the date popup. It marks the day on the decorator, labels the filter
 * with the date, and reloads messages for that day with the current tag filter. It then shows the
 * refresh spinner and closes the popup.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import androidx.annotation.NonNull;

import com.garviza.video.plugin.tagpick.message.contentpickview.SelectedDayDecorator;
import com.zendanor.video.message.model.LoadAction;
import com.zendanor.video.message.model.MessageItem;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.SimpleDateFormat;
import java.util.Locale;

class CalendarDateSelectedListener implements OnDateSelectedListener {
  final MessageNotifyFragment fragment;
  final SelectedDayDecorator picker;

  CalendarDateSelectedListener(MessageNotifyFragment fragment,
      SelectedDayDecorator picker) {
    this.fragment = fragment;
    this.picker = picker;

  }

  @Override
  public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
    picker.setSelectedDay(date);
    // The decorator only knows the new day after setSelectedDay. Without this redraw, the old
    // highlight would stay on screen.
    fragment.calendarView.invalidateDecorators();
    // The "M月dd日" pattern renders March 5 as "3月05日": the month is unpadded and the day is two
    // digits.
    SimpleDateFormat format = new SimpleDateFormat("M月dd日", Locale.getDefault());


    fragment.mFiltrateDate.setText(format.format(date.getDate()));
    fragment.mFiltrateDate.setSelected(true);
    fragment.refreshType = LoadAction.SET_DATA;
    // the list shows the picked day (handleMessages keeps that day's messages, a pull reloads it)
    fragment.currentTime = date.getDate().getTime();
    int filterMsgType = MessageItem.getWarnMsgType(fragment.allTagLabel).getNum();
    // Passes the picked day's time plus ONE_DAY_MILLIS, and 30 as the count. Pull to refresh
    // builds the same value from currentTime.
    fragment.presenter.loadLegacyMessage(
        fragment.deviceId, filterMsgType, fragment.ONE_DAY_MILLIS + date.getDate().getTime(),
        30);
    // The empty view is hidden while the load runs, and the spinner stands in until results
    // arrive.
    fragment.mEmptyView.setVisibility(View.GONE);
    fragment.mSwipeRefreshLayout.setRefreshing(true);
    fragment.datePopup.dismiss();
  }
}
