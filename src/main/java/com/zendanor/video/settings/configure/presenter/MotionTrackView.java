/*
 * Commands the motion-track presenter accepts: read or set a device's tracking status by device
 * id.
 */
package com.zendanor.video.settings.configure.presenter;

import com.velravik.sdk.device.constant.MotionTrackStatus;

public interface MotionTrackView {

    void loadMotionTrackStatus(String devId);

    void setMotionTrackStatus(String devId, MotionTrackStatus status);
}
