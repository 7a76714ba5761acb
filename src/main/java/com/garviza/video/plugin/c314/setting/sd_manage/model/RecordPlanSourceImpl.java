/*
 * Fetches a device's record plans through the SDK. It looks up the device in DeviceCache, builds a
 * GetRecordPlanRequest carrying the channel number, and sends it with the device's command info.
 */
package com.garviza.video.plugin.c314.setting.sd_manage.model;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.service.request.GetRecordPlanRequest;
import com.velravik.sdk.device.service.response.GetRecordPlanResponse;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;

import rx.Observable;

public  class RecordPlanSourceImpl implements RecordPlanSource {

    @Override
    public Device getDevice(String deviceId) {
        return DeviceCache.getInstance().getDevice(deviceId);
    }

    @Override
    public Observable<GetRecordPlanResponse> getRecordPlans(String deviceId, int channelNo) {
        Device device = getDevice(deviceId);
        if (device == null) {
            // An unknown device id yields an Observable that errors with a bare Exception, and no
            // request is sent.
            return Observable.error(new Exception());
        } else {
            GetRecordPlanRequest request = new GetRecordPlanRequest();
            request.setCh_no(channelNo);
            return Velravik.get().getDeviceSdk().command()
                    .getRecordPlan(device.getCmdDeviceInfo(), request);
        }
    }
}
