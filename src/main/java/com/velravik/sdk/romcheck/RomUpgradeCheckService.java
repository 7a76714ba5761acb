/*
 * Sends a firmware-check request for a list of devices and exposes the reply as an RxJava
 * Observable. getRomCheck packs the client type, device ids and force flag into a RomCheckRequest,
 * calls checkRom on a service built by ApiServiceCreator, and hands both the response stream and
 * the request to PlatformObservableWrapper, whose get() yields the RomCheckResult stream. The
 * single instance is created on the first getInstance call and holds no other state.
 */
package com.velravik.sdk.romcheck;

import com.velravik.sdk.http.retrofit.ApiServiceCreator;
import com.velravik.sdk.platform.observable.PlatformObservableWrapper;

import rx.Observable;

import java.util.List;

/**
 * 固件检测服务类
 */
public class RomUpgradeCheckService {


    private static RomUpgradeCheckService mInstance;

    private RomUpgradeCheckService() {
    }

    public static RomUpgradeCheckService getInstance() {
        if (mInstance == null) {
            mInstance = new RomUpgradeCheckService();
        }
        return mInstance;
    }

    /**
     * 获取固件检测结果
     *
     * @param clientType
     * @param deviceIds
     * @param isForce
     * @return
     */
    public Observable<RomCheckResult> getRomCheck(int clientType, List<String> deviceIds, boolean isForce) {
        RomCheckInterface RomCheckInterface = new ApiServiceCreator<>(RomCheckInterface.class).createRxService();
        RomCheckRequest request = new RomCheckRequest(clientType, deviceIds, isForce);
        Observable<RomCheckResponse> apiObservable = RomCheckInterface.checkRom(request);
        return new PlatformObservableWrapper<RomCheckResponse, RomCheckResult>(apiObservable, request, true) {
        }.get();
    }

}
