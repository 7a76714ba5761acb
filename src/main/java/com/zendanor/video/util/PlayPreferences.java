package com.zendanor.video.util;

/**
 * The per-device auto-play setting, kept by HaiqueStorage.
 */
public final class PlayPreferences {

    private PlayPreferences() {
    }

    public static boolean setAutoPlay(String deviceId, boolean autoPlay) {
        return HaiqueStorage.setAutoPlay(deviceId, autoPlay);
    }
}
