/*
 * Handles a gallery-id response fetched by PlugDeviceManager.prepareDeviceGallery and then opens
 * the screen for one device. If a result arrives, it stores a DeviceGalleryId as the application's
 * local file model, filled from the first body entry when the response is present. After that it
 * resets the view, may show a loading dialog depending on a config flag, and routes the device
 * looked up in DeviceCache either to showDevice or to showDeviceDetail. The routing does not
 * depend on what the gallery result contained.
 */
package com.zendanor.video.deviceinfo;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.GetType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.result.v5.deviceinfo.GetDeviceGalleryIdResult;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.config2.ConfigStore;
import com.zendanor.video.localfile.DeviceGalleryId;

import rx.functions.Action1;

class GalleryIdSuccessHandler implements Action1<GetDeviceGalleryIdResult> {
    final PlugDeviceManager owner;
    /**
     * The id passed to prepareDeviceGallery; it is used only to look the device up in DeviceCache,
     * not to read the response.
     */
    final String deviceId;

    GalleryIdSuccessHandler(PlugDeviceManager owner, String deviceId) {
        this.owner = owner;
        this.deviceId = deviceId;
    }

    @Override
    public void call(GetDeviceGalleryIdResult getDeviceGalleryIdResult) {
        Log.i(PlugDeviceManager.LOG_TAG, "getDeviceGalleryId done");
        if (getDeviceGalleryIdResult != null) {
            Log.d(PlugDeviceManager.LOG_TAG, "getDeviceGalleryId getDeviceGalleryIdResult == " + getDeviceGalleryIdResult.toString());
            DeviceGalleryId deviceGalleryId = new DeviceGalleryId();
            if (getDeviceGalleryIdResult.response != null) {
                // Only the first body entry is read, so a present response must carry at least one
                // body element.
                deviceGalleryId.setDeviceId(getDeviceGalleryIdResult.response.body.get(0).device_id);
                deviceGalleryId.setGalleryId(getDeviceGalleryIdResult.response.body.get(0).gallery_id);
                deviceGalleryId.setPrevGalleryIds(getDeviceGalleryIdResult.response.body.get(0).prev_gallery_ids);
            } else {
                Log.e(PlugDeviceManager.LOG_TAG, "(getDeviceGalleryIdResult != null), but null == getDeviceGalleryIdResult.response");
            }
            // This also runs when the response is null, which stores a DeviceGalleryId whose
            // setters were never called. The local file model is then non-null, so a later
            // prepareDeviceGallery takes the delayed-dispatch branch and makes no request.
            VelravikApplication.getInstance().setLocalFileModel(deviceGalleryId);
            Log.d(PlugDeviceManager.LOG_TAG, "getDeviceGalleryId then getPlugDevice");
        }
        this.owner.view.resetState();
        // A stored value of 1 shows the loading dialog; a missing key reads as 0 and shows
        // nothing.
        if (ConfigStore.getInstance(BaseApplication.appContext)
                .getIntForPackage("need_to_messageActivity", 0) == 1) {
            this.owner.view.showLoadingDialog();
        }
        // Routing runs even when the result is null, so the device must already be in DeviceCache
        // under this id.
        Device insertDevice = DeviceCache.getInstance().getDevice(this.deviceId);
        Log.e("SpecialVideoActivity", "DeviceCache device=" + insertDevice);
        // MINE devices open through showDevice; every other GetType opens the detail view.
        if (insertDevice.getGetType() == GetType.MINE) {
            this.owner.view.showDevice(insertDevice);
        } else {
            this.owner.view.showDeviceDetail(insertDevice);
        }
    }
}
