/*
 * Wraps device management calls: clearing data, deleting devices and shared devices, permissions,
 * battery and online status, watch reports, aliases and sleep state. Each method builds a new Rx
 * service through ApiServiceCreator and fills a request from its arguments. It returns the
 * PlatformObservableWrapper's get() Observable for the matching result type. All but
 * getDeviceOnlineInfo go through DeviceInfoInterface; that one uses SuspendServiceInterface. The
 * only state is the lazily created instance held in mService.
 */
package com.velravik.sdk.platform.service.v5;

import com.velravik.sdk.http.retrofit.ApiServiceCreator;
import com.velravik.sdk.platform.api.SuspendServiceInterface;
import com.velravik.sdk.platform.api.v5.DeviceInfoInterface;
import com.velravik.sdk.platform.base.ModuleService;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.observable.PlatformObservableWrapper;
import com.velravik.sdk.platform.request.device.ClearDeviceDataRequest;
import com.velravik.sdk.platform.request.device.GetDeviceOnlineInoRequest;
import com.velravik.sdk.platform.request.device.UserDeviceEditRequest;
import com.velravik.sdk.platform.request.v5.deviceinfo.GetDevClassPermissionRequest;
import com.velravik.sdk.platform.request.v5.deviceinfo.GetDeviceBatteryStatusRequest;
import com.velravik.sdk.platform.request.v5.deviceinfo.GetSharedPermissionRequest;
import com.velravik.sdk.platform.request.v5.deviceinfo.ReportDeviceWatchInfoRequest;
import com.velravik.sdk.platform.request.v5.deviceinfo.SetSleepStatusRequest;
import com.velravik.sdk.platform.request.v5.deviceinfo.UserDeviceDelRequest;
import com.velravik.sdk.platform.request.v5.deviceinfo.UserDeviceShareDelRequest;
import com.velravik.sdk.platform.response.device.ClearDeviceDataResponse;
import com.velravik.sdk.platform.response.device.UserDeviceDelResponse;
import com.velravik.sdk.platform.response.device.UserDeviceEditResponse;
import com.velravik.sdk.platform.response.v5.deviceinfo.GetDevClassPermissionResponse;
import com.velravik.sdk.platform.response.v5.deviceinfo.GetDeviceBatteryStatusResponse;
import com.velravik.sdk.platform.response.v5.deviceinfo.GetDeviceOnlineInfoResponse;
import com.velravik.sdk.platform.response.v5.deviceinfo.GetSharedPermissionResponse;
import com.velravik.sdk.platform.response.v5.deviceinfo.ReportDeviceWatchInfoResponse;
import com.velravik.sdk.platform.response.v5.deviceinfo.SetSleepStatusResponse;
import com.velravik.sdk.platform.response.v5.deviceinfo.UserDeviceShareDelResponse;
import com.velravik.sdk.platform.result.device.ClearDeviceDataResult;
import com.velravik.sdk.platform.result.v5.deviceinfo.GetDevClassPermissionResult;
import com.velravik.sdk.platform.result.v5.deviceinfo.GetDeviceBatteryStatusResult;
import com.velravik.sdk.platform.result.v5.deviceinfo.GetDeviceOnlineInfoResult;
import com.velravik.sdk.platform.result.v5.deviceinfo.GetSharedPermissionResult;
import com.velravik.sdk.platform.result.v5.deviceinfo.ReportDeviceWatchInfoResult;
import com.velravik.sdk.platform.result.v5.deviceinfo.SetSleepStatusResult;
import com.velravik.sdk.platform.result.v5.deviceinfo.UserDeviceDelResult;
import com.velravik.sdk.platform.result.v5.deviceinfo.UserDeviceEditResult;
import com.velravik.sdk.platform.result.v5.deviceinfo.UserDeviceShareDelResult;
import java.util.ArrayList;
import java.util.List;
import rx.Observable;

