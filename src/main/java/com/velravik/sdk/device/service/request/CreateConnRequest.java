/*
 * Request holding a single int type for creating a connection; a new instance starts with type
 * zero.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class CreateConnRequest extends BaseCmdRequest {
    int type;

    public CreateConnRequest() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
