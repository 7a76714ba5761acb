/*
 * Sends cruise-configuration commands to a device looked up by id in DeviceCache and routes the
 * replies to a CruiseConfigView. Both methods resolve the Device first, build a request from the
 * channel or the CruiseConfig, and issue it through the SDK command interface. Results are
 * observed on the Android main thread so that the subscriber callbacks can touch the view.
 * GetCruiseConfSubscriber and SetCruiseConfSubscriber report outcomes by reading the
 * package-private view field.
 */
package com.garviza.video.plugin.c314.setting.cruise.presenter;

import com.garviza.video.plugin.c314.setting.cruise.model.CruiseConfig;
import com.garviza.video.plugin.c314.setting.cruise.view.CruiseConfigView;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.service.request.GetCruiseConfRequest;
import com.velravik.sdk.device.service.request.SetCruiseConfRequest;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;

public class CruiseConfRepositoryImpl implements CruiseConfRepository {
    /**
     * Package-private so that the subscribers in this package can reach it; they check it for null
     * before each call.
     */
    CruiseConfigView view;

    public CruiseConfRepositoryImpl(CruiseConfigView cruiseConfigView) {
        this.view = cruiseConfigView;
    }

    @Override // com.garviza.video.plugin.c314.setting.cruise.presenter.CruiseConfRepository
    public void fetchCruiseConf(String deviceId, int channel) {
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        // A missing device fails the fetch at once with an empty message, and no command is
        // issued.
        if (device == null) {
            this.view.showLoadFailed("");
            LogUtil.e("CRUISE_PLAN", "get cruise_conf failed because of the device is null");
            return;
        }
        GetCruiseConfRequest getCruiseConfRequest = new GetCruiseConfRequest();
        getCruiseConfRequest.setCh_no(channel);
        Velravik.get().getDeviceSdk().command().getCruiseConf(device.getCmdDeviceInfo(), getCruiseConfRequest).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new GetCruiseConfSubscriber(this));
    }

    @Override // com.garviza.video.plugin.c314.setting.cruise.presenter.CruiseConfRepository
    public void saveCruiseConf(String deviceId, CruiseConfig cruiseConfig) {
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        // On this path the code only logs; no view callback is made, unlike the fetch path.
        if (device == null) {
            LogUtil.e("CRUISE_PLAN", "set cruise_conf failed because of the device is null");
            return;
        }
        SetCruiseConfRequest setCruiseConfRequest = new SetCruiseConfRequest();
        // All six CruiseConfig fields are copied, including stay duration and status when their
        // flags are false.
        setCruiseConfRequest.setCh_no(cruiseConfig.getChannel());
        setCruiseConfRequest.setMode(cruiseConfig.getMode());
        setCruiseConfRequest.setHas_stay_duration(cruiseConfig.isHasStayDuration());
        setCruiseConfRequest.setStay_duration(cruiseConfig.getStayDuration());
        setCruiseConfRequest.setHas_status(cruiseConfig.isHasStatus());
        setCruiseConfRequest.setStatus(cruiseConfig.getStatus());
        LogUtil.d("setCruiseConf-----", "setCruiseConf: request====" + setCruiseConfRequest.toString());
        Velravik.get().getDeviceSdk().command().setCruiseConf(device.getCmdDeviceInfo(), setCruiseConfRequest).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SetCruiseConfSubscriber(this));
    }
}
