package com.zendanor.video.base.beans;

/**
 * An EventBus message between the face screens: a command name and its data.
 */
public class EventBusData {

    private final String cmd;
    private final Object data;

    public EventBusData(String cmd, Object data) {
        this.cmd = cmd;
        this.data = data;
    }

    public String getCmd() {
        return cmd;
    }

    public Object getData() {
        return data;
    }
}
