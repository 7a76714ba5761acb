/*
 * Both methods pass deviceId and the flag to HaiqueStorage unchanged and return its result as is.
 */
package com.zendanor.video.util;

/**
 * The per-device auto-play setting, kept by HaiqueStorage.
 */
public final class AutoPlayStorage {

    private AutoPlayStorage() {
    }

    public static boolean setAutoPlay(String deviceId, boolean autoPlay) {
        return HaiqueStorage.setAutoPlay(deviceId, autoPlay);
    }

    public static boolean getAutoPlay(String deviceId) {
        return HaiqueStorage.getAutoPlay(deviceId);
    }
}
