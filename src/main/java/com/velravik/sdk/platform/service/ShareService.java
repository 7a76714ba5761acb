/*
 * Wraps device-sharing calls on DeviceShareInterface as RxJava Observables: removing a device's
 * sharers, listing shared users for an app, and sharing or cancelling several devices in one
 * request. Each method builds its request and creates the interface through a new
 * ApiServiceCreator. It then passes the interface's observable and the request to a
 * PlatformObservableWrapper, whose get() is returned. The class keeps only its lazily created
 * instance.
 */
package com.velravik.sdk.platform.service;

import com.velravik.sdk.http.retrofit.ApiServiceCreator;
import com.velravik.sdk.platform.api.DeviceShareInterface;
import com.velravik.sdk.platform.base.ModuleService;
import com.velravik.sdk.platform.observable.PlatformObservableWrapper;
import com.velravik.sdk.platform.share.DelDeviceSharerRequest;
import com.velravik.sdk.platform.share.DelDeviceSharerResponse;
import com.velravik.sdk.platform.share.DelDeviceSharerResult;
import com.velravik.sdk.platform.share.ListDeviceSharerRequest;
import com.velravik.sdk.platform.share.ListDeviceSharerResponse;
import com.velravik.sdk.platform.share.ListDeviceSharerResult;
import com.velravik.sdk.platform.share.UserDeviceShareRequest;
import com.velravik.sdk.platform.share.UserDeviceShareResponse;
import com.velravik.sdk.platform.share.UserDeviceShareResult;

import rx.Observable;

import java.util.List;

public class ShareService extends ModuleService {

    private static ShareService mInstance;

    private ShareService() {

    }

    /**
     * The instance is created on the first call without any lock, and later calls return that same
     * object.
     */
    public static ShareService getInstance() {

        if (mInstance == null) {
            mInstance = new ShareService();
        }
        return mInstance;
    }

    /**
     * The interface method called is delDeviceSharedUser, and the request carries only the app and
     * device ids.
     */
    public Observable<DelDeviceSharerResult> delDeviceShared(final int appId, final String deviceId) {
        DeviceShareInterface dsi = new ApiServiceCreator<>(DeviceShareInterface.class).createRxService();
        final DelDeviceSharerRequest request = new DelDeviceSharerRequest(appId, deviceId);

        return new PlatformObservableWrapper<DelDeviceSharerResponse, DelDeviceSharerResult>(
                dsi.delDeviceSharedUser(request),
                request,
                true) {
        }.get();
    }

    /**
     * It needs only the app id, and this request sends no device or user filter.
     */
    public Observable<ListDeviceSharerResult> getDeviceSharedUserList(final int appId) {
        DeviceShareInterface dsi = new ApiServiceCreator<>(DeviceShareInterface.class).createRxService();
        final ListDeviceSharerRequest request = new ListDeviceSharerRequest(appId);

        return new PlatformObservableWrapper<ListDeviceSharerResponse, ListDeviceSharerResult>(
                dsi.getDeviceSharedUser(request),
                request,
                true) {
        }.get();
    }

    /**
     * All share and cancel entries travel in one request, so one call can cover several devices at
     * once.
     */
    public Observable<UserDeviceShareResult> shareOrCancelDevices(final int appId, final List<UserDeviceShareRequest.Share> shares) {
        DeviceShareInterface dsi = new ApiServiceCreator<>(DeviceShareInterface.class).createRxService();
        final UserDeviceShareRequest request = new UserDeviceShareRequest(appId, shares);

        return new PlatformObservableWrapper<UserDeviceShareResponse, UserDeviceShareResult>(
                dsi.ownerShareOrCancelDevice(request),
                request,
                true) {
        }.get();
    }
}
