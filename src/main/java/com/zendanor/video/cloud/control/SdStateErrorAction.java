/*
 * Turns an SD card status query error into a data listener callback for CloudSDControlManager;
 * with no listener set the error is dropped.
 */
package com.zendanor.video.cloud.control;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.response.GetSdcStatusResponse;
import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class SdStateErrorAction implements Action1<Throwable> {

    final CloudSDControlManager manager;

    SdStateErrorAction(CloudSDControlManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(Throwable error) {
        if (manager.dataListener != null) {
            if (error instanceof BaseCmdResponse) {
                BaseCmdResponse response = (BaseCmdResponse) error;
                // these codes report a failed SD card
                if (response.getCode() == 8750 || response.getCode() == 8751 || response.getCode() == 8752) {
                    Log.save("CloudSDControlManager", "getSdState, command error, card failed");
                    manager.dataListener.onCmdResponse(response);
                    return;
                }
            }
            Log.save("CloudSDControlManager", "getSdState, command error, throwable=" + LogUtil.codeOf(error));
            // A null status reports a generic failure.
            manager.dataListener.onSdcStatus((GetSdcStatusResponse) null);
        }
    }
}
