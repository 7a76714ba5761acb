package com.velravik.sdk.netport;

import d.P;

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

    /**
     * FAILED results from detection carry ERROR_PORT as the port.
     */
    void onDetected(P request, int usablePort, RESULT_TYPE resultType);
}
