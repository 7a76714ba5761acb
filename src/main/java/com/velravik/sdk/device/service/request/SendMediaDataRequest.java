/*
 * Request that carries one AvData; setData keeps the caller's reference, not a copy, and toString
 * prints "null" until data has been set.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.service.BaseCmdRequest;

public class SendMediaDataRequest extends BaseCmdRequest {
    AvData data;

    public SendMediaDataRequest() {
    }

    public void setData(AvData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "SendMediaDataRequest{" +
                "data=" + data +
                '}';
    }
}
