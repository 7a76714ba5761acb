package com.velravik.sdk.database.xutils.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stream helpers.
 */
public class IOUtils {

    private IOUtils() {
    }

    /**
     * Closes closeable, ignoring null and any IOException.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing to do on a failed close
            }
        }
    }
}
