/*
 * Builds a ReportPushReceived request whose body wraps one PushMsgTAG. The caller fills the tag
 * first and then passes it, together with app_id, to the constructor.
 */
package com.velravik.sdk.platform.request.push;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class ReportPushReceivedRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public PushMsgTAG tag;
    }
    /**
     * PushMsgTAG is static, so it can be created without a request. Its fields are public; id has
     * no getter, and reported is the only field with a setter.
     */
    public static class PushMsgTAG {
        public int id;
        public String msg_id;
        public int received_platform;
        public int reported;
        public String getMsg_id() {
            return msg_id;
        }
        public int getReceived_platform() {
            return received_platform;
        }
        public int getReported() {
            return reported;
        }
        public void setReported(int reported) {
            this.reported = reported;
        }
    }

    /**
     * The tag is stored by reference, so changes made to it after construction, such as
     * setReported, appear in this request.
     */
    public ReportPushReceivedRequest(int app_id, PushMsgTAG tag) {
        super("ReportPushReceived", app_id);
        body.tag = tag;
    }
}
