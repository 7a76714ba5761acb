/*
 * Success handler for the SD card status command. It logs the response, writing an empty string
 * when the response is null, and passes it to the data listener's onSdcStatus.
 */
package com.zendanor.video.cloud.control;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.service.response.GetSdcStatusResponse;
import rx.functions.Action1;

class SdStateAction implements Action1<GetSdcStatusResponse> {

    final CloudSDControlManager manager;

    SdStateAction(CloudSDControlManager cloudSDControlManager) {
        manager = cloudSDControlManager;
    }

    @Override
    public void call(GetSdcStatusResponse getSdcStatusResponse) {
        Log.d("CloudSDControlManager", "getSdState, command success " + (getSdcStatusResponse == null ? "" : getSdcStatusResponse.toString()));
        if (manager.dataListener != null) {
            Log.d("CloudSDControlManager", "getSdState, command success, callback");
            // The response is forwarded without a null check, so the listener may receive null.
            manager.dataListener.onSdcStatus(getSdcStatusResponse);
        }
    }
}
