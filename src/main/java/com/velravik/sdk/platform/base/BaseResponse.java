package com.velravik.sdk.platform.base;

import java.io.Serializable;

/**
 * Common head of every platform response: the code the platform answers with, the id of the
 * request it answers and, for paged queries, the number of entries.
 */
public class BaseResponse implements Serializable {
    public String cmd;
    public int request_id;
    public int code;
    public String msg;
    public int count;

    public int getCode() {
        return code;
    }

    public String getCmd() {
        return cmd;
    }

    public String getMsg() {
        return msg;
    }

    public int getRequestId() {
        return request_id;
    }

    public int getCount() {
        return count;
    }

    /**
     * The request class this response answers, used to read back and check the sent body; null
     * when the response has no related request.
     */
    public Class getRelateRequestClass() {
        return null;
    }
}
