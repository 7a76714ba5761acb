/*
 * Turns a gallery-id response into the request for the plug device list, as the second step of the
 * chain that HilinkDeviceIdMapper starts. It reads the first body entry into a DeviceGalleryId and
 * stores it both in the owner's DciCache and as the application's local file model. It then builds
 * third-cloud auth data from the owner's hilink parameters and returns the repository's
 * device-list observable for the owner's devices. A null result or a null response is turned into
 * an error observable, so the failure reaches the subscriber set up in
 * PlugDeviceManager.showPlugDevices, which is PlugDeviceInfoErrorHandler.
 */
package com.zendanor.video.deviceinfo;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.result.v5.deviceinfo.GetDeviceGalleryIdResult;
import com.velravik.sdk.platform.result.v5.deviceinfo.PlugGetDeviceInfoListResult;
import com.velravik.sdk.platform.thirdcloud.ThirdCloudAuthData;
import com.zendanor.video.localfile.DeviceGalleryId;

import rx.Observable;
import rx.functions.Func1;

class GalleryIdFlatMapper implements Func1<GetDeviceGalleryIdResult, Observable<PlugGetDeviceInfoListResult>> {
    /**
     * The mapper that created this one; its device list, cache, hilink credentials and request
     * code are all read from here.
     */
    final HilinkDeviceIdMapper owner;

    GalleryIdFlatMapper(HilinkDeviceIdMapper owner) {
        this.owner = owner;
    }

    @Override
    public Observable<PlugGetDeviceInfoListResult> call(GetDeviceGalleryIdResult getDeviceGalleryIdResult) {
        Log.i(PlugDeviceManager.LOG_TAG, "getDeviceGalleryId done");
        if (getDeviceGalleryIdResult != null) {
            Log.d(PlugDeviceManager.LOG_TAG, "getDeviceGalleryId getDeviceGalleryIdResult == " + getDeviceGalleryIdResult.toString());
            DeviceGalleryId deviceGalleryId = new DeviceGalleryId();
            if (getDeviceGalleryIdResult.response != null) {
                // Only the first body entry is read, so the body must hold at least one element or
                // get(0) throws before anything is cached.
                deviceGalleryId.setDeviceId(getDeviceGalleryIdResult.response.body.get(0).device_id);
                deviceGalleryId.setGalleryId(getDeviceGalleryIdResult.response.body.get(0).gallery_id);
                deviceGalleryId.setPrevGalleryIds(getDeviceGalleryIdResult.response.body.get(0).prev_gallery_ids);
                // showPlugDevices also needs gallery info in this cache before it counts a run as
                // a full cache hit, so storing it here lets the next load skip the id-correction
                // requests.
                this.owner.deviceIdCache.setDeviceInfo(deviceGalleryId);
                VelravikApplication.getInstance().setLocalFileModel(deviceGalleryId);
                Log.d(PlugDeviceManager.LOG_TAG, "getDeviceGalleryId then getPlugDevice");
                Log.i(PlugDeviceManager.LOG_TAG, "HTTP.getPlugDeviceList  LoadTimeTag:       " + (System.currentTimeMillis() - VelravikApplication.loadTimeMillis));
                ThirdCloudAuthData thirdCloudAuthData = ThirdCloudAuthData
                        .createFromHilinkParam(this.owner.hilinkAppId, this.owner.hilinkAccessToken, this.owner.hilinkUserId,
                                VelravikApplication.sThirdCloudType);
                // By this point HilinkDeviceIdMapper has already rewritten owner.devices to the
                // corrected ids, so the list request uses those ids and not the original ones.
                return this.owner.manager.repository.getPlugDeviceListInfo(this.owner.requestCode, thirdCloudAuthData, this.owner.devices);
            }
            Log.e(PlugDeviceManager.LOG_TAG, "(getDeviceGalleryIdResult != null), but null == getDeviceGalleryIdResult.response");
            // Returning an error observable, not throwing, ends the chain through the subscriber's
            // error callback.
            return Observable.error(new NullPointerException("getDeviceGalleryIdResult.response = null"));
        }
        Log.d(PlugDeviceManager.LOG_TAG, "getDeviceGalleryId getDeviceGalleryIdResult == null");
        return Observable.error(new NullPointerException("getDeviceGalleryIdResult == null"));
    }
}
