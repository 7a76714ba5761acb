/*
 * Contract for a presenter that tracks mobile-data use and its network-change subscription.
 */
package com.zendanor.video.mobilenet.presenter;

import com.zendanor.video.marker.PresenterMarker;

public interface MobileNetController extends PresenterMarker {
    boolean isUsingMobileData();

    void unsubscribe();

    void subscribe();
}
