/*
 * Chains two requests. When the gallery-id result arrives, it stores the first entry's device id,
 * gallery id and previous gallery ids on the application singleton. It then switches to the
 * repository's plug-device-info request, using the mode, device id and extra captured at
 * construction. A null result or null response becomes an error Observable, so the downstream
 * error handler runs instead of the info request.
 */
package com.zendanor.video.deviceinfo;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.result.v5.deviceinfo.GetDeviceGalleryIdResult;
import com.velravik.sdk.platform.result.v5.deviceinfo.PlugGetDeviceInfoResult;
import com.zendanor.video.localfile.DeviceGalleryId;

import rx.Observable;
import rx.functions.Func1;

class GalleryIdToPlugDeviceInfoFunc implements Func1<GetDeviceGalleryIdResult
        , Observable<PlugGetDeviceInfoResult>> {
    final PlugDeviceManager owner;
    final int mode;
    final String deviceId;
    final String extra;

    GalleryIdToPlugDeviceInfoFunc(PlugDeviceManager owner, int mode, String deviceId, String extra) {
        this.owner = owner;
        this.mode = mode;
        this.deviceId = deviceId;
        this.extra = extra;
    }

    @Override
    public Observable<PlugGetDeviceInfoResult> call(
            GetDeviceGalleryIdResult getDeviceGalleryIdResult) {
        Log.i(PlugDeviceManager.LOG_TAG, "getDeviceGalleryId done");
        if (getDeviceGalleryIdResult != null) {
            Log.d(PlugDeviceManager.LOG_TAG, "getDeviceGalleryId getDeviceGalleryIdResult == " + getDeviceGalleryIdResult.toString());
            DeviceGalleryId deviceGalleryId = new DeviceGalleryId();

            if (getDeviceGalleryIdResult.response != null) {
                // Only the first body entry is read, so body must hold at least one entry for this
                // path to reach the info request.
                deviceGalleryId.setDeviceId(getDeviceGalleryIdResult.response.body.get(0).device_id);
                deviceGalleryId.setGalleryId(getDeviceGalleryIdResult.response.body.get(0).gallery_id);
                deviceGalleryId.setPrevGalleryIds(getDeviceGalleryIdResult.response.body.get(0).prev_gallery_ids);

                // The gallery id is stored before the info request starts, so code driven by that
                // request can already read it from the application.
                VelravikApplication.get().setDeviceGalleryId(deviceGalleryId);
                Log.d(PlugDeviceManager.LOG_TAG, "getDeviceGalleryId then getPlugDevice");
                return owner.repository.getPlugDeviceInfo(mode, deviceId, extra);
            } else {
                Log.e(PlugDeviceManager.LOG_TAG, "(getDeviceGalleryIdResult != null), but null == getDeviceGalleryIdResult.response");
                // Errors are returned as Observables rather than thrown, which keeps them on the
                // stream's onError path with a message naming the missing part.
                return Observable.error(new NullPointerException("getDeviceGalleryIdResult.response = null"));
            }

        } else {
            Log.d(PlugDeviceManager.LOG_TAG, "getDeviceGalleryId getDeviceGalleryIdResult == null");
            return Observable.error(new NullPointerException("getDeviceGalleryIdResult == null"));

        }
    }
}
