package com.garviza.video.plugin.cloudsd;

import g.d.b_2;

import java.util.List;

class RecordPeriodFailCallback implements b_2<Throwable> {
    final SpecialCloudAndSDFragment1 fragment;
    final List items;

    RecordPeriodFailCallback(SpecialCloudAndSDFragment1 fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void call(Throwable throwable) {
        // Failure still opens the calendar, always with selectAll false.
        fragment.goToCalendar(this.items, false);
    }
}
