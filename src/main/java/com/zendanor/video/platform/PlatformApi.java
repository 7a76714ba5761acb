package com.zendanor.video.platform;

import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.deviceinfo.DeviceAddedOnlineInfoV4;
import com.velravik.sdk.platform.entity.deviceinfo.PlugDevInfo;
import com.velravik.sdk.platform.entity.v5.AccountType;
import com.velravik.sdk.platform.result.device.AddDeviceResult;
import com.velravik.sdk.platform.result.v5.deviceinfo.PlugGetDeviceInfoListResult;
import com.velravik.sdk.platform.result.v5.deviceinfo.PlugGetDeviceInfoResult;
import com.velravik.sdk.platform.result.v5.thirdlogin.ProduceAccessTokenResult;
import com.velravik.sdk.platform.thirdcloud.ThirdCloudAuthData;

import java.util.List;

import rx.Observable;

/**
 * The cloud platform calls that the plug-in's start and device screens make: the access token for
 * the host's authorization code, the user's devices and the plug device info for the host's ids.
 */
public interface PlatformApi {

    /**
     * Exchanges the host's authorization code for the platform session (token, keys, user).
     */
    Observable<ProduceAccessTokenResult> produceAccessToken(int requestCode, AccountType type, String code,
                                                            int userType, int terminalCheck, String clientId,
                                                            String authCode, String sdkVersion, int thirdMode);

    Observable<PlugGetDeviceInfoListResult> getPlugDeviceListInfo(int requestCode, ThirdCloudAuthData authData,
                                                                   List<PlugDevInfo> devices);

    /**
     * The plug info of one device (its owner state towards this user) for the host's device id.
     */
    Observable<PlugGetDeviceInfoResult> getPlugDeviceInfo(int requestCode, String deviceId, String subId);

    Observable<List<Device>> listDevices();

    Observable<DeviceAddedOnlineInfoV4> getDeviceAddedOnline(String deviceId);

    Observable<AddDeviceResult> addDevice(String deviceId, String alias);
}
