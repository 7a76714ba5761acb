package com.velravik.sdk.iotdevice.func.garagedoor.result;

/**
 * The common part of a garage door reply (JSON extend data): command, request id and result code
 * (0 for success).
 */
public class BaseGarageDoorResult {
    protected String cmd;
    protected int request_id;
    protected int code;

    public String getCmd() {
        return cmd;
    }

    public int getRequestId() {
        return request_id;
    }

    public void setRequestId(int requestId) {
        this.request_id = requestId;
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
