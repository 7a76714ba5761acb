/*
 * Exposes two airlink calls to the platform backend: one sends a type, network name and password
 * to get a device list, and one sends a device serial with key, signature and extension values to
 * get Wi-Fi details. Both follow the same path. The arguments are packed into a request object,
 * and a freshly created AirlinkServiceInterface turns that request into an Observable of the raw
 * response. PlatformObservableWrapper then maps the response into the result type handed back to
 * the caller. The only shared state is the lazily built singleton.
 */
package com.velravik.sdk.platform.service.v5;

import com.velravik.sdk.http.retrofit.ApiServiceCreator;
import com.velravik.sdk.platform.api.v5.AirlinkServiceInterface;
import com.velravik.sdk.platform.base.ModuleService;
import com.velravik.sdk.platform.observable.PlatformObservableWrapper;
import com.velravik.sdk.platform.request.v5.airlink.GetSerialWifiInfoRequest;
import com.velravik.sdk.platform.request.v5.airlink.GetWifiDevicesRequest;
import com.velravik.sdk.platform.response.v5.airlink.GetSerialWifiInfoResponse;
import com.velravik.sdk.platform.response.v5.airlink.GetWifiDevicesResponse;
import com.velravik.sdk.platform.result.v5.airlink.GetSerialWifiInfoResult;
import com.velravik.sdk.platform.result.v5.airlink.GetWifiDevicesResult;

import rx.Observable;

public class AirlinkService extends ModuleService {
    /**
     * Marked volatile so the double-checked locking in getService publishes a fully constructed
     * instance; without it another thread could see a non-null reference before the constructor's
     * writes are visible.
     */
    private static volatile AirlinkService mService;

    public static AirlinkService getService() {
        // The outer check skips the lock once the instance exists, and the inner check stops two
        // threads that both saw null from each building an instance.
        if (mService == null) {
            synchronized (AirlinkService.class) {
                if (mService == null) {
                    mService = new AirlinkService();
                }
            }
        }
        return mService;
    }


    /**
     * 接口名称:获取指定wifi下的设备列表
     * 接口描述:获取指定wifi下的设备列表
     */
    public Observable<GetWifiDevicesResult> getDevicesInTargetWifi(int type, String ssid, String password) {
        // A new API proxy is created on every call; this singleton caches none.
        AirlinkServiceInterface airlinkServiceInterface = new ApiServiceCreator<>(AirlinkServiceInterface.class).createRxService();
        GetWifiDevicesRequest req = new GetWifiDevicesRequest(type, ssid, password);
        Observable<GetWifiDevicesResponse>
                call = airlinkServiceInterface.getWifiDevices(req);
        // The empty braces make an anonymous subclass, so both type arguments stay in its generic
        // superclass signature and can be read at runtime through reflection, which a plain
        // instance would lose to erasure.
        return new PlatformObservableWrapper<GetWifiDevicesResponse, GetWifiDevicesResult>(call, req, true) {
        }.get();
    }


    /**
     * 接口名称:获取指定设备的wifi
     * 接口描述:获取指定设备的wifi
     */
    public Observable<GetSerialWifiInfoResult> getSerialWifiInfo(int type, String serial, String wifiCipherKey,
                                                                    String wifiAesKey, String wifi_signature, int[] typeExts) {
        AirlinkServiceInterface airlinkServiceInterface = new ApiServiceCreator<>(AirlinkServiceInterface.class).createRxService();
        // The six arguments go positionally into the request constructor, and the three adjacent
        // Strings can be swapped without a compile error.
        GetSerialWifiInfoRequest req = new GetSerialWifiInfoRequest(type, serial, wifiCipherKey, wifiAesKey, wifi_signature, typeExts);
        Observable<GetSerialWifiInfoResponse>
                call = airlinkServiceInterface.getSerialWifiInfo(req);
        return new PlatformObservableWrapper<GetSerialWifiInfoResponse, GetSerialWifiInfoResult>(call, req, true) {
        }.get();
    }

}
