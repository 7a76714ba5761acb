/*
 * Failure path of a record-period request. It fills the calendar with the items unchanged and
 * selectAll always false, and the throwable is not used.
 */
package com.garviza.video.plugin.cloudsd;

import rx.functions.Action1;

import java.util.List;

class RecordPeriodFailCallback implements Action1<Throwable> {
    final SpecialCloudAndSDFragment1 fragment;
    final List items;

    RecordPeriodFailCallback(SpecialCloudAndSDFragment1 fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void call(Throwable throwable) {
        fragment.fillCalendarAdapter(this.items, false);
    }
}
