package com.garviza.video.plugin.c314.setting.sd_manage.model;

import com.velravik.sdk.device.service.response.GetRecordPlanResponse;
import com.velravik.sdk.platform.entity.device.Device;

import rx.Observable;

public interface RecordPlanSource {
    /**
     * deviceId is the key used to look up the device; channelNo selects the channel.
     */
    Observable<GetRecordPlanResponse> getRecordPlans(String deviceId, int channelNo);

    Device getDevice(String deviceId);
}
