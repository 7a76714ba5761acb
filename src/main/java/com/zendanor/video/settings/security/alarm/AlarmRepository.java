/*
 * Declares two operations: looking up a cached device by id, and fetching that device's alarm
 * settings for one channel as an observable.
 */
package com.zendanor.video.settings.security.alarm;

import com.velravik.sdk.device.service.response.GetAlarmResponse;
import com.velravik.sdk.platform.entity.device.Device;

import rx.Observable;

public interface AlarmRepository {

    Device   getDevice(String inDevice);

    Observable<GetAlarmResponse> getAlarm(String deviceId,int channelId);
}
