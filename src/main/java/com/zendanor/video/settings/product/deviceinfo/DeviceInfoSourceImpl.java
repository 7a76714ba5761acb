/*
 * Implements DeviceInfoSource on top of the SDK. getDevice wraps a DeviceCache lookup, and
 * getDeviceBaseInfo queries the platform device-info service and narrows the reply with
 * DeviceBaseInfoMapper. getDeviceDetailInfo creates a service through ApiServiceCreator, sends a
 * detail request and returns it through DeviceDetailObservable.
 */
package com.zendanor.video.settings.product.deviceinfo;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.http.retrofit.ApiServiceCreator;
import com.velravik.sdk.platform.api.v5.DeviceInfoInterface;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.deviceinfo.DeviceBaseInfo;
import com.velravik.sdk.platform.request.v5.deviceinfo.UserDeviceDetailInfoRequest;
import com.velravik.sdk.platform.result.v5.deviceinfo.UserDeviceDetailInfoResult;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfoSourceImpl implements DeviceInfoSource {
    public DeviceInfoSourceImpl() {
    }

    @Override
    public Observable<Device> getDevice(String deviceId) {
        // The cache is read when this method is called, not at subscription, and Observable.just
        // emits whatever the lookup returns.
        return Observable.just(DeviceCache.getInstance().getDevice(deviceId));
    }

    @Override
    public Observable<DeviceBaseInfo> getDeviceBaseInfo(String deviceId) {
        List<String> idList = new ArrayList<>();
        idList.add(deviceId);
        // The service expects a list of ids, so the single id is wrapped; the mapper then emits
        // the first result or signals an error.
        return Velravik.get().getPlatformDeviceInfoService().getDeviceBaseInfo(729, idList)
        .flatMap(new DeviceBaseInfoMapper(this));
    }

    @Override
    public Observable<UserDeviceDetailInfoResult> getDeviceDetailInfo(int accessToken, String userId) {
        DeviceInfoInterface deviceInfoService = new ApiServiceCreator<DeviceInfoInterface>(DeviceInfoInterface.class).createRxService();
        UserDeviceDetailInfoRequest request = new UserDeviceDetailInfoRequest(accessToken, userId);
        // Passes true for the wrapper's needCheckAccessToken parameter, and the same request
        // object is handed both to the service call and to the wrapper.
        return new DeviceDetailObservable(this, deviceInfoService.getDeviceDetailInfo(request), request, true).get();
    }
}
