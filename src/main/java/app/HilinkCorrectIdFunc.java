/*
 * Third step of the re-login chain: applies the id mapping returned for the ids AccessTokenFunc
 * sent, rewriting sdkVersion and each device id in the shared deviceInfoList. It then asks for the
 * gallery id and hands the result to GalleryIdFunc. A null or empty mapping ends the chain with an
 * error.
 */
package app;

import com.velravik.sdk.platform.entity.deviceinfo.PlugDevInfo;
import com.velravik.sdk.platform.result.v5.deviceinfo.GetDeviceGalleryIdResult;
import com.velravik.sdk.platform.result.v5.deviceinfo.GetHilinkCorrectDeviceIdResult;
import com.velravik.sdk.platform.service.PlatformDeviceService;

import rx.functions.Func1;
import rx.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Function to correct ID from hilink and send subsequent getDeviceGalleryId
 */
class HilinkCorrectIdFunc implements Func1<GetHilinkCorrectDeviceIdResult, Observable<GetDeviceGalleryIdResult>> {

    final HmsCodeCallback parent;

    HilinkCorrectIdFunc(HmsCodeCallback parent) {
        this.parent = parent;
    }

    @Override
    public Observable<GetDeviceGalleryIdResult> call(GetHilinkCorrectDeviceIdResult correctResult) {
        if (correctResult.response != null && !correctResult.response.isEmpty()) {
            VelravikApplication application = parent.parent.application;
            // Each id is used as a key into the response map and replaced by the mapped value.
            application.sdkVersion = correctResult.response.get(application.sdkVersion);
            for (int i = 0; i < parent.parent.application.deviceInfoList.size(); i++) {
                parent.parent.application.deviceInfoList.get(i).setDevice_id(correctResult.response.get(parent.parent.application.deviceInfoList.get(i).getDevice_id()));
                // Any entry whose new id equals the corrected sdkVersion is flagged as the main
                // device.
                if (parent.parent.application.sdkVersion.equals(parent.parent.application.deviceInfoList.get(i).getDevice_id())) {
                    parent.parent.application.deviceInfoList.get(i).setMain_device(1);
                }
            }
            // Collects every entry whose id equals the corrected sdkVersion; with two or more, all
            // are removed and only the first is re-added at the end, e.g. ids A, B, A with
            // sdkVersion A become B, A.
            List<PlugDevInfo> toBeDeletedList = new ArrayList<>();
            for (int i = 0; i < parent.parent.application.deviceInfoList.size(); i++) {
                if (parent.parent.application.sdkVersion.equals(parent.parent.application.deviceInfoList.get(i).getDevice_id())) {
                    toBeDeletedList.add(parent.parent.application.deviceInfoList.get(i));
                }
            }
            if (toBeDeletedList.size() > 1) {
                parent.parent.application.deviceInfoList.removeAll(toBeDeletedList);
                parent.parent.application.deviceInfoList.add(toBeDeletedList.get(0));
            }
            return PlatformDeviceService.getInstance().getDeviceGalleryId(1033, VelravikApplication.getInstance().getSdkVersion());
        } else {
            return Observable.error(new NullPointerException("correct id response null"));
        }
    }
}
