/*
 * Forwards the custom data fetched for one controller to the view, together with the controller id
 * and key captured when the request was made, so each result arrives paired with what was asked.
 */
package com.velravik.video.player.infrared;

import com.velravik.sdk.platform.result.iotdevice.GetDeviceCustomDataResult;

import rx.functions.Action1;

class CustomDataAction implements Action1<GetDeviceCustomDataResult> {
    final InfraredController presenter;
    final String controllerId;
    /**
     * key is never used to read the result; it is only handed back to showCustomData.
     */
    final String key;

    CustomDataAction(InfraredController presenter, String controllerId, String key) {
        this.presenter = presenter;
        this.controllerId = controllerId;
        this.key = key;
    }

    @Override
    public void call(GetDeviceCustomDataResult getDeviceCustomDataResult) {
        presenter.view.showCustomData(controllerId, getDeviceCustomDataResult.data, key);
    }
}
