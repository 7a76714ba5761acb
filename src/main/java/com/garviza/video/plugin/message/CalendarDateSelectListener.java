/*
 * Reacts to a day picked in the calendar popup. It marks the day on the decorator, writes it into
 * the fragment's date filter label, and asks the presenter to load messages using a time taken
 * from that day. It then shows the refresh spinner and closes the popup. It reads and writes
 * fields of MessageNotifyFragment2 directly, so the calendar, label, presenter and popup must
 * exist before a day can be picked.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import androidx.annotation.NonNull;

import com.garviza.video.plugin.tagpick.message.contentpickview.FlowTagPickView;
import com.garviza.video.plugin.tagpick.message.contentpickview.SelectedDayDecorator;
import com.zendanor.video.message.model.LoadAction;
import com.zendanor.video.message.model.MessageItem;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.SimpleDateFormat;
import java.util.Locale;

class CalendarDateSelectListener implements OnDateSelectedListener {

    final SelectedDayDecorator pickView;

    final MessageNotifyFragment2 fragment;

    CalendarDateSelectListener(MessageNotifyFragment2 messageNotifyFragment2, SelectedDayDecorator selectedDayDecorator) {
        this.fragment = messageNotifyFragment2;
        this.pickView = selectedDayDecorator;
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView materialCalendarView, @NonNull CalendarDay calendarDay, boolean selected) {
        // The decorator keeps the chosen day, and invalidateDecorators makes the calendar redraw
        // so the highlight moves to it.
        this.pickView.setSelectedDay(calendarDay);
        this.fragment.calendarView.invalidateDecorators();
        // The label shows month and day only, formatted with the default locale.
        this.fragment.mFiltrateDate.setText(new SimpleDateFormat("M月dd日", Locale.getDefault()).format(calendarDay.getDate()));
        this.fragment.mFiltrateDate.setSelected(true);
        this.fragment.refreshType = LoadAction.SET_DATA;
        FlowTagPickView mTagPickView = this.fragment.mTagPickView;
        // The type is 0 when there is no tag picker, otherwise the number of the type matching the
        // picker's current choice; the time is the chosen date's timestamp plus the fragment's
        // DAY_MILLIS.
        this.fragment.messagePresenter.loadLegacyMessage(this.fragment.deviceId, mTagPickView == null ? 0 : MessageItem.getWarnMsgType(mTagPickView.getCurrentSelected()).getNum(), calendarDay.getDate().getTime() + this.fragment.DAY_MILLIS, 30);
        // This hides the empty view while the refresh spinner shows.
        this.fragment.mEmptyView.setVisibility(View.GONE);
        this.fragment.mSwipeRefreshLayout.setRefreshing(true);
        this.fragment.datePopup.dismiss();
    }
}
