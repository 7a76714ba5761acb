package com.zendanor.video.util;

/**
 * Whether a device's video plays on mobile data without asking, kept by HaiqueStorage.
 */
public final class MobilePlayPreference {

    private MobilePlayPreference() {
    }

    public static boolean isAutoPlay(String deviceId) {
        return HaiqueStorage.getAutoPlay(deviceId);
    }

    public static boolean setAutoPlay(String deviceId, boolean autoPlay) {
        return HaiqueStorage.setAutoPlay(deviceId, autoPlay);
    }
}
