/*
 * Turns view requests about an infrared hub into calls on the Velravik device SDK, the IoT device
 * services and SmarthomeManager2. Each outcome reaches the IrView through the small action and
 * callback classes in this package. Most Rx results are delivered on the Android main thread. The
 * SmarthomeManager2 calls return at once when isHaiQueFlavor() is true, so the view then gets no
 * reply. Deleting a remote controller takes two steps: SmarthomeManager2 first, then the
 * sub-device delete in DelControllerCallback.
 */
package com.velravik.video.player.infrared;

import android.text.TextUtils;

import app.VelravikApplication;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.service.request.GetDevDirectionRequest;
import com.velravik.sdk.device.service.request.SetDevDirectionRequest;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.constant.iotdevice.PropertyType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.service.IotBlobDeviceService;
import com.velravik.video.player.irview.IrView;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

import java.util.Collections;
import java.util.List;

public class InfraredController implements InfraredControl {

    /**
     * Package-private so that the subscribers and callbacks in this package can report to the
     * view.
     */
    IrView view;

    public InfraredController(IrView view) {
        this.view = view;
    }

    /**
     * 设置设备自定义数据
     */
    @Override
    public void setDeviceCustomData(int iotId, String deviceId, PropertyType type, String data) {
        // Success tells the view through onCustomDataSet; SetCustomDataErrorSubscriber ignores
        // failures.
        IotBlobDeviceService.getService()
                .setDeviceCustomData(iotId, deviceId, type, data)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CustomDataSuccessSubscriber(this), new SetCustomDataErrorSubscriber(this));
    }

    /**
     * 获取设备自定义数据
     */
    @Override
    public void getDeviceCustomData(int iotId, String deviceId, PropertyType type, String path) {
        IotBlobDeviceService iotBlobDeviceService = IotBlobDeviceService.getService();
        // The path is not sent to the service; it is handed with deviceId to CustomDataAction,
        // which receives the result on the main thread.
        iotBlobDeviceService.getDeviceCustomData(iotId, deviceId, type)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CustomDataAction(this, deviceId, path), new CustomDataErrorSubscriber(this));
    }

    /**
     * 获取设备方向
     */
    @Override
    public void getDevDirection(Device device) {
        GetDevDirectionRequest directionRequest = new GetDevDirectionRequest();
        // Ch_no is 1 here, as in setDevDirection.
        directionRequest.setCh_no(1);
        // Runs the request on the io scheduler and delivers the result or error on the main
        // thread.
        Velravik.get().getDeviceSdk().command().getDevDirection(device.getCmdDeviceInfo(), directionRequest)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DevDirectionAction(this), new IrErrorAction(this));
    }

    /**
     * 设置设备方向
     */
    @Override
    public void setDevDirection(Device device, int x, int y) {
        SetDevDirectionRequest setDevDirectionRequest = new SetDevDirectionRequest();
        // The angles are passed through as given; no range is checked here.
        setDevDirectionRequest.setAngle_x(x);
        setDevDirectionRequest.setAngle_y(y);
        setDevDirectionRequest.setCh_no(1);
        // Unlike getDevDirection there is no observeOn, so both actions run on whatever thread
        // delivers the result.
        Velravik.get().getDeviceSdk().command().setDevDirection(device.getCmdDeviceInfo(), setDevDirectionRequest)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new IrResponseAction(this), new IrIgnoreErrorAction(this));
    }

    /**
     * 同步遥控器
     */
    @Override
    public void syncIRController(String deviceId) {
        // Returns without calling SmarthomeManager2, so no SyncIrControllerCallback result ever
        // arrives.
        if (VelravikApplication.isHaiQueFlavor()) {
            return;
        }
        // The manager instance is selected by the application's client key.
        SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey()).syncIRController(deviceId, new SyncIrControllerCallback(this));
    }

    /**
     * 查询红外子设备列表
     */
    @Override
    public void listInfraredSubDevices(int iotId, String deviceId) {
        // ListSubDevicesAction receives deviceId along with the result; errors go to
        // LogErrorAction.
        Velravik.get().getIotDeviceService()
                .listInfraredSubDevices(iotId, deviceId)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ListSubDevicesAction(this, deviceId), new LogErrorAction(this));
    }

    /**
     * 修改遥控器信息
     * {@link #addIRController(String, String, String, String, String)}
     */
    @Override
    public void modifyIRController(int iotId, String deviceId, String name, String code) {
        if (VelravikApplication.isHaiQueFlavor()) {
            return;
        }
        // The area falls back to this fixed name whenever getRegionCode() returns null or an empty
        // string.
        String areaId = "客厅";
        if (!TextUtils.isEmpty(VelravikApplication.getInstance().getRegionCode())) {
            areaId = VelravikApplication.getInstance().getRegionCode();
        }
        // The callback keeps iotId, deviceId, name and code so that it can act on them after the
        // manager answers.
        SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey())
                .modifyIRControllerInfo(name, code, areaId, new ModifyIrControllerCallback(this, iotId, deviceId, name, code));
    }

    /**
     * 添加红外子设备
     */
    @Override
    public void addInfraredSubDevice(int iotId, String deviceId, String deviceName, ProductType productType, String deviceCode) {
        // deviceCode is not sent to the service. It goes only to AddInfraredDeviceAction, with the
        // other arguments, for use after the sub-device is created.
        Velravik.get().getIotDeviceService()
                .addInfraredSubDevice(iotId, deviceId, deviceName, productType)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AddInfraredDeviceAction(this, productType, deviceName, deviceCode, deviceId, iotId), new IgnoreErrorAction(this));
    }

    /**
     * 删除红外子设备
     */
    public void deleteInfraredDevice(int iotId, String deviceId, String infraredDeviceId) {
        // Not part of InfraredControl. Success and failure both call view.setLoading(false), so
        // loading ends whatever the outcome.
        Velravik.get().getIotDeviceService()
                .deleteInfraredDevice(iotId, deviceId, infraredDeviceId)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new InfraredDeleteSubscriber(this), new InfraredDeleteErrorSubscriber(this));
    }

    /**
     * 添加遥控器
     */
    void addIRController(String deviceName, String deviceCode, String deviceId, String ID, String address) {
        // Package-private and absent from InfraredControl. address goes only to the callback, and
        // areaId follows the same default as modifyIRController.
        if (VelravikApplication.isHaiQueFlavor()) {
            return;
        }
        String areaId = "客厅";
        if (!TextUtils.isEmpty(VelravikApplication.getInstance().getRegionCode())) {
            areaId = VelravikApplication.getInstance().getRegionCode();
        }
        // deviceName holds the hub's device id (AddInfraredDeviceAction passes it first), under
        // which the callback deletes the sub-device again if the host refuses it.
        SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey())
                .addIRController(deviceCode, deviceId, ID, areaId, VelravikApplication.getInstance().getDeviceGroup(), new AddIrControllerCallback(this, deviceName, deviceCode, address));
    }

    /**
     * 删除遥控器
     */
    @Override
    public void delIRController(int iotId, String deviceId, String infraredDeviceId, boolean right) {
        if (VelravikApplication.isHaiQueFlavor()) {
            return;
        }
        // iotId becomes the callback's infraredId and infraredDeviceId its controllerId. The
        // sub-device is deleted only after the manager reports success.
        SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey()).delIRController(infraredDeviceId, new DelControllerCallback(this, iotId, deviceId, infraredDeviceId, right));
    }

    /**
     * Sorts the given list in place and returns the same list, so the caller's list is reordered.
     * Collections.sort is stable, so devices the comparator treats as equal keep their relative
     * order.
     */
    List<Device> sortDevices(List<Device> devices) {
        Collections.sort(devices, new DeviceIndexComparator(this));
        return devices;
    }
}
