/*
 * Runs maintenance commands for a cached device and reports to an InitDeviceView. Formatting
 * builds an Rx chain: base info, then BaseInfoFunc, then per-tick SdStatusFunc polling, ending in
 * SdStatusAction or FormatErrorAction. Its subscription is kept so cancel() can stop polling.
 * Reset and reboot each send one command and hand the reply to their own subscriber. Every
 * callback class reaches the UI through the package-visible view field.
 */
package com.zendanor.video.settings.configure.init.maintenance;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.service.request.DeviceRebootRequest;
import com.velravik.sdk.device.service.request.DeviceResetRequest;
import com.velravik.sdk.device.service.request.GetBaseInfoRequest;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;

import com.zendanor.video.settings.configure.init.InitDeviceView;

import rx.Subscription;

/**
 * 注释: 格式化SD卡
 */
public class DeviceMaintenancePresenter implements DeviceMaintenance {

    /**
     * Package-visible so the callback classes can check it for null and update the UI.
     */
    InitDeviceView view;
    private final String apiVersion = "1.0.170117";
    private Subscription subscription;

    public DeviceMaintenancePresenter(InitDeviceView view) {
        this.view = view;
    }

    /**
     * Returns whatever the device cache holds for the id. Each public action returns early,
     * without showing loading, when this is null.
     */
    private Device findDevice(String devId) {
        return DeviceCache.getInstance().getDevice(devId);
    }


    @Override
    public void showError(String errMsg) {

    }

    @Override
    public void formatSdCard(String devId, final int channel) {
        final Device device = findDevice(devId);
        if (device == null) {
            return;
        }
        view.showLoading();
        GetBaseInfoRequest getBaseInfoRequest = new GetBaseInfoRequest();
        getBaseInfoRequest.setCh_no(channel);

        // The base-info request runs on the io scheduler, and its reply moves to the main thread
        // before BaseInfoFunc sends the format command. The second observeOn is needed because
        // interval ticks and status replies can arrive on other threads, while SdStatusAction
        // updates the view. This assignment replaces any earlier format subscription.
        subscription = Velravik.get().getDeviceSdk().command().getBaseInfo(device.getCmdDeviceInfo(), getBaseInfoRequest).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(new BaseInfoFunc(this,channel,device))
                .flatMap(new SdStatusFunc(this,channel,device))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SdStatusAction(this), new FormatErrorAction(this));


    }

    @Override
    public void resetDevice(String devId, int chanel) {
        Device device = findDevice(devId);
        if (device == null) {
            return;
        }
        DeviceResetRequest deviceResetRequest = new DeviceResetRequest();
        deviceResetRequest.setCh_no(chanel);
        view.showLoading();
        // Not stored in subscription, so cancel() does not stop a reset; the same holds for
        // reboot.
        Velravik.get().getDeviceSdk().command().deviceReset(device.getCmdDeviceInfo(), deviceResetRequest)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResetSubscriber(this));
    }

    @Override
    public void rebootDevice(String devId, int chanel) {
        Device device = findDevice(devId);
        if (device == null) {
            return;
        }
        DeviceRebootRequest deviceRebootRequest = new DeviceRebootRequest();
        deviceRebootRequest.setCh_no(chanel);
        view.showLoading();
        Velravik.get().getDeviceSdk().command().deviceReboot(device.getCmdDeviceInfo(), deviceRebootRequest)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RebootSubscriber(this));
    }

    @Override
    public void cancel() {
        // The field is null before the first format, and an already unsubscribed chain is skipped,
        // so repeated calls are harmless. SdStatusAction calls this to end polling when the card
        // reaches a final state.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
