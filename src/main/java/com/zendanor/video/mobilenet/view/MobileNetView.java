/*
 * Callbacks the mobile-network presenter uses to report network switches.
 */
package com.zendanor.video.mobilenet.view;

import com.zendanor.video.marker.ViewMarker;

public interface MobileNetView extends ViewMarker {
    void onSwitchToMobile();
    void onSwitchToWifi();
}
