package com.velravik.video.player.infrared;

import g.d.b_2;

/**
 * A failed edit does nothing, and the view is not told.
 */
class EditDeviceErrorAction implements b_2<Throwable> {
    final ModifyIrControllerCallback modifier;

    EditDeviceErrorAction(ModifyIrControllerCallback modifier) {
        this.modifier = modifier;
    }

    @Override
    public void call(Throwable throwable) {

    }
}
