package com.velravik.video.controller;

import reactive.functions.ResultCallback;

class TrafficErrorAction implements ResultCallback<Throwable> {
    final TrafficMonitorHelper helper;

    TrafficErrorAction(TrafficMonitorHelper helper) {
        this.helper = helper;
    }

    /**
     * Errors from the traffic stream are dropped; nothing is reported or retried.
     */
    @Override
    public void call(Throwable throwable) {
    }
}
