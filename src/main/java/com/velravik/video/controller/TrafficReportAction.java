/*
 * On each call, sends the helper's per-second traffic text to the helper's listener when one is
 * set, then calls cleanTrafficStat whether or not a listener exists.
 */
package com.velravik.video.controller;

import rx.functions.Action1;

class TrafficReportAction implements Action1<Long> {
    final TrafficMonitorHelper helper;

    TrafficReportAction(TrafficMonitorHelper helper) {
        this.helper = helper;
    }

    @Override
    public void call(Long aLong) {
        // refresh traffic statics
        if (helper.listener != null) {
            helper.listener.onTrafficChanged(helper.tag, helper.getPrettyTrafficStat(TrafficCounter.TimeScale.SECOND));
        }

        helper.cleanTrafficStat();
    }
}
