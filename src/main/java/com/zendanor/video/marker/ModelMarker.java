package com.zendanor.video.marker;

/**
 * Marker for model and service contracts (for example DeviceService, NpsQAContract.Model).
 */
public interface ModelMarker {
}
