/*
 * Wraps six client-level backend calls: an update check, a manual URL lookup, a region code from
 * address data, a demo video address, position details from base-station data, and the full region
 * code list for a language. Every method runs the same pipeline. It builds a request from its
 * arguments, creates a new ClientServiceInterface proxy, asks it for an Observable of the raw
 * response, and passes that Observable with the request to PlatformObservableWrapper, which yields
 * the typed result. The methods share no state beyond the singleton and can be called in any
 * order.
 */
package com.velravik.sdk.platform.service.v5;

import com.velravik.sdk.http.retrofit.ApiServiceCreator;
import com.velravik.sdk.platform.api.v5.ClientServiceInterface;
import com.velravik.sdk.platform.base.ModuleService;
import com.velravik.sdk.platform.constant.countrycode.Language;
import com.velravik.sdk.platform.constant.v3.location.AddressType;
import com.velravik.sdk.platform.entity.v3.LocationBaseInfo;
import com.velravik.sdk.platform.observable.PlatformObservableWrapper;
import com.velravik.sdk.platform.request.v5.client.AppUpdateCheckRequest;
import com.velravik.sdk.platform.request.v5.client.GetAppManualUrlRequest;
import com.velravik.sdk.platform.request.v5.client.GetCurrentRegionCodeRequest;
import com.velravik.sdk.platform.request.v5.client.GetDemoVideoAddressRequest;
import com.velravik.sdk.platform.request.v5.client.GetPosInfoRequest;
import com.velravik.sdk.platform.request.v5.client.GetRegionCodesRequest;
import com.velravik.sdk.platform.response.v5.client.AppUpdateCheckResponse;
import com.velravik.sdk.platform.response.v5.client.GetAppManualUrlResponse;
import com.velravik.sdk.platform.response.v5.client.GetCurrentRegionCodeResponse;
import com.velravik.sdk.platform.response.v5.client.GetDemoVideoAddressResponse;
import com.velravik.sdk.platform.response.v5.client.GetPosInfoResponse;
import com.velravik.sdk.platform.response.v5.client.GetRegionCodesResponse;
import com.velravik.sdk.platform.result.v5.client.AppUpdateCheckResult;
import com.velravik.sdk.platform.result.v5.client.GetAppManualUrlResult;
import com.velravik.sdk.platform.result.v5.client.GetCurrentRegionCodeResult;
import com.velravik.sdk.platform.result.v5.client.GetDemoVideoAddressResult;
import com.velravik.sdk.platform.result.v5.client.GetPosInfoResult;
import com.velravik.sdk.platform.result.v5.client.GetRegionCodesResult;

import rx.Observable;

import java.util.List;

public class ClientService extends ModuleService {
    /**
     * Volatile is required for the double-checked locking below; it guarantees that a thread
     * reading a non-null value also sees the finished construction.
     */
    private static volatile ClientService mService;

    public static ClientService getService() {
        // Checked twice, once without the lock for speed and once inside it, so concurrent first
        // calls still create exactly one instance.
        if (mService == null) {
            synchronized (ClientService.class) {
                if (mService == null) {
                    mService = new ClientService();
                }
            }
        }
        return mService;
    }


    /**
     * 接口名称:客户端升级检查
     * 接口描述:客户端升级检查
     */
    public Observable<AppUpdateCheckResult> appUpdateCheck(int type, String app_key, int platform, String virtual_version,
                                                              int version_code, int[] typeExts, int channel, String app_secret, long timestamp, String provider,
                                                              String imei, String mac, String os_version, String mac1) {
        // Each call builds its own proxy, so two calls never share a proxy object held by this
        // class.
        ClientServiceInterface clientServiceInterface = new ApiServiceCreator<>(ClientServiceInterface.class).createRxService();
        // All fourteen arguments are passed positionally, so their order must match the request
        // constructor; several neighbours share a type (String or int), and swapping them would
        // still compile.
        AppUpdateCheckRequest req = new AppUpdateCheckRequest(type, app_key, platform, virtual_version, version_code, typeExts, channel,
                app_secret, timestamp, provider, imei, mac, os_version, mac1);
        Observable<AppUpdateCheckResponse>
                call = clientServiceInterface.appUpdateCheck(req);
        // The anonymous subclass keeps the response and result type arguments recorded in the
        // class file, where reflection can recover them at runtime.
        return new PlatformObservableWrapper<AppUpdateCheckResponse, AppUpdateCheckResult>(call, req, true) {
        }.get();
    }