public class DeviceInfoService extends ModuleService {
    /**
     * Set only inside the synchronized getDeviceInfoService, which is the accessor name here
     * rather than getService.
     */
    private static DeviceInfoService mService;

    /**
     * clearTypes goes to the request as an int array; no request id is passed, and the array is
     * not checked for being empty.
     */
    public Observable<ClearDeviceDataResult> clearDeviceData(String deviceId, int[] clearTypes) {
        DeviceInfoInterface service = new ApiServiceCreator<>(DeviceInfoInterface.class).createRxService();
        ClearDeviceDataRequest request = new ClearDeviceDataRequest(deviceId, clearTypes);
        // The trailing empty braces make an anonymous subclass so the two type arguments are kept
        // in its generic superclass, readable by reflection; every wrapper below is written the
        // same way.
        return new PlatformObservableWrapper<ClearDeviceDataResponse, ClearDeviceDataResult>(service.clearDeviceData(request), request, true) {
        }.get();
    }

    /**
     * Deletion takes only the deviceId, with no request id, while delSharedDevice also takes one.
     */
    public Observable<UserDeviceDelResult> delDevice(String deviceId) {
        DeviceInfoInterface service = new ApiServiceCreator<>(DeviceInfoInterface.class).createRxService();
        UserDeviceDelRequest request = new UserDeviceDelRequest(deviceId);
        return new PlatformObservableWrapper<UserDeviceDelResponse, UserDeviceDelResult>(service.delDevice(request), request, true) {
        }.get();
    }

    /**
     * Uses a separate endpoint and request class from delDevice, carrying requestId before
     * deviceId.
     */
    public Observable<UserDeviceShareDelResult> delSharedDevice(int requestId, String deviceId) {
        DeviceInfoInterface service = new ApiServiceCreator<>(DeviceInfoInterface.class).createRxService();
        UserDeviceShareDelRequest request = new UserDeviceShareDelRequest(requestId, deviceId);
        return new PlatformObservableWrapper<UserDeviceShareDelResponse, UserDeviceShareDelResult>(service.delSharedDevice(request), request, true) {
        }.get();
    }

    /**
     * Passes the ProductType list itself to the request, unlike IotDeviceService, which turns a
     * ProductType into getType() before building its request.
     */
    public Observable<GetDevClassPermissionResult> getDevClassPermission(int requestId, List<ProductType> productTypes) {
        DeviceInfoInterface service = new ApiServiceCreator<>(DeviceInfoInterface.class).createRxService();
        GetDevClassPermissionRequest request = new GetDevClassPermissionRequest(requestId, productTypes);
        return new PlatformObservableWrapper<GetDevClassPermissionResponse, GetDevClassPermissionResult>(service.getDevClassPermission(request), request, true) {
        }.get();
    }

    /**
     * Asks for every id in deviceIds in one request tagged with requestId.
     */
    public Observable<GetDeviceBatteryStatusResult> getDeviceBatteryStatus(int requestId, List<String> deviceIds) {
        DeviceInfoInterface service = new ApiServiceCreator<>(DeviceInfoInterface.class).createRxService();
        GetDeviceBatteryStatusRequest request = new GetDeviceBatteryStatusRequest(requestId, deviceIds);
        return new PlatformObservableWrapper<GetDeviceBatteryStatusResponse, GetDeviceBatteryStatusResult>(service.getDeviceBatteryStatus(request), request, true) {
        }.get();
    }

    /**
     * Lazily creates the shared instance; the class lock keeps concurrent first callers from each
     * making one.
     */
    public static synchronized DeviceInfoService getDeviceInfoService() {
        if (mService == null) {
            mService = new DeviceInfoService();
        }
        return mService;
    }

