/*
 * Success action for the second step of delIRController. Through the held callback it reaches both
 * the controller's view and the deleteAfter flag.
 */
package com.velravik.video.player.infrared;

import com.velravik.sdk.platform.result.iotdevice.InfraredHubDelDeviceResult;

import rx.functions.Action1;

class DelDeviceSuccessSubscriber implements Action1<InfraredHubDelDeviceResult> {
    final DelControllerCallback delController;

    DelDeviceSuccessSubscriber(DelControllerCallback delController) {
        this.delController = delController;
    }

    @Override
    public void call(InfraredHubDelDeviceResult infraredHubDelDeviceResult) {
        // Passes deleteAfter from delIRController straight to the view as its loading state.
        delController.controller.view.setLoading(delController.deleteAfter);
    }
}
