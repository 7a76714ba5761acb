package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

import java.util.Arrays;

/**
 * Raw data packet (an encoded DanaCmdPacket) sent to the device over the command connection.
 */
public class SendDanaDataRequest extends BaseCmdRequest {
    byte[] data;

    public SendDanaDataRequest() {
    }

    public SendDanaDataRequest(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "SendDanaDataRequest{" +
                "data=" + Arrays.toString(data) +
                '}';
    }
}
