/*
 * Device answer holding one MotionTrackStatus value beside the BaseCmdResponse fields. This class
 * has no setter, and while the field is unset it is null, so toString prints
 * "motionTrackStatus=null".
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.constant.MotionTrackStatus;
import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetMotionTrackStatusResponse extends BaseCmdResponse {
    MotionTrackStatus motionTrackStatus;

    public GetMotionTrackStatusResponse() {
    }

    public MotionTrackStatus getMotionTrackStatus() {
        return motionTrackStatus;
    }

    @Override
    public String toString() {
        return "GetMotionTrackStatusResponse{" +
                "motionTrackStatus=" + motionTrackStatus +
                '}';
    }
}
