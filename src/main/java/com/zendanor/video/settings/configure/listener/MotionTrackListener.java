/*
 * Motion tracking callbacks: one when tracking starts, a MotionTrackStatus result, or an error
 * message.
 */
package com.zendanor.video.settings.configure.listener;

import com.velravik.sdk.device.constant.MotionTrackStatus;

public interface MotionTrackListener {
    void onTrackStarted();

    void onTrackStatus(MotionTrackStatus result);

    void onTrackError(String message);
}
