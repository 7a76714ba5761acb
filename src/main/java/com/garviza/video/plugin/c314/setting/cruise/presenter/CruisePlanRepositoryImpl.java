/*
 * Sends cruise-plan get and set commands to a device resolved from DeviceCache and delivers the
 * replies to a CruisePlanView on the Android main thread. The set path uses
 * SetCruisePlanSubscriber. The get path splits success and error between GetCruisePlanAction and
 * CruisePlanErrorAction. All three read the package-private view field.
 */
package com.garviza.video.plugin.c314.setting.cruise.presenter;

import com.garviza.video.plugin.c314.setting.cruise.view.CruisePlanView;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.bean.CruisePlan;
import com.velravik.sdk.device.service.request.GetCruisePlanRequest;
import com.velravik.sdk.device.service.request.SetCruisePlanRequest;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;

public class CruisePlanRepositoryImpl implements CruisePlanRepository {
    /**
     * Read directly by the callback classes in this package, which check it for null before use.
     */
    CruisePlanView view;

    public CruisePlanRepositoryImpl(CruisePlanView cruisePlanView) {
        this.view = cruisePlanView;
    }

    @Override // com.garviza.video.plugin.c314.setting.cruise.presenter.CruisePlanRepository
    public void saveCruisePlan(String deviceId, int channel, CruisePlan cruisePlan) {
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        // On this path the code only logs; no view callback fires, whereas fetchCruisePlan reports
        // showPlanLoadFailed.
        if (device == null) {
            LogUtil.e("CRUISE_PLAN", "set cruise_plan failed because of the device is null");
            return;
        }
        SetCruisePlanRequest setCruisePlanRequest = new SetCruisePlanRequest();
        setCruisePlanRequest.setCruisePlan(cruisePlan);
        setCruisePlanRequest.setCh_no(channel);
        Velravik.get().getDeviceSdk().command().setCruisePlan(device.getCmdDeviceInfo(), setCruisePlanRequest).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SetCruisePlanSubscriber(this));
    }

    @Override // com.garviza.video.plugin.c314.setting.cruise.presenter.CruisePlanRepository
    public void fetchCruisePlan(String deviceId, int channel) {
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        if (device == null) {
            // Called here without the null check the callbacks use, so on this path the view given
            // to the constructor must be non-null.
            this.view.showPlanLoadFailed("");
            LogUtil.e("CRUISE_PLAN", "get cruise_plan failed because of the device is null");
            return;
        }
        GetCruisePlanRequest getCruisePlanRequest = new GetCruisePlanRequest();
        getCruisePlanRequest.setCh_no(channel);
        // Two Action1 handlers are used instead of a Subscriber: GetCruisePlanAction receives the
        // typed response directly, and CruisePlanErrorAction receives any failure.
        Velravik.get().getDeviceSdk().command().getCruisePlan(device.getCmdDeviceInfo(), getCruisePlanRequest).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new GetCruisePlanAction(this), new CruisePlanErrorAction(this));
    }
}
