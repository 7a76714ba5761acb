package com.zendanor.video.marker;

/**
 * Marker for model and service contracts (for example DeviceService, NpsContract2.Model).
 */
public interface ModelMarker {
}
