/*
 * Static null tests: isNull is the negation of isNotNull, and CmdRunner uses it for its argument
 * checks.
 */
package com.velravik.sdk.device.util;

public class NullChecks {
    public static boolean isNotNull(Object obj) {
        return obj != null;
    }

    public static boolean isNull(Object obj) {
        return !isNotNull(obj);
    }
}
