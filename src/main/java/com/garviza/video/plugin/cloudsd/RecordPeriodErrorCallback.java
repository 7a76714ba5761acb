/*
 * Error path of a record-period request. The calendar is still filled with the items as they
 * stand, using the caller's selectAll flag, and the throwable is ignored.
 */
package com.garviza.video.plugin.cloudsd;

import rx.functions.Action1;

import java.util.List;

class RecordPeriodErrorCallback implements Action1<Throwable> {
    final SpecialCloudAndSDFragment1 fragment;
    final List items;
    final boolean selectAll;

    RecordPeriodErrorCallback(SpecialCloudAndSDFragment1 fragment, List items, boolean selectAll) {
        this.fragment = fragment;
        this.items = items;
        this.selectAll = selectAll;
    }

    @Override
    public void call(Throwable throwable) {
        fragment.fillCalendarAdapter(this.items, this.selectAll);
    }
}
