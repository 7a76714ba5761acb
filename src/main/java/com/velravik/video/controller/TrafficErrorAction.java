/*
 * An RxJava Throwable action bound to a traffic helper that discards every error passed to it.
 */
package com.velravik.video.controller;

import rx.functions.Action1;

class TrafficErrorAction implements Action1<Throwable> {
    final TrafficMonitorHelper helper;

    TrafficErrorAction(TrafficMonitorHelper helper) {
        this.helper = helper;
    }

    @Override
    public void call(Throwable throwable) {
    }
}
