/*
 * A calendar decorator that puts the date_today_background drawable behind the day equal to the
 * given today value, and behind no day when that value is null.
 */
package com.garviza.video.plugin.tagpick.message.contentpickview;

import android.content.Context;

import com.garviza.video.plugin.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class TodayDecorator implements DayViewDecorator {

    private CalendarDay today;
    private Context context;

    public TodayDecorator(Context context, CalendarDay today) {
        this.context = context;
        this.today = today;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return today != null && day.equals(today);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // The drawable is looked up again on each decorate call rather than kept in a field.
        view.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.date_today_background));
    }
}
