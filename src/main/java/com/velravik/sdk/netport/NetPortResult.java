/*
 * Callback for one port detection outcome: the request, the chosen port or the error port, and a
 * result type whose toString gives a lowercase label.
 */
package com.velravik.sdk.netport;

import okhttp3.Request;

public interface NetPortResult {

    enum RESULT_TYPE {
        UNKNOWN("unknown"), FAILED("failed"), SUCCESS("success");

        private final String label;

        RESULT_TYPE(String l) {
            label = l;
        }

        public String toString() {
            return label;
        }
    }

    void onDetected(Request request, int usablePort, RESULT_TYPE resultType);
}
