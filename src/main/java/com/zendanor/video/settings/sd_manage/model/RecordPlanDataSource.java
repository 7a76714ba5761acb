/*
 * Gives the presenter a device looked up by id and an Observable that yields the device's record
 * plans for one channel.
 */
package com.zendanor.video.settings.sd_manage.model;

import com.velravik.sdk.device.service.response.GetRecordPlanResponse;
import com.velravik.sdk.platform.entity.device.Device;

import rx.Observable;

public interface RecordPlanDataSource {
    Device getDevice(String deviceId);

    Observable<GetRecordPlanResponse> getRecordPlan(String deviceId, int channelNo);
}
