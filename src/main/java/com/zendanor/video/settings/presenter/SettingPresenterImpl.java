/*
 * Drives the device-settings screen. Each public request builds an RxJava call and hands it to
 * subscribeWithError with a success handler and an error handler, which push results into the
 * SettingsView. Deletion first opens an unbind log and records startTime, then picks one of three
 * platform calls by ownership and sub-device status; when isHuaWeiFlavor() holds, the handlers may
 * also delete the smart-home record through HilinkDeleteCallback. Clearing data runs
 * LegacyFileCleaner locally, then a remote clear, then a silent smart-home delete and a view
 * reload.
 */
package com.zendanor.video.settings.presenter;

import app.presenter.BasePresenter;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import app.VelravikApplication;
import app.DeviceLogReportCache;

import com.garviza.foundation.logger.Log;
import com.garviza.foundation.format.DeviceIdLogFormatter;
import com.garviza.foundation.storage.FilePathUtil;
import com.garviza.video.plugin.R;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.constant.AlarmLevel;
import com.velravik.sdk.device.service.request.GetAlarmRequest;
import com.velravik.sdk.device.service.response.GetAlarmResponse;
import com.velravik.sdk.iotdevice.func.base.BaseFunc;
import com.velravik.sdk.iotdevice.func.base.NotSupportFuncException;
import com.velravik.sdk.iotdevice.func.hub.HubFunc;
import com.velravik.sdk.iotdevice.func.hub.result.DeleteSubDeviceResult;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.result.device.ClearDeviceDataResult;
import com.velravik.sdk.platform.result.v5.deviceinfo.UserDeviceDelResult;
import com.velravik.sdk.platform.result.v5.deviceinfo.UserDeviceShareDelResult;
import com.velravik.sdk.platform.service.v5.DeviceInfoService;
import com.velravik.sdk.throwable.PlatformApiError;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.velravik.ui.Media;
import com.zendanor.video.ControlCallback;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.cloud.CloudInfoHelper;
import com.zendanor.video.config2.ConfigStore;
import com.zendanor.video.constants.CacheStrategy;
import com.zendanor.video.settings.device.DeviceService;
import com.zendanor.video.settings.device.DeviceServiceImpl;
import com.zendanor.video.settings.view.SettingsView;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

import rx.Observable;

public class SettingPresenterImpl extends BasePresenter<SettingsView> implements SettingPresenter {
    private static final String TAG = "SettingPresenterImpl";
    /**
     * 管理设备界面数据模型层
     */
    DeviceService settingModel;
    /**
     * Registered ControlCallback listeners. Each broadcast below must be opened with
     * beginBroadcast and closed with finishBroadcast before another can begin.
     */
    RemoteCallbackList<ControlCallback> broadcastCallbacks;
    GetAlarmResponse alarmResponse;
    private BaseFunc sylphFunc;
    /**
     * Shared unbind log, set by beginDeleteLog before any delete request is sent and read by each
     * delete handler.
     */
    DeviceLogReportCache deleteLog;
    /**
     * Start of the current deletion in epoch milliseconds. It is package-private and is also read
     * by HilinkDeleteCallback when reporting.
     */
    long startTime;

    public SettingPresenterImpl(SettingsView aView) {
        super(aView);
        broadcastCallbacks = new RemoteCallbackList<>();
        settingModel = new DeviceServiceImpl();
    }

    /**
     * Starts the clear-data chain. LegacyFileCleaner deletes local files and emits the device id,
     * which is passed on to the remote clear; a failure at either stage ends in onClearDataError.
     */
    private void clearLocalFiles(String deviceId) {
        subscribeWithError(
                Observable.create(new LegacyFileCleaner(this, deviceId)),
                id -> clearDeviceDataRemote(id),
                error -> onClearDataError(error));
    }

    private void beginDeleteLog(String deviceId) {
        deleteLog = DeviceLogReportCache.getInstance();
        deleteLog.addUnbindLog("deleteDevice   deviceId  :  " + DeviceIdLogFormatter.format(deviceId));
        startTime = System.currentTimeMillis();
    }

    private void clearDeviceDataRemote(String deviceId) {
        Log.i(TAG, "onClearSaveDataSuccess");
        // The int array 1 to 5 is passed to the platform as given. On success, onClearDataSuccess
        // continues the chain.
        subscribeWithError(
                Velravik.get().getDeviceInfoService().clearDeviceData(deviceId, new int[]{1, 2, 3, 4, 5}),
                result -> onClearDataSuccess(result),
                error -> onClearDataError(error));
    }

