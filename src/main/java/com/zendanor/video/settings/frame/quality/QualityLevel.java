package com.zendanor.video.settings.frame.quality;

/**
 * Bands of the device's video_quality value (0..100) as the quality screen sets them: 25 smooth,
 * 50 standard, 75 HD, 89 full HD; above 89 is the ultra-HD (2K/3K) tier.
 */
public class QualityLevel {

    public static boolean isStandard(int quality) {
        return quality <= 50;
    }

    public static boolean isHd(int quality) {
        return quality > 50 && quality <= 75;
    }

    public static boolean isFhd(int quality) {
        return quality > 75 && quality <= 89;
    }

    public static boolean isUltraHd(int quality) {
        return quality > 89;
    }
}