    /**
     * 接口名称:获取app的使用手册url
     * 接口描述:获取app的使用手册url
     */
    public Observable<GetAppManualUrlResult> getAppManualUrl(int type) {
        ClientServiceInterface clientServiceInterface = new ApiServiceCreator<>(ClientServiceInterface.class).createRxService();
        // Only the type value is sent, with no other input.
        GetAppManualUrlRequest req = new GetAppManualUrlRequest(type);
        Observable<GetAppManualUrlResponse>
                call = clientServiceInterface.getAppManualUrl(req);
        return new PlatformObservableWrapper<GetAppManualUrlResponse, GetAppManualUrlResult>(call, req, true) {
        }.get();
    }


    /**
     * 接口名称:获取当前进步行为根据经纬度获取区域码
     * 接口描述:获取当前进步行为根据经纬度获取区域码
     */
    public Observable<GetCurrentRegionCodeResult> getCurrentRegionCode(int type, List<GetCurrentRegionCodeRequest.AddressInfo> address_infos) {
        ClientServiceInterface clientServiceInterface = new ApiServiceCreator<>(ClientServiceInterface.class).createRxService();
        // The address list is handed over as given; this method checks neither null nor an empty
        // list.
        GetCurrentRegionCodeRequest req = new GetCurrentRegionCodeRequest(type, address_infos);
        Observable<GetCurrentRegionCodeResponse>
                call = clientServiceInterface.getCurrentRegionCode(req);
        return new PlatformObservableWrapper<GetCurrentRegionCodeResponse, GetCurrentRegionCodeResult>(call, req, true) {
        }.get();
    }


    /**
     * 接口名称:获取demo版视频文件下载地址
     * 接口描述:获取demo版视频文件下载地址
     */
    public Observable<GetDemoVideoAddressResult> getDemoVideoAddress(int type, int status) {
        ClientServiceInterface clientServiceInterface = new ApiServiceCreator<>(ClientServiceInterface.class).createRxService();
        // The status int is passed through without range checking here.
        GetDemoVideoAddressRequest req = new GetDemoVideoAddressRequest(type, status);
        Observable<GetDemoVideoAddressResponse>
                call = clientServiceInterface.getDemoVideoAddress(req);
        return new PlatformObservableWrapper<GetDemoVideoAddressResponse, GetDemoVideoAddressResult>(call, req, true) {
        }.get();
    }


    /**
     * 接口名称:根据经纬度获取地理信息
     * 接口描述:根据经纬度获取地理信息
     */
    public Observable<GetPosInfoResult> getPosInfo(int type, AddressType address_type, List<LocationBaseInfo> base_station_infos) {
        ClientServiceInterface clientServiceInterface = new ApiServiceCreator<>(ClientServiceInterface.class).createRxService();
        // The address type enum and base-station list go straight into the request; neither is
        // validated at this layer.
        GetPosInfoRequest req = new GetPosInfoRequest(type, address_type, base_station_infos);
        Observable<GetPosInfoResponse>
                call = clientServiceInterface.getPosInfo(req);
        return new PlatformObservableWrapper<GetPosInfoResponse, GetPosInfoResult>(call, req, true) {
        }.get();
    }


    /**
     * 接口名称:获取所有区域码
     * 接口描述:获取所有区域码
     */
    public Observable<GetRegionCodesResult> getRegionCodes(int type, Language language) {
        ClientServiceInterface clientServiceInterface = new ApiServiceCreator<>(ClientServiceInterface.class).createRxService();
        // Language is an enum, so callers can only pass values that enum defines.
        GetRegionCodesRequest req = new GetRegionCodesRequest(type, language);
        Observable<GetRegionCodesResponse>
                call = clientServiceInterface.getRegionCodes(req);
        // Same wrapping step as the other methods, with region-code response and result types.
        return new PlatformObservableWrapper<GetRegionCodesResponse, GetRegionCodesResult>(call, req, true) {
        }.get();
    }

}
