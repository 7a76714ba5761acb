/*
 * Response holding angle_x and angle_y as ints, read through getters only; no unit or range is
 * enforced, and both stay 0 until filled by same-package code or reflection.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetDevDirectionResponse extends BaseCmdResponse {
    int angle_x;
    int angle_y;

    public GetDevDirectionResponse() {
    }

    public int getAngle_x() {
        return angle_x;
    }

    public int getAngle_y() {
        return angle_y;
    }

    @Override
    public String toString() {
        return "GetDevDirectionResponse{" +
                "angle_x=" + angle_x +
                ", angle_y=" + angle_y +
                '}';
    }
}
