/*
 * Holds a pan/tilt position reply: the current pan and tilt angles plus the lowest and highest
 * value for each axis. It is a plain bean filled through setters or by reflection, for example by
 * CmdRunner.newResponseFor for a request class named PtzPositionRequest.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class PtzPositionResponse extends BaseCmdResponse {
    /**
     * No code here checks that pan_angle lies between pan_angle_lowest and pan_angle_highest, or
     * tilt_angle between its bounds; the values stay exactly as set.
     */
    int pan_angle, pan_angle_highest, pan_angle_lowest;
    int tilt_angle, tilt_angle_highest, tilt_angle_lowest;

    public int getPan_angle() {
        return pan_angle;
    }

    public int getPan_angle_highest() {
        return pan_angle_highest;
    }

    public int getPan_angle_lowest() {
        return pan_angle_lowest;
    }

    public int getTilt_angle() {
        return tilt_angle;
    }

    public int getTilt_angle_highest() {
        return tilt_angle_highest;
    }

    public int getTilt_angle_lowest() {
        return tilt_angle_lowest;
    }

    public void setPan_angle(int pan_angle) {
        this.pan_angle = pan_angle;
    }

    public void setPan_angle_highest(int pan_angle_highest) {
        this.pan_angle_highest = pan_angle_highest;
    }

    public void setPan_angle_lowest(int pan_angle_lowest) {
        this.pan_angle_lowest = pan_angle_lowest;
    }

    public void setTilt_angle(int tilt_angle) {
        this.tilt_angle = tilt_angle;
    }

    public void setTilt_angle_highest(int tilt_angle_highest) {
        this.tilt_angle_highest = tilt_angle_highest;
    }

    public void setTilt_angle_lowest(int tilt_angle_lowest) {
        this.tilt_angle_lowest = tilt_angle_lowest;
    }

    @Override
    public String toString() {
        // Each axis prints current, lowest, then highest, and the inherited code field is not
        // included.
        return "PtzPositionResponse{" +
                "  pan_angle=" + pan_angle +
                ", pan_angle_lowest=" + pan_angle_lowest +
                ", pan_angle_highest=" + pan_angle_highest +
                ", tilt_angle=" + tilt_angle +
                ", tilt_angle_lowest=" + tilt_angle_lowest +
                ", tilt_angle_highest=" + tilt_angle_highest +
                '}';
    }
}
