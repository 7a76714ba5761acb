package com.velravik.sdk.platform.base;

/**
 * Base of the v5 platform requests: the command and the request id, with the body filled by each
 * subclass.
 */
public abstract class V5BaseRequest extends BaseRequest {

    public V5BaseRequest(String cmd) {
        super(cmd, 0);
    }

    public V5BaseRequest(String cmd, int request_id) {
        super(cmd, request_id);
    }

    public V5BaseRequest(String cmd, int page, int page_size) {
        super(cmd, page, page_size);
    }

    public V5BaseRequest(String cmd, int request_id, int page, int page_size) {
        super(cmd, request_id, page, page_size);
    }

    @Override
    public boolean verifyParameters() {
        return true;
    }
}
