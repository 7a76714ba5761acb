/*
 * Reports the alias-service reply. On success it passes on the requested name, because the reply
 * is not read for it; any other result reports a fixed failure text. Nothing is reported when the
 * view is null.
 */
package com.zendanor.video.settings.rename.impl;

import com.velravik.sdk.platform.result.v5.deviceinfo.UserDeviceEditResult;

import rx.functions.Action1;

class EditResultAction implements Action1<UserDeviceEditResult> {

    final DeviceRenamerImpl parent;
    final String deviceName;

    EditResultAction(DeviceRenamerImpl parent, String deviceName) {
        this.parent = parent;
        this.deviceName = deviceName;
    }

    @Override
    public void call(UserDeviceEditResult userDeviceEditResult) {
        if (parent.view != null) {
            if (userDeviceEditResult.success()) {
                parent.view.onRenameSuccess(deviceName);
            } else {
                parent.view.onRenameFailed("userDeviceEditResult not success");
            }
        }
    }
}
