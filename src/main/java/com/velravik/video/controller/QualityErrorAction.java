/*
 * Error handler for the quality tick subscription that ignores the throwable; in Rx, an error also
 * ends the interval, so ticks stop.
 */
package com.velravik.video.controller;

import rx.functions.Action1;

class QualityErrorAction implements Action1<Throwable> {

    final AdaptiveQualityController controller;

    QualityErrorAction(AdaptiveQualityController e) {
        this.controller = e;
    }

    @Override
    public void call(Throwable throwable) {

    }
}
