/*
 * Error handler for the edit-device request started from ModifyIrControllerCallback; it discards
 * the error, so the view gets no call at all.
 */
package com.velravik.video.player.infrared;

import rx.functions.Action1;

class EditDeviceErrorAction implements Action1<Throwable> {
    final ModifyIrControllerCallback modifier;

    EditDeviceErrorAction(ModifyIrControllerCallback modifier) {
        this.modifier = modifier;
    }

    @Override
    public void call(Throwable throwable) {

    }
}
