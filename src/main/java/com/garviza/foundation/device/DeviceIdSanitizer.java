package com.garviza.foundation.device;

/**
 * Turns a device id into a safe part of a file name or a preference key: every character other than a letter, a
 * digit, '-' or '_' becomes '_'; null becomes "".
 */
public final class DeviceIdSanitizer {

    private DeviceIdSanitizer() {
    }

    public static String sanitize(String deviceId) {
        if (deviceId == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(deviceId.length());
        for (int i = 0; i < deviceId.length(); i++) {
            char c = deviceId.charAt(i);
            boolean safe = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '-' || c == '_';
            builder.append(safe ? c : '_');
        }
        return builder.toString();
    }
}