    /**
     * The one method here that builds SuspendServiceInterface instead of DeviceInfoInterface; its
     * request class is GetDeviceOnlineInoRequest while the response is
     * GetDeviceOnlineInfoResponse.
     */
    public Observable<GetDeviceOnlineInfoResult> getDeviceOnlineInfo(int requestId, List<String> deviceIds) {
        SuspendServiceInterface service = new ApiServiceCreator<>(SuspendServiceInterface.class).createRxService();
        GetDeviceOnlineInoRequest request = new GetDeviceOnlineInoRequest(requestId, deviceIds);
        return new PlatformObservableWrapper<GetDeviceOnlineInfoResponse, GetDeviceOnlineInfoResult>(service.getDeviceOnlineInfo(request), request, true) {
        }.get();
    }

    /**
     * Shares endpoint, request and result types with getSharedToOthersDevPermission; the two
     * differ only in the third request argument, 0 here and 1 there, so swapping these literals
     * would swap what the two methods return.
     */
    public Observable<GetSharedPermissionResult> getOtherSharedToMeDevPermission(int requestId, List<String> deviceIds) {
        DeviceInfoInterface service = new ApiServiceCreator<>(DeviceInfoInterface.class).createRxService();
        GetSharedPermissionRequest request = new GetSharedPermissionRequest(requestId, deviceIds, 0);
        return new PlatformObservableWrapper<GetSharedPermissionResponse, GetSharedPermissionResult>(service.getSharedPermission(request), request, true) {
        }.get();
    }

    /**
     * Passes 1 as the third request argument; see getOtherSharedToMeDevPermission for the 0 case.
     */
    public Observable<GetSharedPermissionResult> getSharedToOthersDevPermission(int requestId, List<String> deviceIds) {
        DeviceInfoInterface service = new ApiServiceCreator<>(DeviceInfoInterface.class).createRxService();
        GetSharedPermissionRequest request = new GetSharedPermissionRequest(requestId, deviceIds, 1);
        return new PlatformObservableWrapper<GetSharedPermissionResponse, GetSharedPermissionResult>(service.getSharedPermission(request), request, true) {
        }.get();
    }

    /**
     * watchTime is forwarded as a long without conversion, so the caller must give it in whatever
     * unit the request expects.
     */
    public Observable<ReportDeviceWatchInfoResult> reportDeviceWatchInfo(int requestId, String deviceId, long watchTime) {
        DeviceInfoInterface service = new ApiServiceCreator<>(DeviceInfoInterface.class).createRxService();
        ReportDeviceWatchInfoRequest request = new ReportDeviceWatchInfoRequest(requestId, deviceId, watchTime);
        return new PlatformObservableWrapper<ReportDeviceWatchInfoResponse, ReportDeviceWatchInfoResult>(service.reportDeviceWatchInfo(request), request, true) {
        }.get();
    }

    /**
     * Sends the new alias through a request class from the older request.device package, while the
     * result type comes from v5.deviceinfo.
     */
    public Observable<UserDeviceEditResult> setDeviceAlia(int requestId, String deviceId, String alias) {
        DeviceInfoInterface service = new ApiServiceCreator<>(DeviceInfoInterface.class).createRxService();
        UserDeviceEditRequest request = new UserDeviceEditRequest(requestId, deviceId, alias);
        return new PlatformObservableWrapper<UserDeviceEditResponse, UserDeviceEditResult>(service.setDeviceAlias(request), request, true) {
        }.get();
    }

    /**
     * Takes an ArrayList, not a List, of SetSleepStatusRequest.Body, so several bodies travel in
     * one request; callers holding another List type must copy it into an ArrayList first.
     */
    public Observable<SetSleepStatusResult> setSleepStatus(int requestId, ArrayList<SetSleepStatusRequest.Body> bodies) {
        DeviceInfoInterface service = new ApiServiceCreator<>(DeviceInfoInterface.class).createRxService();
        SetSleepStatusRequest request = new SetSleepStatusRequest(requestId, bodies);
        return new PlatformObservableWrapper<SetSleepStatusResponse, SetSleepStatusResult>(service.setSleepStatus(request), request, true) {
        }.get();
    }
}