    @Override
    public void getHasAlarm(String deviceId) {
        // The switch state shown is the boolean emitted by settingModel.isStored for this device.
        subscribeWithError(
                settingModel.isStored(deviceId),
                hasAlarm -> getView().setSwitchState(hasAlarm),
                error -> Log.e("SettingPresenterImpl", "getHasAlarm error", error));
    }

    private void broadcastResult(int code) {
        // beginBroadcast returns the number of registered callbacks, so items are read by index
        // from 0 to amount - 1.
        int amount = broadcastCallbacks.beginBroadcast();

        for (int i = 0; i < amount; ++i) {
            try {
                ControlCallback callback = broadcastCallbacks.getBroadcastItem(i);
                callback.onStateChanged(code);
            } catch (RemoteException re) {
                re.printStackTrace();
                break;
            }
        }
        broadcastCallbacks.finishBroadcast();
    }

    /**
     * Logs the failure. Only when isHuaWeiFlavor() holds does it continue to the smart-home
     * delete, whose callback updates the view; otherwise the view is left unchanged.
     */
    private void onDeleteHubError(Throwable throwable) {
        Log.e(TAG, "onDeleteHubDeviceError", throwable);
        deleteLog.addUnbindLog("DELETE  删除自己的设备DELETE throwable " + throwable.toString());
        if (VelravikApplication.isHuaWeiFlavor()) {
            deleteHilinkDevice();
        }
    }

    private void onDeleteMineError(Throwable throwable) {
        Log.e(TAG, "onDeleteMyDeviceError ", throwable);
        deleteLog.addUnbindLog("DELETE  删除自己的设备DELETE throwable " + throwable.toString());
        if (VelravikApplication.isHuaWeiFlavor()) {
            deleteHilinkDevice();
        } else {
            // Outside that flavor the error text goes straight into the title.
            getView().showTitle(throwable.toString());
        }
    }

    private void onDeleteSharedError(Throwable throwable) {
        deleteLog.addUnbindLog("DELETE  删除分享的设备  并且该设备不是hub下的子设备DELETE throwable " + throwable.toString());
        if (VelravikApplication.isHuaWeiFlavor()) {
            deleteHilinkDevice();
        }
    }

    @Override
    public void deleteDevice(String deviceId) {
        // Must come first: it sets deleteLog and startTime, which every handler below and
        // HilinkDeleteCallback use.
        beginDeleteLog(deviceId);
        Log.i(TAG, "deleteDevice" + deviceId);
        // An owned top-level device uses delDevice, an owned sub-device uses deleteSubDevice
        // through its hub, and any device not owned uses delSharedDevice. The cached device is
        // looked up again for each test.
        if (DeviceHelper.isMyDevice(DeviceCache.getInstance().getDevice(deviceId))
                && !DeviceHelper.isSubDevice(DeviceCache.getInstance().getDevice(deviceId))) {
            Log.i(TAG, "DELETE deleteDevice mine");
            subscribeWithError(
                    DeviceInfoService.getDeviceInfoService().delDevice(deviceId),
                    result -> onDeleteMineSuccess(result),
                    error -> onDeleteMineError(error));
        } else if (DeviceHelper.isMyDevice(DeviceCache.getInstance().getDevice(deviceId))
                && DeviceHelper.isSubDevice(DeviceCache.getInstance().getDevice(deviceId))) {
            HubFunc hubFunc = new HubFunc();
            // The HubFunc is installed on the hub device named by the sub-device's getHubDeviceId.
            // If installing throws NotSupportFuncException, it is only logged and the delete
            // request below is still sent.
            try {
                hubFunc.install(
                        DeviceCache.getInstance().getDevice(
                                DeviceCache.getInstance().getDevice(deviceId).getHubDeviceId()));
            } catch (NotSupportFuncException e) {
                Log.e(TAG, "HubFunc install error", e);
            }
            subscribeWithError(
                    hubFunc.deleteSubDevice(1, deviceId),
                    result -> onDeleteHubSuccess(result),
                    error -> onDeleteHubError(error));
        } else if (!DeviceHelper.isMyDevice(DeviceCache.getInstance().getDevice(deviceId))) {
            subscribeWithError(
                    DeviceInfoService.getDeviceInfoService().delSharedDevice(1, deviceId),
                    result -> onDeleteSharedSuccess(result),
                    error -> onDeleteSharedError(error));
        }
    }

    /**
     * Does nothing when isHaiQueFlavor() is true. Otherwise it deletes the smart-home record with
     * SilentDeleteCallback, which only logs the outcome, so the user sees no message.
     */
    public void deleteHilinkDeviceQuiet() {
        if (VelravikApplication.isHaiQueFlavor()) {
            return;
        }
        SmarthomeManager2.getInstance(VelravikApplication.getInstance().getSmarthomeContext()).deleteDevice(
                VelravikApplication.getInstance().getDeviceGroup(), new SilentDeleteCallback(this));
    }

