/*
 * Success handler for sending visit points to the server that writes one debug line and ignores
 * the result, leaving presenter and view unchanged.
 */
package com.garviza.video.plugin.c314.psp.presenter;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.result.iotdevice.SetDeviceVisitPointResult;

class SetPsptoServerSuccess implements rx.functions.Action1<SetDeviceVisitPointResult> {
    final PspPresenter presenter;

    SetPsptoServerSuccess(PspPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(SetDeviceVisitPointResult result) {
        Log.d("PspPresenter", "setPsptoServer, success");
    }
}
