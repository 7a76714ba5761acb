/*
 * Reads devices' online information and sets a device's suspend level through
 * SuspendServiceInterface, returning RxJava Observables. Each public method builds its request and
 * gets the Rx-style interface from getRxCallService. It then wraps that call and the request in a
 * PlatformObservableWrapper, whose get() is returned.
 */
package com.velravik.sdk.platform.service;

import com.velravik.sdk.http.retrofit.ApiServiceCreator;
import com.velravik.sdk.platform.api.SuspendServiceInterface;
import com.velravik.sdk.platform.base.ModuleService;
import com.velravik.sdk.platform.constant.device.SuspendLevel;
import com.velravik.sdk.platform.observable.PlatformObservableWrapper;
import com.velravik.sdk.platform.request.device.GetDeviceOnlineInoRequest;
import com.velravik.sdk.platform.request.device.SetSuspendRequest;
import com.velravik.sdk.platform.response.v5.deviceinfo.GetDeviceOnlineInfoResponse;
import com.velravik.sdk.platform.response.device.SetSuspendResponse;
import com.velravik.sdk.platform.result.v5.deviceinfo.GetDeviceOnlineInfoResult;
import com.velravik.sdk.platform.result.device.SetSuspendResult;

import rx.Observable;

import java.util.List;

public class SuspendService extends ModuleService {

    private SuspendService() {

    }

    /**
     * It returns a new object on every call instead of a shared one, and because the class holds
     * no fields, separate instances behave alike.
     */
    public static SuspendService getInstance() {
        return new SuspendService();
    }

    /**
     * The Rx-style interface is built anew on each call, so every request uses its own interface
     * object.
     */
    private SuspendServiceInterface getRxCallService() {
        return new ApiServiceCreator<>(SuspendServiceInterface.class)
                .createRxService();
    }

    private SuspendServiceInterface getService() {
        return new ApiServiceCreator<>(SuspendServiceInterface.class)
                .createService();
    }

    /**
     * deviceIdList lets one request ask about several devices at once.
     */
    public Observable<GetDeviceOnlineInfoResult> getDeviceOnlineInfo(final int appId, final List<String> deviceIdList) {
        final GetDeviceOnlineInoRequest request = new GetDeviceOnlineInoRequest(appId, deviceIdList);
        return new PlatformObservableWrapper<GetDeviceOnlineInfoResponse, GetDeviceOnlineInfoResult>(
                getRxCallService().getDeviceOnlineInfo(request)
                , request, true) {
        }.get();
    }

    /**
     * level is the SuspendLevel value itself and goes to the request constructor as is, unlike
     * setMsgPushStatus, which calls getStatus() on its argument first.
     */
    public Observable<SetSuspendResult> setSuspend(final int appId, final String deviceId, SuspendLevel level) {
        final SetSuspendRequest request = new SetSuspendRequest(appId, deviceId, level);
        return new PlatformObservableWrapper<SetSuspendResponse, SetSuspendResult>(
                getRxCallService().setSuspend(request)
                , request, true) {
        }.get();
    }

}
