/*
 * Success action for InfraredController.deleteInfraredDevice, run on the main thread. Together
 * with InfraredDeleteErrorSubscriber it makes every outcome end loading.
 */
package com.velravik.video.player.infrared;

import com.velravik.sdk.platform.result.iotdevice.InfraredHubDelDeviceResult;

import rx.functions.Action1;

class InfraredDeleteSubscriber implements Action1<InfraredHubDelDeviceResult> {

    final InfraredController controller;

    InfraredDeleteSubscriber(InfraredController controller) {
        this.controller = controller;
    }

    @Override
    public void call(InfraredHubDelDeviceResult infraredHubDelDeviceResult) {
        // Always ends loading, unlike the delIRController path, which uses deleteAfter.
        controller.view.setLoading(false);
    }
}
