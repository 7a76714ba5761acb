package com.app.haique.calender;

// Stand-in for the calendar library's DatePickerDialog, which no served registry provides. Written
// from this project's callers: a dialog with a month calendar that offers the last dayRange days
// (today included). A tap on an offered day reports it as "year-month-day" (month 1-12, no zero
// padding) to the IDateSelectListener and closes the dialog; a tap outside the range reports
// onSelectIllegalDate and keeps the dialog open. The per-date direction markers are not drawn.

import android.app.Dialog;
import android.content.Context;
import android.widget.CalendarView;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

public class DatePickerDialog extends Dialog {
    private final int dayRange;
    private final CalendarView calendarView;
    private IDateSelectListener listener;

    public DatePickerDialog(Context context, Map<String, MonthView.Direction> directions, int dayRange) {
        super(context);
        this.dayRange = Math.max(1, dayRange);
        calendarView = new CalendarView(context);
        Calendar today = Calendar.getInstance();
        calendarView.setMaxDate(today.getTimeInMillis());
        calendarView.setMinDate(firstDay().getTimeInMillis());
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                onDayTapped(year, month, dayOfMonth);
            }
        });
        setContentView(calendarView);
    }

    public void setOnDateSelectListener(IDateSelectListener listener) {
        this.listener = listener;
    }

    /** Called when the picker is closed for good: it lets go of its listener. */
    public void release() {
        listener = null;
    }

    /** The earliest offered day, at midnight: dayRange - 1 days before today. */
    private Calendar firstDay() {
        Calendar first = Calendar.getInstance();
        first.add(Calendar.DAY_OF_MONTH, -(dayRange - 1));
        first.set(Calendar.HOUR_OF_DAY, 0);
        first.set(Calendar.MINUTE, 0);
        first.set(Calendar.SECOND, 0);
        first.set(Calendar.MILLISECOND, 0);
        return first;
    }

    private void onDayTapped(int year, int month, int dayOfMonth) {
        Calendar tapped = Calendar.getInstance();
        tapped.clear();
        tapped.set(year, month, dayOfMonth);
        boolean legal = !tapped.before(firstDay()) && !tapped.after(Calendar.getInstance());
        if (listener == null) {
            return;
        }
        if (!legal) {
            listener.onSelectIllegalDate();
            return;
        }
        listener.onDateSelect(String.format(Locale.US, "%d-%d-%d", year, month + 1, dayOfMonth));
        dismiss();
    }

    public interface IDateSelectListener {
        void onSelectIllegalDate();

        void onDateSelect(String date);
    }
}
