/*
 * Mutable, Serializable holder for a request made of a cmd string, an int request_id and a nested
 * BodyBean carrying pecker_start, pecker_end and pecker_type. The outer object keeps only a
 * reference to its BodyBean, so callers can fill the body and attach it with setBody in either
 * order.
 */
package com.velravik.libanalytics.http.bean;

import java.io.Serializable;

public class PeckerGetPushUrlBean implements Serializable {

    private BodyBean body;
    private String cmd;
    private int request_id;

    public BodyBean getBody() {
        return body;
    }

    /**
     * Stores the reference as given, so later changes to the same BodyBean show through getBody;
     * passing null leaves getBody returning null.
     */
    public void setBody(BodyBean body) {
        this.body = body;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public int getRequest_id() {
        return request_id;
    }

    public void setRequest_id(int request_id) {
        this.request_id = request_id;
    }

    public static class BodyBean implements Serializable {

        private long pecker_end;
        private long pecker_start;
        private String pecker_type;

        public long getPecker_end() {
            return pecker_end;
        }

        public void setPecker_end(long pecker_end) {
            this.pecker_end = pecker_end;
        }

        public long getPecker_start() {
            return pecker_start;
        }

        public void setPecker_start(long pecker_start) {
            this.pecker_start = pecker_start;
        }

        public String getPecker_type() {
            return pecker_type;
        }

        public void setPecker_type(String pecker_type) {
            this.pecker_type = pecker_type;
        }
    }
}
