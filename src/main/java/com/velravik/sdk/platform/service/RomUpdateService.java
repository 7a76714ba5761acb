/*
 * Wraps two ROM version calls as RxJava Observables behind a lazily created shared instance.
 * checkDeviceRomVersion covers a list of devices through RomUpdateServiceV3Interface, and
 * romUpdateV4 targets one device through RomUpdateServiceV4Interface. Both build a request from
 * their arguments and create the interface anew on each call. They then pass the interface's
 * observable and the request to a PlatformObservableWrapper, whose get() gives the returned
 * stream.
 */
package com.velravik.sdk.platform.service;

import com.velravik.sdk.http.retrofit.ApiServiceCreator;
import com.velravik.sdk.platform.api.RomUpdateServiceV3Interface;
import com.velravik.sdk.platform.api.RomUpdateServiceV4Interface;
import com.velravik.sdk.platform.base.ModuleService;
import com.velravik.sdk.platform.observable.PlatformObservableWrapper;
import com.velravik.sdk.platform.request.romupdate.CheckDeviceRomRequest;
import com.velravik.sdk.platform.request.romupdate.RomUpdateRequestV4;
import com.velravik.sdk.platform.response.romupdate.CheckDeviceRomResponse;
import com.velravik.sdk.platform.response.romupdate.RomUpdateResponseV4;
import com.velravik.sdk.platform.result.romupdate.CheckDeviceRomVersionResult;
import com.velravik.sdk.platform.result.romupdate.RomUpdateResultV4;

import rx.Observable;

import java.util.List;

public class RomUpdateService extends ModuleService {

    private static RomUpdateService mRomUpdateService;

    private RomUpdateService() {
    }

    /**
     * It creates the instance on first use, and the second null test inside the class lock stops
     * two threads that both passed the first test from each creating one.
     */
    public static RomUpdateService getService() {
        if (mRomUpdateService == null) {
            synchronized (RomUpdateService.class) {
                if (mRomUpdateService == null) {
                    mRomUpdateService = new RomUpdateService();
                }
            }
        }
        return mRomUpdateService;
    }

    /**
     * The list, ROM type and ROM channel go into one request, so a single call checks every listed
     * device.
     */
    public Observable<CheckDeviceRomVersionResult> checkDeviceRomVersion(final int appId, final List<String> deviceIdList, final int romType, final int romChannel) {
        RomUpdateServiceV3Interface rusvi = new ApiServiceCreator<>(RomUpdateServiceV3Interface.class).createRxService();

        final CheckDeviceRomRequest request = new CheckDeviceRomRequest(appId, deviceIdList, romType, romChannel);

        return new PlatformObservableWrapper<CheckDeviceRomResponse, CheckDeviceRomVersionResult>(
                rusvi.checkDeviceRomVersion(request),
                request, true) {

        }.get();
    }

    /**
     * All six arguments go into the request unchanged and in the same order, and romCheckSum is a
     * boolean flag, not a checksum string.
     */
    public Observable<RomUpdateResultV4> romUpdateV4(final int appId, final String deviceId, final boolean forceUpdate, final String romVersion, final boolean romCheckSum, final String romDownloadUrl) {
        RomUpdateServiceV4Interface rusvi = new ApiServiceCreator<>(RomUpdateServiceV4Interface.class).createRxService();

        final RomUpdateRequestV4 request = new RomUpdateRequestV4(appId, deviceId, forceUpdate, romVersion, romCheckSum, romDownloadUrl);

        return new PlatformObservableWrapper<RomUpdateResponseV4, RomUpdateResultV4>(
                rusvi.romUpdateV4(request),
                request, true) {

        }.get();
    }
}
