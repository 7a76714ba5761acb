package com.zendanor.video.util;

/**
 * Compares dotted version strings (such as a camera's API version "1.0.170117") part by part as
 * numbers; a part's trailing non-digits are ignored and a missing part counts as 0.
 */
public final class VersionUtil {

    private VersionUtil() {
    }

    public static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String s = i < x.length ? x[i].replaceAll("\\D.*", "") : "";
            String t = i < y.length ? y[i].replaceAll("\\D.*", "") : "";
            long p = s.isEmpty() ? 0 : Long.parseLong(s);
            long q = t.isEmpty() ? 0 : Long.parseLong(t);
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }
}
