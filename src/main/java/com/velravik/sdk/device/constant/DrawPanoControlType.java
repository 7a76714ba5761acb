package com.velravik.sdk.device.constant;

/**
 * Control verb of the draw-panorama command.
 */
public enum DrawPanoControlType {
    DANADRAWPANORAMIC_CMD_START(1);

    private final int intVal;

    DrawPanoControlType(int intVal) {
        this.intVal = intVal;
    }

    public int getType() {
        return intVal;
    }
}
