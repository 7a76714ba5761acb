package com.velravik.sdk.platform.request.push;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class ReportPushReceivedRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public PushMsgTAG tag;
    }
    public static class PushMsgTAG {
    }

    public ReportPushReceivedRequest(int app_id, PushMsgTAG tag) {
        super("ReportPushReceived", app_id);
        body.tag = tag;
    }
}
