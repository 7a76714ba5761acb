package com.zendanor.video.devicekind;

import android.os.Build;

public class SmartBarDetector {
    public static boolean hasSmartBar() {
        try {
            // Looks up Build.hasSmartBar() via reflection
            boolean result = false;
            // getMethod throws when the method is absent rather than returning null, so the catch
            // yields false. The method is only looked up, never called.
            if (Build.class.getMethod("hasSmartBar") != null) {
                result = true;
            }
            return result;
        } catch (Exception ignored) {
        }
        return false;
    }
}
