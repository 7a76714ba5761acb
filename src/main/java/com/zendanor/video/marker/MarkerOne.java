package com.zendanor.video.marker;

/**
 * Marks a screen contract (view, presenter or model) of the MVP parts.
 */
public interface MarkerOne {
}
