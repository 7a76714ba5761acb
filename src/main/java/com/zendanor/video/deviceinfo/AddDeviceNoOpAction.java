/*
 * Callback for an add-device result that ignores the result; it only keeps a reference to its
 * owner.
 */
package com.zendanor.video.deviceinfo;

import com.velravik.sdk.platform.result.device.AddDeviceResult;

import rx.functions.Action1;

class AddDeviceNoOpAction implements Action1<AddDeviceResult> {
    final PlugDeviceManager owner;

    AddDeviceNoOpAction(PlugDeviceManager owner) { this.owner = owner; }

    @Override
    public void call(AddDeviceResult addDeviceResult) { }
}
