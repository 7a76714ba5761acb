/*
 * Callbacks for PTZ start and stop, touch movement through a TouchController, touch-to-point
 * conversion, reported positions and reset.
 */
package com.velravik.player.listener;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.velravik.player.window.TouchController;
import com.velravik.sdk.device.constant.PTZ;
import com.velravik.sdk.device.service.response.PtzPositionResponse;

public interface PtzListener {
    void onPtzStart(PTZ mPTZ);

    void onPtzStop(PTZ mPTZ);

    void onTouchMove(MotionEvent motionEvent, TouchController touchController);

    /**
     * The only member that returns a value: the implementer maps the MotionEvent to a PointF.
     */
    PointF convertTouchPoint(MotionEvent motionEvent, TouchController mController);

    void onPtzPosition(PtzPositionResponse ptzPositionResponse);

    void onPtzReset();
}
