/*
 * Collects static Body entries, each holding a device_id and an int online value, into a list
 * owned by the request. Here body is a list rather than a single object.
 */
package com.velravik.sdk.platform.request.v5.deviceinfo;

import com.velravik.sdk.platform.base.V5BaseRequest;
import java.util.ArrayList;
import java.util.List;

/**
 * Sets the online (sleep) state of several devices in one batch.
 */
public class SetSleepStatusRequest extends V5BaseRequest {
    public List<Body> body = new ArrayList<>();

    public static class Body {
        public String device_id;
        public int online;
    }

    public SetSleepStatusRequest(int request_id, List<Body> bodies) {
        super("SetSleepStatus", request_id);
        // A null argument leaves the list empty. addAll copies the entry references, so later
        // changes to the caller's list do not affect this one.
        if (bodies != null) {
            body.addAll(bodies);
        }
    }
}
