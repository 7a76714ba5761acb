/*
 * On a successful edit, tells the view through the modifier's presenter that the device was
 * edited; the result's contents are not read.
 */
package com.velravik.video.player.infrared;

import com.velravik.sdk.platform.result.iotdevice.EditInfraredDeviceResult;

import rx.functions.Action1;

class EditDeviceResultAction implements Action1<EditInfraredDeviceResult> {
    final ModifyIrControllerCallback modifier;

    EditDeviceResultAction(ModifyIrControllerCallback modifier) {
        this.modifier = modifier;
    }

    @Override
    public void call(EditInfraredDeviceResult editInfraredDeviceResult) {
        modifier.presenter.view.onDeviceEdited();
    }
}
