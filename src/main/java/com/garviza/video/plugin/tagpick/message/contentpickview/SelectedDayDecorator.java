/*
 * A calendar decorator that gives one chosen day a selection background drawable; the day can be
 * changed later through setSelectedDay.
 */
package com.garviza.video.plugin.tagpick.message.contentpickview;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.garviza.video.plugin.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class SelectedDayDecorator implements DayViewDecorator {

    private CalendarDay selectedDay;
    /**
     * Loaded once in the constructor and handed to each decorated day.
     */
    private final Drawable selectedDrawable;

    public SelectedDayDecorator(Context context, CalendarDay day) {
        this.selectedDay = day;
        selectedDrawable = context.getResources().
                getDrawable(R.drawable.date_selected_background);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // A null selected day matches no day; otherwise the match uses CalendarDay.equals.
        return selectedDay != null && day.equals(selectedDay);
    }

    public void setSelectedDay(CalendarDay selectedDay) {
        this.selectedDay = selectedDay;
    }

    @Override
    public void decorate(DayViewFacade view) {
        //设置选择时的背景
        view.setSelectionDrawable(selectedDrawable);
    }
}
