/*
 * Offers two device-info lookups over DeviceInfoInterface, base info and product config. Each
 * takes a list of device ids and returns an Observable from PlatformObservableWrapper, and the one
 * shared instance comes from getInstance.
 */
package com.velravik.sdk.platform.service;

import com.velravik.sdk.http.retrofit.ApiServiceCreator;
import com.velravik.sdk.platform.api.v5.DeviceInfoInterface;
import com.velravik.sdk.platform.base.ModuleService;
import com.velravik.sdk.platform.observable.PlatformObservableWrapper;
import com.velravik.sdk.platform.request.deviceinfo.v4.DeviceBaseInfoRequestV4;
import com.velravik.sdk.platform.request.v5.deviceinfo.GetProductConfigRequest;
import com.velravik.sdk.platform.response.deviceinfo.v4.DeviceBaseInfoResponseV4;
import com.velravik.sdk.platform.response.v5.deviceinfo.GetProductConfigResponse;
import com.velravik.sdk.platform.result.deviceinfo.v4.DeviceBaseInfoResultV4;
import com.velravik.sdk.platform.result.v5.deviceinfo.GetProductConfigResult;
import java.util.List;
import rx.Observable;

public class PlatformDeviceInfoService extends ModuleService {
    private static PlatformDeviceInfoService mService;

    /**
     * Builds a fresh DeviceInfoInterface per call and sends all deviceIds in one V4 request tagged
     * with requestId.
     */
    public Observable<DeviceBaseInfoResultV4> getDeviceBaseInfo(int requestId, List<String> deviceIds) {
        DeviceInfoInterface service = new ApiServiceCreator<>(DeviceInfoInterface.class).createRxService();
        DeviceBaseInfoRequestV4 request = new DeviceBaseInfoRequestV4(requestId, deviceIds);
        return new PlatformObservableWrapper<DeviceBaseInfoResponseV4, DeviceBaseInfoResultV4>(service.getDeviceBaseInfo(request), request, true) {
        }.get();
    }

    /**
     * Lazily creates the shared instance; the class lock keeps concurrent first callers from each
     * making one.
     */
    public static synchronized PlatformDeviceInfoService getInstance() {
        if (mService == null) {
            mService = new PlatformDeviceInfoService();
        }
        return mService;
    }

    /**
     * Returns an Observable through the same wrapper as getDeviceBaseInfo; this method neither
     * blocks nor waits for the answer.
     */
    public Observable<GetProductConfigResult> getProductConfigSync(int requestId, List<String> deviceIds) {
        DeviceInfoInterface service = new ApiServiceCreator<>(DeviceInfoInterface.class).createRxService();
        GetProductConfigRequest request = new GetProductConfigRequest(requestId, deviceIds);
        return new PlatformObservableWrapper<GetProductConfigResponse, GetProductConfigResult>(service.getProductConfig(request), request, true) {
        }.get();
    }
}
