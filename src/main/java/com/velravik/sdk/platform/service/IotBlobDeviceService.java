/*
 * Exposes device custom-data and panorama calls as RxJava Observables. Each method builds a new
 * IotBlobServiceInterface through ApiServiceCreator and packs its arguments into a request object.
 * It then passes the interface's Observable, together with that request, to a
 * PlatformObservableWrapper whose get() returns the typed result stream. Nothing is kept between
 * calls except the singleton behind getService.
 */
package com.velravik.sdk.platform.service;

import com.velravik.sdk.http.retrofit.ApiServiceCreator;
import com.velravik.sdk.platform.api.IotBlobServiceInterface;
import com.velravik.sdk.platform.base.ModuleService;
import com.velravik.sdk.platform.constant.iotdevice.PropertyType;
import com.velravik.sdk.platform.observable.PlatformObservableWrapper;
import com.velravik.sdk.platform.request.iotdevice.GetDeviceCustomDataRequest;
import com.velravik.sdk.platform.request.iotdevice.GetDevicePanoramaRequest;
import com.velravik.sdk.platform.request.iotdevice.SetDeviceCustomDataRequest;
import com.velravik.sdk.platform.request.iotdevice.UploadDevicePanoramaRequest;
import com.velravik.sdk.platform.response.iotdevice.GetDeviceCustomDataResponse;
import com.velravik.sdk.platform.response.iotdevice.GetDevicePanoramaResponse;
import com.velravik.sdk.platform.response.iotdevice.SetDeviceCustomDataResponse;
import com.velravik.sdk.platform.response.iotdevice.UploadDevicePanoramaResponse;
import com.velravik.sdk.platform.result.iotdevice.GetDeviceCustomDataResult;
import com.velravik.sdk.platform.result.iotdevice.GetDevicePanoramaResult;
import com.velravik.sdk.platform.result.iotdevice.SetDeviceCustomDataResult;
import com.velravik.sdk.platform.result.iotdevice.UploadDevicePanoramaResult;
import rx.Observable;

public class IotBlobDeviceService extends ModuleService {
    private static IotBlobDeviceService mService;

    /**
     * type.getValue() turns the PropertyType into the value the request carries; a null type
     * throws NullPointerException here, after the service is created but before any request
     * exists.
     */
    public Observable<GetDeviceCustomDataResult> getDeviceCustomData(int iotId, String deviceId, PropertyType type) {
        IotBlobServiceInterface service = new ApiServiceCreator<>(IotBlobServiceInterface.class).createRxService();
        GetDeviceCustomDataRequest request = new GetDeviceCustomDataRequest(iotId, deviceId, type.getValue());
        // The empty braces make an anonymous subclass, so the response and result type arguments
        // are recorded in its generic superclass and stay readable through reflection at runtime.
        return new PlatformObservableWrapper<GetDeviceCustomDataResponse, GetDeviceCustomDataResult>(service.getDeviceCustomData(request), request, true) {
        }.get();
    }

    /**
     * Forwards the request id and image URL unchanged; this method checks neither.
     */
    public Observable<GetDevicePanoramaResult> getDevicePanorama(int requestId, String imageUrl) {
        IotBlobServiceInterface service = new ApiServiceCreator<>(IotBlobServiceInterface.class).createRxService();
        GetDevicePanoramaRequest request = new GetDevicePanoramaRequest(requestId, imageUrl);
        return new PlatformObservableWrapper<GetDevicePanoramaResponse, GetDevicePanoramaResult>(service.getDevicePanorama(request), request, true) {
        }.get();
    }

    /**
     * Lazily creates the one shared instance; synchronized on the class so concurrent first calls
     * cannot build two.
     */
    public static synchronized IotBlobDeviceService getService() {
        if (mService == null) {
            mService = new IotBlobDeviceService();
        }
        return mService;
    }

    /**
     * Same PropertyType conversion as getDeviceCustomData, with data passed through as given.
     */
    public Observable<SetDeviceCustomDataResult> setDeviceCustomData(int iotId, String deviceId, PropertyType type, String data) {
        IotBlobServiceInterface service = new ApiServiceCreator<>(IotBlobServiceInterface.class).createRxService();
        SetDeviceCustomDataRequest request = new SetDeviceCustomDataRequest(iotId, deviceId, type.getValue(), data);
        return new PlatformObservableWrapper<SetDeviceCustomDataResponse, SetDeviceCustomDataResult>(service.setDeviceCustomData(request), request, true) {
        }.get();
    }

    /**
     * md5 and data are both supplied by the caller; this method neither computes the digest nor
     * compares it with data.
     */
    public Observable<UploadDevicePanoramaResult> uploadDevicePanorama(int requestId, String imageUrl, String md5, String data) {
        IotBlobServiceInterface service = new ApiServiceCreator<>(IotBlobServiceInterface.class).createRxService();
        UploadDevicePanoramaRequest request = new UploadDevicePanoramaRequest(requestId, imageUrl, md5, data);
        return new PlatformObservableWrapper<UploadDevicePanoramaResponse, UploadDevicePanoramaResult>(service.uploadDevicePanorama(request), request, true) {
        }.get();
    }
}
