package com.zendanor.video.mobilenet.presenter;

import com.zendanor.video.marker.MarkerTwo;

/**
 * Callers pair subscribe with unsubscribe to start and stop watching network changes.
 */
public interface MobileNetController extends MarkerTwo {
    boolean isUsingMobileData();

    void unsubscribe();

    void subscribe();
}
