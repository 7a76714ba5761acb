/*
 * Adapts the raw detail-info call built in DeviceInfoSourceImpl.getDeviceDetailInfo to the SDK's
 * PlatformObservableWrapper, which takes the source observable, the request and an access-token
 * check flag; the caller reads the wrapped stream through get().
 */
package com.zendanor.video.settings.product.deviceinfo;

import com.velravik.sdk.platform.base.BaseRequest;
import com.velravik.sdk.platform.observable.PlatformObservableWrapper;
import com.velravik.sdk.platform.response.v5.deviceinfo.UserDeviceDetailInfoResponse;
import com.velravik.sdk.platform.result.v5.deviceinfo.UserDeviceDetailInfoResult;

import rx.Observable;

class DeviceDetailObservable extends PlatformObservableWrapper<UserDeviceDetailInfoResponse, UserDeviceDetailInfoResult> {
  final DeviceInfoSourceImpl repository;

  DeviceDetailObservable(DeviceInfoSourceImpl deviceInfoSourceImpl, Observable observable, BaseRequest request, boolean needCheckAccessToken) {
    super(observable, request, needCheckAccessToken);
    this.repository = deviceInfoSourceImpl;
  }
}
