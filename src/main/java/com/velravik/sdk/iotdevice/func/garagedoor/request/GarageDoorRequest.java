package com.velravik.sdk.iotdevice.func.garagedoor.request;

/**
 * A garage door command sent to the device as extend data (JSON): the command name, the request
 * id the reply will carry, and the device it is for.
 */
public class GarageDoorRequest {
    public String cmd;
    public int request_id;
    public Body body;

    public GarageDoorRequest(String cmd, int requestId, Body body) {
        this.cmd = cmd;
        this.request_id = requestId;
        this.body = body;
    }

    public static class Body {
        public String device_id;

        public Body(String deviceId) {
            this.device_id = deviceId;
        }
    }
}
