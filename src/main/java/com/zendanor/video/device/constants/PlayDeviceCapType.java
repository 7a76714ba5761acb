package com.zendanor.video.device.constants;

/**
 * Capability kind of the device being played, handed to PlayerView.DB. Its callers name only the
 * type, so it carries no constants of its own yet.
 */
public enum PlayDeviceCapType {
}
