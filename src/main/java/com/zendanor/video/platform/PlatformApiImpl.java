/*
 * Implements the platform calls by delegating to the SDK's AccountService and
 * PlatformDeviceService singletons, filling the arguments that the interface leaves out with fixed
 * values or application-wide settings. Device lists come from DeviceListModelImpl, and
 * getDeviceAddedOnline works out the added and online state from that list locally rather than
 * through a request of its own. Extra public methods that are not on the interface offer a Single
 * token request, the raw device list response and account binding.
 */
package com.zendanor.video.platform;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velravik.sdk.platform.constant.device.SubscripType;
import com.velravik.sdk.platform.constant.deviceinfo.AddedState;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.deviceinfo.DeviceAddedOnlineInfoV4;
import com.velravik.sdk.platform.entity.deviceinfo.PlugDevInfo;
import com.velravik.sdk.platform.entity.v5.AccountType;
import com.velravik.sdk.platform.entity.v5.ThirdMode;
import com.velravik.sdk.platform.response.v5.deviceinfo.PlugGetDeviceInfoListResponse;
import com.velravik.sdk.platform.result.device.AddDeviceResult;
import com.velravik.sdk.platform.result.v5.deviceinfo.PlugGetDeviceInfoListResult;
import com.velravik.sdk.platform.result.v5.deviceinfo.PlugGetDeviceInfoResult;
import com.velravik.sdk.platform.result.v5.thirdlogin.PlugConnectEmailOrPhoneResult;
import com.velravik.sdk.platform.result.v5.thirdlogin.ProduceAccessTokenResult;
import com.velravik.sdk.platform.service.PlatformDeviceService;
import com.velravik.sdk.platform.service.v5.AccountService;
import com.velravik.sdk.platform.thirdcloud.ThirdCloudAuthData;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.zendanor.video.devicelist.model.DeviceListModelImpl;

import java.util.List;

import app.VelravikApplication;
import rx.Observable;
import rx.Single;

/**
 * PlatformApi over the SDK's account and device services.
 */
public class PlatformApiImpl implements PlatformApi {

    /**
     * A fixed request code, passed with every addDevice request.
     */
    private static final int REQUEST_ADD_DEVICE = 1891;

    @Override
    public Observable<ProduceAccessTokenResult> produceAccessToken(int requestCode, AccountType type, String code,
                                                                   int userType, int terminalCheck, String clientId,
                                                                   String authCode, String sdkVersion, int thirdMode) {
        // The empty strings fill SDK parameters that the interface does not expose.
        return AccountService.getService().produceAccessToken(requestCode, type, code, userType, terminalCheck,
                clientId, authCode, "", "", sdkVersion, "", thirdMode);
    }

    /**
     * Token for the host's HMS code, as the re-login of the session repository asks for it.
     */
    public Single<ProduceAccessTokenResult> produceAccessTokenSingle(int requestCode, String hmsCode) {
        VelravikApplication app = VelravikApplication.getInstance();
        // userType and terminalCheck are 0, the client id comes from the plugin config, the auth
        // code is empty and the mode is the code mode. In RxJava 1, toSingle fails with an error
        // if the call emits no result or more than one.
        return produceAccessToken(requestCode, AccountType.getAccoutType(7), hmsCode, 0, 0,
                app.getPluginConfigInfo().getHiLinkPluginAppID(), "", app.getSdkVersion(),
                ThirdMode.CODE.getType()).toSingle();
    }

    @Override
    public Observable<PlugGetDeviceInfoListResult> getPlugDeviceListInfo(int requestCode, ThirdCloudAuthData authData,
                                                                          List<PlugDevInfo> devices) {
        return PlatformDeviceService.getInstance().getPlugDeviceListInfo(requestCode, authData, devices);
    }

    /**
     * The same request as getPlugDeviceListInfo, handing on the raw response.
     */
    public Observable<PlugGetDeviceInfoListResponse> getDeviceList(int requestCode, ThirdCloudAuthData authData,
                                                                    List<PlugDevInfo> devices) {
        return PlatformDeviceService.getInstance().getDeviceList(requestCode, authData, devices);
    }

    @Override
    public Observable<PlugGetDeviceInfoResult> getPlugDeviceInfo(int requestCode, String deviceId, String subId) {
        // The application's sThirdCloudType is added as the last argument on every call.
        return PlatformDeviceService.getInstance().getPlugDeviceInfo(requestCode, deviceId, subId,
                VelravikApplication.sThirdCloudType);
    }

    @Override
    public Observable<List<Device>> listDevices() {
        // A new model is built on each call, so nothing is cached here between requests.
        return new DeviceListModelImpl().getDeviceList();
    }

    /**
     * Whether the device is in the user's list, added by the user or shared by its owner, and its
     * online state there.
     */
    @Override
    public Observable<DeviceAddedOnlineInfoV4> getDeviceAddedOnline(final String deviceId) {
        // The result is assembled as JSON and then read by Gson, so the property names and enum
        // name() strings must match the fields of DeviceAddedOnlineInfoV4.
        return listDevices().map(devices -> {
            JsonObject info = new JsonObject();
            // NOT_ADDED stays when the list is null, the id is null or no device matches.
            AddedState addedState = AddedState.NOT_ADDED;
            if (devices != null) {
                for (Device device : devices) {
                    if (device != null && deviceId != null && deviceId.equals(device.getDeviceId())) {
                        // The first device with a matching id decides; the user's own device gives
                        // SELF_ADDED and any other match gives OTHER_ADDED.
                        addedState = DeviceHelper.isMyDevice(device) ? AddedState.SELF_ADDED : AddedState.OTHER_ADDED;
                        if (device.getOnlineType() != null) {
                            // When the online type is null the property is left out, so Gson
                            // leaves that field at its default.
                            info.addProperty("onlineType", device.getOnlineType().name());
                        }
                        break;
                    }
                }
            }
            info.addProperty("addedState", addedState.name());
            return new Gson().fromJson(info, DeviceAddedOnlineInfoV4.class);
        });
    }

    @Override
    public Observable<AddDeviceResult> addDevice(String deviceId, String alias) {
        // The device is added unsubscribed, with empty strings for the two fields that the
        // interface does not expose.
        return PlatformDeviceService.getInstance().addDevice(REQUEST_ADD_DEVICE, deviceId, alias, "", "",
                SubscripType.UNSUBSCRIBE);
    }

    /**
     * Binds an e-mail or phone account (with its phone country code) to the plug-in's user.
     */
    public Observable<PlugConnectEmailOrPhoneResult> connectEmailOrPhone(int msgId, int userType, String phoneCode,
                                                                         String userName, String userPass,
                                                                         String appLang, String location) {
        // Every argument is passed through to the SDK unchanged.
        return AccountService.getService().connectPlugAcc(msgId, userType, phoneCode, userName, userPass, appLang, location);
    }
}
