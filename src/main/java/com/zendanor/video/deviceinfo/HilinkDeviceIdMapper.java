/*
 * Consumes the platform's corrected-id map, rewrites each device in the shared list to its
 * corrected id, and chains into the gallery-id request. It records each original-to-corrected id
 * pair in DciCache and marks the device whose corrected id matches the main key as the main
 * device. It also reduces duplicate entries for the main device to one. The corrected main id goes
 * into resultHolder, which PlugDeviceInfoSuccessHandler reads later. It then returns the
 * gallery-id request, flat-mapped through GalleryIdFlatMapper into the plug device list request.
 * An empty or null map becomes an error observable.
 */
package com.zendanor.video.deviceinfo;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.c314.cache.DciCache;
import com.velravik.sdk.platform.entity.deviceinfo.PlugDevInfo;
import com.velravik.sdk.platform.result.v5.deviceinfo.GetHilinkCorrectDeviceIdResult;
import com.velravik.sdk.platform.result.v5.deviceinfo.PlugGetDeviceInfoListResult;
import com.velravik.sdk.platform.service.PlatformDeviceService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

class HilinkDeviceIdMapper implements Func1<GetHilinkCorrectDeviceIdResult, Observable<PlugGetDeviceInfoListResult>> {
    /**
     * The key under which the response map holds the main device's corrected id; showPlugDevices
     * passes its authType argument here.
     */
    final String mainDeviceKey;
    final DciCache deviceIdCache;
    final String hilinkAppId;
    final String hilinkAccessToken;
    final String hilinkUserId;
    final int requestCode;
    final PlugDeviceManager manager;
    /**
     * One-element array shared with PlugDeviceInfoSuccessHandler. It is written here during the
     * chain and read there when the list arrives, because the subscriber is built before any value
     * exists.
     */
    final String[] resultHolder;
    /**
     * Raw list of PlugDevInfo. It is modified in place, so the caller's list ends up holding the
     * corrected ids and the reduced main entries.
     */
    final List devices;

    HilinkDeviceIdMapper(PlugDeviceManager manager, String[] resultHolder, String mainDeviceKey, List devices, DciCache deviceIdCache, String hilinkAppId, String hilinkAccessToken, String hilinkUserId, int requestCode) {
        this.manager = manager;
        this.resultHolder = resultHolder;
        this.mainDeviceKey = mainDeviceKey;
        this.devices = devices;
        this.deviceIdCache = deviceIdCache;
        this.hilinkAppId = hilinkAppId;
        this.hilinkAccessToken = hilinkAccessToken;
        this.hilinkUserId = hilinkUserId;
        this.requestCode = requestCode;
    }

    @Override
    public Observable<PlugGetDeviceInfoListResult> call(GetHilinkCorrectDeviceIdResult response) {
        Log.i(PlugDeviceManager.LOG_TAG, "getHilinkCorrectDeviceId done:" + response.response);
        if (response.response != null && !response.response.isEmpty()) {
            // The corrected main id is also stored through setSdkVersion, and getSdkVersion
            // supplies that same value to the gallery-id request below.
            this.resultHolder[0] = response.response.get(this.mainDeviceKey);
            VelravikApplication.getInstance().setSdkVersion(this.resultHolder[0]);
            // replace every device id with its corrected id and remember the mapping
            for (int i = 0; i < this.devices.size(); i++) {
                // The map is keyed by original device id. An id absent from the map yields null,
                // and that null is both cached and set on the device.
                String deviceId = response.response.get(((PlugDevInfo) this.devices.get(i)).getDevice_id());
                this.deviceIdCache.putValue(((PlugDevInfo) this.devices.get(i)).getDevice_id(), deviceId);
                ((PlugDevInfo) this.devices.get(i)).setDevice_id(deviceId);
                // A device is marked main when its corrected id equals the main id. Others are
                // left with whatever main_device value they already had.
                if (this.resultHolder[0].equals(((PlugDevInfo) this.devices.get(i)).getDevice_id())) {
                    ((PlugDevInfo) this.devices.get(i)).setMain_device(1);
                }
            }
            // keep only one entry for the main device
            List<Object> devList = new ArrayList();
            // Collects every entry whose corrected id equals the main id. Different original ids
            // can map to the same corrected id.
            for (int j = 0; j < this.devices.size(); j++) {
                if (this.resultHolder[0].equals(((PlugDevInfo) this.devices.get(j)).getDevice_id())) {
                    devList.add(this.devices.get(j));
                }
            }
            // Example: for [A, B, C] where A and C both correct to main id M, devList is [A, C].
            // removeAll leaves [B], and adding A back gives [B, A], so the surviving main entry
            // moves to the end of the list.
            if (devList.size() > 1) {
                this.devices.removeAll(devList);
                this.devices.add(devList.get(0));
            }
            VelravikApplication.getInstance().setDeviceInfoList(this.devices);
            Log.d(PlugDeviceManager.LOG_TAG, "begin getDeviceGalleryId");
            Log.i(PlugDeviceManager.LOG_TAG, "HTTP.getDeviceGalleryId  LoadTimeTag:       " + this.devices);
            // The gallery result is observed on the main thread before GalleryIdFlatMapper caches
            // it and issues the list request.
            return PlatformDeviceService.getInstance().getDeviceGalleryId(5624,
                    VelravikApplication.getInstance().getSdkVersion()).observeOn(AndroidSchedulers.mainThread()).flatMap(new GalleryIdFlatMapper(this));
        }
        Log.d(PlugDeviceManager.LOG_TAG, "getHilinkCorrectDeviceId response is null");
        return Observable.error(new NullPointerException("getHilinkCorrectDeviceId response is null"));
    }
}
