package com.zendanor.video.marker;

/**
 * Marker for controller and player-screen contracts (for example PlayerView, MobileNetController).
 */
public interface MarkerTwo {
}
