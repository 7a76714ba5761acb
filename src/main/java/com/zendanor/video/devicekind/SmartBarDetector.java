package com.zendanor.video.devicekind;

import android.os.Build;

public class SmartBarDetector {
    public static boolean hasSmartBar() {
        try {
            // Looks up Build.hasSmartBar() via reflection
            boolean result = false;
            // getMethod throws when the method is absent rather than returning null, so the catch
            // yields false. The method is called and its value is returned.
            result = (Boolean) Build.class.getMethod("hasSmartBar").invoke(null);
            return result;
        } catch (Exception ignored) {
        }
        return false;
    }
}
