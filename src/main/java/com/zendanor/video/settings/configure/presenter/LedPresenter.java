/*
 * Sends LED and function-list commands to a device and passes the answers to a
 * DeviceControlListener. Each method resolves the device's CmdDeviceInfo from DeviceCache, builds
 * a request for channel 1 and subscribes a success callback and an error callback that run on the
 * Android main thread. A successful LED read reaches the view through setLevel and a successful
 * write through setInterval, while failures go through showMessage. The function-list result goes
 * no further than its subscriber.
 */
package com.zendanor.video.settings.configure.presenter;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetFuncListRequest;
import com.velravik.sdk.device.service.request.GetLedStatusRequest;
import com.velravik.sdk.device.service.request.SetLedStatusRequest;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.zendanor.video.settings.configure.listener.DeviceControlListener;
import rx.android.schedulers.AndroidSchedulers;

public class LedPresenter implements LedView {

    DeviceControlListener view;

    public LedPresenter(DeviceControlListener view) {
        this.view = view;
    }

    @Override
    public void loadLedStatus(String devId) {
        // Precondition for all three methods: DeviceCache must hold devId, because
        // getCmdDeviceInfo is called directly on the lookup result.
        CmdDeviceInfo deviceInfo = DeviceCache.getInstance().getDevice(devId).getCmdDeviceInfo();
        GetLedStatusRequest getLedStatusRequest = new GetLedStatusRequest();
        getLedStatusRequest.setCh_no(1);
        Velravik.get().getDeviceSdk().command()
                .getLedStatus(deviceInfo, getLedStatusRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LedStatusSubscriber(this), new LedStatusErrorHandler(this));
    }

    @Override
    public void loadFuncList(final String devId) {
        CmdDeviceInfo deviceInfo = DeviceCache.getInstance().getDevice(devId).getCmdDeviceInfo();
        GetFuncListRequest getFuncListRequest = new GetFuncListRequest();
        getFuncListRequest.setCh_no(1);
        Velravik.get().getDeviceSdk().command()
                .getFuncList(deviceInfo, getFuncListRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FuncListSubscriber(this), new FuncListErrorHandler(this));
    }

    @Override
    public void setLedStatus(String devId, final int status) {
        CmdDeviceInfo deviceInfo = DeviceCache.getInstance().getDevice(devId).getCmdDeviceInfo();
        SetLedStatusRequest setLedStatusRequest = new SetLedStatusRequest();
        setLedStatusRequest.setCh_no(1);
        // The raw status is sent unchanged and is also handed to LedSetSubscriber, which echoes
        // this same value to the view once the device answers.
        setLedStatusRequest.setStatus(status);
        Velravik.get().getDeviceSdk().command()
                .setLedStatus(deviceInfo, setLedStatusRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LedSetSubscriber(this, status), new LedSetErrorHandler(this));
    }


}
