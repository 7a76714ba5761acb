package com.garviza.video.plugin.c314.setting.devstatus;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.entity.device.Device;

import rx.functions.Action1;

/**
 * Runs after the device accepted the new status. It updates the Device captured when the request
 * was made, not a fresh cache lookup.
 */
class SetStatusSuccessAction implements Action1<BaseCmdResponse> {
    final DevStatusPresenterImpl presenter;
    final int status;
    final String deviceId;
    final Device device;

    SetStatusSuccessAction(DevStatusPresenterImpl presenter, int status, String deviceId, Device device) {
        this.presenter = presenter;
        this.status = status;
        this.deviceId = deviceId;
        this.device = device;
    }

    @Override
    public void call(BaseCmdResponse baseCmdResponse) {
        Log.d("DevStatusPresenterImpl", "setDevStatus, success");
        // The view learns of success before the platform sleep state is pushed.
        if (null != presenter.view) {
            presenter.view.onDevStatusSet(status);
        }
        // Same mapping as reads: 0 becomes ONLINE and anything else SLEEP. The state is also sent
        // to the platform through setSleepStatus.
        if (status == 0) {
            presenter.setSleepStatus(deviceId, OnlineType.ONLINE);
            // device is never null here, because setDevStatus returns before subscribing when the
            // cache has none.
            device.setOnlineType(OnlineType.ONLINE);
        } else {
            presenter.setSleepStatus(deviceId, OnlineType.SLEEP);
            device.setOnlineType(OnlineType.SLEEP);
        }
    }
}
