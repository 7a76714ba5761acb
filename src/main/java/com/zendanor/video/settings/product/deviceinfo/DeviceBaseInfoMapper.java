/*
 * Turns the platform's base-info reply into a one-item DeviceBaseInfo stream for
 * DeviceInfoSourceImpl.getDeviceBaseInfo, which applies it through flatMap so that a reply with no
 * entries becomes an error rather than an empty stream.
 */
package com.zendanor.video.settings.product.deviceinfo;

import com.velravik.sdk.platform.entity.deviceinfo.DeviceBaseInfo;
import com.velravik.sdk.platform.result.deviceinfo.v4.DeviceBaseInfoResultV4;

import rx.Observable;
import rx.functions.Func1;

import java.util.List;

class DeviceBaseInfoMapper implements Func1<DeviceBaseInfoResultV4, Observable<DeviceBaseInfo>> {
  final DeviceInfoSourceImpl repository;

  DeviceBaseInfoMapper(DeviceInfoSourceImpl deviceInfoSourceImpl) {
    this.repository = deviceInfoSourceImpl;
  }

  @Override
  public Observable<DeviceBaseInfo> call(DeviceBaseInfoResultV4 result) {
    List<DeviceBaseInfo> infoList = result.getDeviceBaseInfoList();
    // Only the first entry is emitted, because the caller asks about a single device id; a null or
    // empty list goes to onError.
    if (infoList != null && !infoList.isEmpty()) {
      return Observable.just(infoList.get(0));
    }
    return Observable.error(new Throwable("get device base info fail"));
  }
}
