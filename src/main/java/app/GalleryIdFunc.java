/*
 * Fourth step of the re-login chain: stores the first gallery entry of the result as the
 * application's local file model, then requests the plugin device list. The request's auth data
 * comes from the stored device auth key, the plugin app id, localFlag and launchCount. A null
 * result ends the chain through Observable.error, reaching the chain's error subscriber.
 */
package app;

import com.velravik.sdk.platform.result.v5.deviceinfo.GetDeviceGalleryIdResult;
import com.velravik.sdk.platform.result.v5.deviceinfo.PlugGetDeviceInfoListResult;
import com.velravik.sdk.platform.thirdcloud.ThirdCloudAuthData;
import com.zendanor.video.localfile.DeviceGalleryId;

import rx.functions.Func1;
import rx.Observable;

/**
 * Function to store the device gallery ID and request the device info list
 */
class GalleryIdFunc implements Func1<GetDeviceGalleryIdResult, Observable<PlugGetDeviceInfoListResult>> {

    final HmsCodeCallback parent;

    GalleryIdFunc(HmsCodeCallback parent) {
        this.parent = parent;
    }

    @Override
    public Observable<PlugGetDeviceInfoListResult> call(GetDeviceGalleryIdResult getDeviceGalleryIdResult) {
        if (getDeviceGalleryIdResult != null) {
            DeviceGalleryId fileModel = new DeviceGalleryId();
            // Only body element 0 is read; an empty body throws inside flatMap, which RxJava turns
            // into an error notification.
            fileModel.setDeviceId(getDeviceGalleryIdResult.response.body.get(0).device_id);
            fileModel.setGalleryId(getDeviceGalleryIdResult.response.body.get(0).gallery_id);
            fileModel.setPrevGalleryIds(getDeviceGalleryIdResult.response.body.get(0).prev_gallery_ids);
            VelravikApplication.getInstance().setLocalFileModel(fileModel);
            // The auth key read here was set by AccessTokenFunc earlier in the same chain.
            ThirdCloudAuthData thirdCloudAuthData = ThirdCloudAuthData.createFromHilinkParam(VelravikApplication.getInstance().getDeviceAuthKey(),
                    parent.parent.application.getPluginConfigInfo().getHiLinkPluginAppID(), parent.parent.application.localFlag, VelravikApplication.launchCount);
            return parent.parent.application.loginService.getPlugDeviceListInfo(1034, thirdCloudAuthData, parent.parent.application.deviceInfoList);
        } else {
            return Observable.error(new NullPointerException());
        }
    }
}
