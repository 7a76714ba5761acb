package com.garviza.foundation.format;

/**
 * Masks ids, tokens and keys before they go into the log: the first and last three characters stay, the rest become
 * '*'; a value of six characters or fewer is masked whole.
 */
public final class DeviceIdLogFormatter {

    private static final int KEEP = 3;

    private DeviceIdLogFormatter() {
    }

    public static String format(String value) {
        if (value == null) {
            return "null";
        }
        int length = value.length();
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            boolean keep = length > 2 * KEEP && (i < KEEP || i >= length - KEEP);
            builder.append(keep ? value.charAt(i) : '*');
        }
        return builder.toString();
    }

    public static String mask(String value) {
        return format(value);
    }

    public static String fuzzy(String value) {
        return format(value);
    }
}
