/*
 * Receives the result of a point deletion through ICallback and only logs it, tagged with the uuid
 * given at construction.
 */
package com.garviza.video.plugin.c314.psp.presenter;

import com.garviza.foundation.logger.Log;
import com.huawei.smarthome.plugin.communicate.ICallback;

class DeleteHuaweiPspCallback implements ICallback {
    final String uuid;
    final PspPresenter presenter;

    DeleteHuaweiPspCallback(PspPresenter presenter, String uuid) {
        this.presenter = presenter;
        this.uuid = uuid;
    }

    @Override
    public void onFailure(int code, String msg, String data) {
        // Only the failure line includes the message text, and neither callback reads the data
        // argument.
        Log.save("PspPresenter", "deleteHuaweiPsp, failed, uuid=" + uuid + ", code=" + code + ", s=" + msg);
    }

    @Override
    public void onSuccess(int code, String msg, String data) {
        Log.save("PspPresenter", "deleteHuaweiPsp, success, uuid=" + uuid + ", code=" + code);
    }
}
