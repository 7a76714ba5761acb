package com.zendanor.video.util;

/**
 * The auto-play setting, kept by HaiqueStorage.
 */
public final class PlaySettings {

    private PlaySettings() {
    }

    public static boolean getAutoPlay(String deviceId) {
        return HaiqueStorage.getAutoPlay(deviceId);
    }
}
