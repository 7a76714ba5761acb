/*
 * Looks devices up in the shared DeviceCache and turns a plan query into a device SDK command for
 * one channel.
 */
package com.zendanor.video.settings.sd_manage.model;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.service.request.GetRecordPlanRequest;
import com.velravik.sdk.device.service.response.GetRecordPlanResponse;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;

import rx.Observable;

public class RecordPlanDataSourceImpl implements RecordPlanDataSource {
    @Override
    public Device getDevice(String deviceId) {
        return DeviceCache.getInstance().getDevice(deviceId);
    }

    @Override
    public Observable<GetRecordPlanResponse> getRecordPlan(String deviceId, int channelNo) {
        Device device = getDevice(deviceId);
        // An uncached id yields an Observable that fails at once, so the subscriber's onError runs
        // instead of onNext.
        if (device == null) {
            return Observable.error(new Exception());
        }

        GetRecordPlanRequest request = new GetRecordPlanRequest();
        request.setCh_no(channelNo);

        // The request carries only the channel number; the device is addressed through its command
        // info.
        return Velravik.get().getDeviceSdk().command().getRecordPlan(device.getCmdDeviceInfo(),
                request);
    }
}
