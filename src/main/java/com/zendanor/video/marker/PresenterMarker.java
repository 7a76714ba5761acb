package com.zendanor.video.marker;

/**
 * Marker for presenter and controller contracts (for example PlayerView, MobileNetController).
 */
public interface PresenterMarker {
}
