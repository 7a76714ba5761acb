/*
 * Receives the outcome of the garage door control command sent by GarageDoorController; failures
 * are ignored and success results are only cast.
 */
package com.zendanor.video.cloud.control;

import com.velravik.sdk.iotdevice.func.garagedoor.GarageDoorFunc;
import com.velravik.sdk.iotdevice.func.garagedoor.result.BaseGarageDoorResult;
import com.velravik.sdk.iotdevice.func.garagedoor.result.ControlGarageDoorResult;

class GarageDoorResultHandler implements GarageDoorFunc.GarageDoorHandler {

    final GarageDoorController controller;

    GarageDoorResultHandler(GarageDoorController controller) {
        this.controller = controller;
    }

    @Override
    public void onFailed(int code) {
    }

    @Override
    public void onSuccess(BaseGarageDoorResult result) {
        // Throws ClassCastException if the SDK delivers any other BaseGarageDoorResult subtype.
        ControlGarageDoorResult controlResult = (ControlGarageDoorResult) result;
    }
}
