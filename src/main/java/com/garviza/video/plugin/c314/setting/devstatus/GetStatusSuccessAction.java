/*
 * Handles a completed status read by mapping it onto the cached device and the view. Status 0
 * marks the device ONLINE and any other value marks it SLEEP; the raw status is then passed to the
 * view when one is set.
 */
package com.garviza.video.plugin.c314.setting.devstatus;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.service.response.GetDevStatusResponse;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.entity.device.Device;

import rx.functions.Action1;

class GetStatusSuccessAction implements Action1<GetDevStatusResponse> {
    final DevStatusPresenterImpl presenter;
    final String deviceId;

    GetStatusSuccessAction(DevStatusPresenterImpl presenter, String deviceId) {
        this.presenter = presenter;
        this.deviceId = deviceId;
    }

    @Override
    public void call(GetDevStatusResponse getDevStatusResponse) {
        Log.d("DevStatusPresenterImpl", "status===" + getDevStatusResponse.getStatus());
        int status = getDevStatusResponse.getStatus();
        // 同步更新缓存中设备的在线状态
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        if (device != null) {
            // For example, status 0 gives ONLINE, while 1 or -1 gives SLEEP.
            if (status == 0) {
                device.setOnlineType(OnlineType.ONLINE);
            } else {
                device.setOnlineType(OnlineType.SLEEP);
            }
        }
        // The view is checked before use, so a presenter whose view was cleared still updates the
        // cache.
        if (null != presenter.view) {
            presenter.view.onDevStatusLoaded(status);
        }
    }
}