    /**
     * Has no flavor check of its own; each call site in this class guards it with
     * isHuaWeiFlavor(). The result arrives in HilinkDeleteCallback, which finishes the unbind log
     * and updates the view.
     */
    public void deleteHilinkDevice() {
        SmarthomeManager2.getInstance(VelravikApplication.getInstance().getSmarthomeContext()).deleteDevice(
                VelravikApplication.getInstance().getDeviceGroup(), new HilinkDeleteCallback(this));
    }

    /**
     * Same pattern as broadcastResult, but delivers mode, enable and device id through
     * onCommandResult.
     */
    private void broadcastResultDetail(int mode, int enable, String devId) {
        int amount = broadcastCallbacks.beginBroadcast();

        for (int i = 0; i < amount; ++i) {
            try {
                ControlCallback callback = broadcastCallbacks.getBroadcastItem(i);
                callback.onCommandResult(mode, enable, devId);
            } catch (RemoteException re) {
                re.printStackTrace();
                break;
            }
        }

        broadcastCallbacks.finishBroadcast();
    }

    @Override
    public void clearDeviceData(String deviceId) {
        Log.i(TAG, "clearDeviceData=" + deviceId);
        clearLocalFiles(deviceId);
    }

    /**
     * Installs a SylphFunc for ProductType.SYLPH on the given device. NotSupportFuncException is
     * printed and swallowed, and sylphFunc still holds the new instance.
     */
    public void installSylphFunc(Device device) {
        sylphFunc = new SylphFunc(this, ProductType.SYLPH);
        try {
            sylphFunc.install(device);
        } catch (NotSupportFuncException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDeviceFlag(String deviceId, boolean isAdd) {
        // Only devices present in DeviceCache change the stored list, which is a comma-terminated
        // string of device ids.
        if (DeviceCache.getInstance().getDevice(deviceId) != null) {
            if (isAdd) {
                String originDids = ConfigStore.getInstance(BaseApplication.applicationContext).getDeviceId();
                // A null list counts as empty: adding b to "a," saves "a,b,", and adding b to null
                // saves "b,".
                String newDids = (originDids == null ? "" : originDids) + deviceId + ",";
                ConfigStore.getInstance(BaseApplication.applicationContext).saveDeviceId(newDids);
            } else {
                String originDids = ConfigStore.getInstance(BaseApplication.applicationContext).getDeviceId();
                String newDids = originDids;
                if (originDids != null && originDids.length() > 0) {
                    // Removal drops the last character, cuts out the first occurrence of deviceId
                    // if present, and appends a comma. A null or empty list is saved back
                    // unchanged.
                    newDids = originDids.substring(0, originDids.length() - 1);
                    if (newDids.contains(deviceId)) {
                        newDids = newDids.substring(0, newDids.indexOf(deviceId)) + newDids.substring(newDids.indexOf(deviceId) + deviceId.length()) + ",";
                    }
                }
                ConfigStore.getInstance(BaseApplication.applicationContext).saveDeviceId(newDids);
            }
        }
    }


    /**
     * Ends both stages of the clear-data chain. The code is -1 unless the error is a
     * PlatformApiError; it is only logged, and the view shows its empty state.
     */
    private void onClearDataError(Throwable throwable) {
        Log.e(TAG, "onClearDeviceDataError ", throwable);
        int errorCode = -1;
        if (throwable instanceof PlatformApiError) {
            errorCode = ((PlatformApiError) throwable).getPlatformErrorCode();
        }
        Log.e(TAG, "onClearDeviceDataError device data clear fail code = " + errorCode);

        getView().showEmpty();

    }

    @Override
    public void getAlarm(String deviceId, int aChanNo) {
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        // Unknown devices are ignored without a log or a view update.
        if (device == null) {
            return;
        }
        GetAlarmRequest getAlarmRequest = new GetAlarmRequest();
        getAlarmRequest.setCh_no(aChanNo);
        subscribeWithError(
                Velravik.get().getDeviceSdk().command().getAlarm(device.getCmdDeviceInfo(), getAlarmRequest),
                response -> updateAlarmState(response),
                error -> Log.e(TAG, "getAlarm(device.getCmdDeviceInfo(), getAlarmRequest)", error));
    }

    /**
     * Availability is false only when motion and sound detection both map to the close level; for
     * example, Close and Low gives true.
     */
    private void updateAlarmState(GetAlarmResponse getAlarmResponse) {
        this.alarmResponse = getAlarmResponse;
        if (toAlarmStringRes(getAlarmResponse.getMotion_detection()) == R.string.alarm_level_close
                && toAlarmStringRes(getAlarmResponse.getOpensound_detection()) == R.string.alarm_level_close) {
            getView().setAvailable(false);
        } else {
            getView().setAvailable(true);
        }
    }

    /**
     * Reports action "delSharedDevice" with code 0 and refreshes immediately; no smart-home delete
     * follows this success.
     */
    private void onDeleteSharedSuccess(UserDeviceShareDelResult mDeviceDelResult) {
        deleteLog.addUnbindLog("deleteDevice  删除分享的设备，并且该设备不是hub下的子设备DELETEDELETE UserDeviceDelResult ");
        deleteLog.reportUnbindLog(startTime, VelravikApplication.getInstance().getSdkVersion(), UserCache.getCache().getUser().getUserDecryptId(), System.currentTimeMillis(),
                1, "delSharedDevice", 0);
        getView().refreshView();
    }

    private void onDeleteMineSuccess(UserDeviceDelResult mDeviceDelResult) {
        Log.i(TAG, "onDeleteMyDeviceSuccess ");
        deleteLog.addUnbindLog("deleteDevice  删除自己的设备 DELETEDELETE UserDeviceDelResult ");
        // In that flavor, reporting and the refresh are left to HilinkDeleteCallback after the
        // smart-home delete; otherwise they happen here.
        if (VelravikApplication.isHuaWeiFlavor()) {
            deleteHilinkDevice();
        } else {
            deleteLog.reportUnbindLog(startTime, VelravikApplication.getInstance().getSdkVersion(), UserCache.getCache().getUser().getUserDecryptId(), System.currentTimeMillis(),
                    1, "delDevice", 0);
            getView().refreshView();
        }

    }

    private void onDeleteHubSuccess(DeleteSubDeviceResult mDelSubDevieceResult) {
        Log.i(TAG, "onDeleteHubDeviceSuccess ");
        deleteLog.addUnbindLog("DELETE  删除自己的设备，该设备为hub下的子设备DELETEDELETE UserDeviceDelResult");
        deleteLog.reportUnbindLog(startTime, VelravikApplication.getInstance().getSdkVersion(), UserCache.getCache().getUser().getUserDecryptId(), System.currentTimeMillis(),
                1, "deleteSubDevice", 0);
        getView().refreshView();
    }

    @Override
    public void getCloudState(String deviceId) {
        if (DeviceCache.getInstance().getDevice(deviceId) == null) {
            Log.e(TAG, "getCloudState error deviceId=" + deviceId);
            return;
        }
        subscribeWithError(
                CloudInfoHelper.getCloudInfo(
                        DeviceCache.getInstance().getDevice(deviceId),
                        CacheStrategy.SERVER_ONLY),
                (getView())::showCloudInfo,
                error -> Log.e(TAG, "getCloudInfoByDevice error" + deviceId, error));
    }

    /**
     * Maps a record's thumbnail entry to its recording path. Legacy paths are rewritten as text:
     * ".../HaiqueVideoThumb/x.png" becomes ".../HaiqueVideo/x.mp4", with every occurrence of each
     * pattern replaced. Other paths go through FilePathUtil with the current gallery id, which
     * LegacyFileCleaner has already checked is non-null.
     */
    public String resolveMediaPath(Media media) {
        String path = media.getUri().getPath();
        if (media.isLegacyMedia()) {
            return path.replace("HaiqueVideoThumb", "HaiqueVideo").replace(".png", ".mp4");
        }
        return FilePathUtil.convertThumbnailToRecordingPath(VelravikApplication.getInstance().getApplicationContext(), VelravikApplication.getInstance().getDeviceGalleryId().getGalleryId(), path);
    }

    private void onClearDataSuccess(ClearDeviceDataResult mDelSubDevieceResult) {
        Log.i(TAG, "onClearDeviceDataSuccess");
        // Final step of the clear-data chain: the smart-home record is removed silently, then the
        // view reloads.
        deleteHilinkDeviceQuiet();
        getView().reload();
    }

    /**
     * Maps an alarm level to its string resource, and the fallback return covers any value outside
     * the four cases. A null level throws NullPointerException at the switch.
     */
    private int toAlarmStringRes(AlarmLevel aAlarmLevel) {
        switch (aAlarmLevel) {
            case Close:
                return R.string.alarm_level_close;
            case Low:
                return R.string.alarm_level_low;
            case Medium:
                return R.string.alarm_level_medium;
            case High:
                return R.string.alarm_level_high;
        }
        return R.string.alarm_level_close;
    }

}
