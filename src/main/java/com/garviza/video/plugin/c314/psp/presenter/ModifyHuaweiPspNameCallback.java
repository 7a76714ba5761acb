/*
 * Receives the result of a point rename through ICallback and only logs it, tagged with the uuid
 * given at construction.
 */
package com.garviza.video.plugin.c314.psp.presenter;

import com.garviza.foundation.logger.Log;
import com.huawei.smarthome.plugin.communicate.ICallback;

class ModifyHuaweiPspNameCallback implements ICallback {
    final String uuid;
    final PspPresenter presenter;

    ModifyHuaweiPspNameCallback(PspPresenter presenter, String uuid) {
        this.presenter = presenter;
        this.uuid = uuid;
    }

    @Override
    public void onFailure(int code, String msg, String data) {
        // Only the failure line includes the message, neither callback reads the data argument,
        // and no presenter state changes.
        Log.save("PspPresenter", "modifyHuaweiPspName, failed, uuid=" + uuid + ", code=" + code + ", s=" + msg);
    }

    @Override
    public void onSuccess(int code, String msg, String data) {
        Log.save("PspPresenter", "modifyHuaweiPspName, success, uuid=" + uuid + ", code=" + code);
    }
}
