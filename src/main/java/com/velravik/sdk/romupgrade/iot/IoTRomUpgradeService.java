/*
 * Issues the two IoT-device firmware calls, a version check over a list of devices and an order
 * for one device to start upgrading, and returns each reply as an Observable. Both methods follow
 * the same path: build a request object from the arguments, invoke the matching
 * IoTRomUpgradeInterface method on a service made by ApiServiceCreator, and pass the response
 * stream plus the request to PlatformObservableWrapper, whose get() gives the typed result stream.
 * The instance is created on first use and keeps no state, so the code imposes no order between
 * the two calls.
 */
package com.velravik.sdk.romupgrade.iot;

import com.velravik.sdk.http.retrofit.ApiServiceCreator;
import com.velravik.sdk.platform.observable.PlatformObservableWrapper;

import rx.Observable;

import java.util.List;

/**
 * IoT升级服务类
 */
public class IoTRomUpgradeService {


    private static IoTRomUpgradeService mInstance;

    private IoTRomUpgradeService() {
    }

    public static IoTRomUpgradeService getInstance() {
        if (mInstance == null) {
            mInstance = new IoTRomUpgradeService();
        }
        return mInstance;
    }

    /**
     * 固件检测---IoT设备
     *
     * @param clientType
     * @param deviceIds
     * @return
     */
    public Observable<IoTRomCheckResult> getIoTRomCheck(int clientType, List<String> deviceIds) {
        IoTRomUpgradeInterface iotRomUpgradeInterface = new ApiServiceCreator<>(IoTRomUpgradeInterface.class).createRxService();
        IoTRomCheckRequest request = new IoTRomCheckRequest(clientType, deviceIds);
        Observable<IoTRomCheckResponse> apiObservable = iotRomUpgradeInterface.iotCheckRom(request);
        return new PlatformObservableWrapper<IoTRomCheckResponse, IoTRomCheckResult>(apiObservable, request, true) {}.get();
    }

    /**
     * 开始升级---IoT设备
     *
     * @param clientType
     * @param deviceId
     * @param is_compatible_upd
     * @param compatible_version
     * @param is_audio_upd
     * @param audio_id
     * @return
     */
    public Observable<IoTRomUpdateResult> orderIoTUpdateRom(int clientType, String deviceId, boolean is_compatible_upd, String compatible_version, boolean is_audio_upd, String audio_id) {
        IoTRomUpgradeInterface iotRomUpgradeInterface = new ApiServiceCreator<>(IoTRomUpgradeInterface.class).createRxService();
        // The compatible-firmware and audio flag/value pairs go into the request exactly as given;
        // nothing here checks that a version or audio id is present when its flag is true.
        IoTRomUpdateRequest request = new IoTRomUpdateRequest(clientType, deviceId, is_compatible_upd, compatible_version, is_audio_upd, audio_id);
        Observable<IoTRomUpdateResponse> apiObservable = iotRomUpgradeInterface.iotUpdateRom(request);
        return new PlatformObservableWrapper<IoTRomUpdateResponse, IoTRomUpdateResult>(apiObservable, request, true) {}.get();
    }

}
