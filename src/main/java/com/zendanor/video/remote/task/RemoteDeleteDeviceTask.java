/*
 * Removes a list of plugin devices from the user's account through a chain of asynchronous steps,
 * each started by the previous step's success callback. The steps are: bind the plugin service,
 * get an HMS code, exchange it for an access token, look up corrected ids, fetch the plugin device
 * list, then delete each owned device. The callbacks share this object's device list, token and
 * listener, and all append to one unbind log. A failing step reports its step name and calls
 * onFailure, which ends the chain.
 */
package com.zendanor.video.remote.task;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.VelravikApplication;
import app.DeviceLogReportCache;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.entity.deviceinfo.PlugDevInfo;
import com.velravik.sdk.platform.entity.v5.AccountType;
import com.velravik.sdk.platform.entity.v5.ThirdMode;
import com.velravik.sdk.platform.service.PlatformDeviceService;
import com.velravik.sdk.platform.service.v5.AccountService;
import com.velravik.sdk.platform.service.v5.DeviceInfoService;
import com.velravik.sdk.platform.thirdcloud.ThirdCloudAuthData;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.auth.PreAuthStorageHelper;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

import java.util.ArrayList;
import java.util.List;

/**
 * @apiNote 调用解绑的任务汇聚
 *
 */
public class RemoteDeleteDeviceTask implements Runnable {
    private static final String TAG = "RemoteDeleteDeviceTask";
    private static final int SUCCESS_CODE = 2000;
    private static final int NOT_OWNER_CODE = 2001;
    private static final int ERR_EMPTY_LIST = -1001;
    private static final int ERR_BIND_SERVICE = -1002;
    private static final int ERR_HMS_CODE = -1003;
    private static final int ERR_ACCESS_TOKEN = -1004;
    private static final int ERR_CORRECT_ID = -1005;

    /**
     * This is the key for the SmarthomeManager2 instance that both binds the service and requests
     * the HMS code.
     */
    @NonNull
    private String aidlToken;
    /**
     * The list is shared with the callbacks, which rewrite ids on its entries. Its first entry
     * supplies the address used in the token request and in every report.
     */
    @NonNull
    List<PlugDevInfo> deviceInfos;
    @NonNull
    TaskListener listener;

    /**
     * This stays null until AccessTokenSuccessCallback fills it, so fetchPlugDeviceList must not
     * run earlier.
     */
    @Nullable
    String accessToken = null;
    /**
     * Set in run; reportResult sends it with the end time, so each report spans from the start of
     * the run to the failing step.
     */
    private long startTime = 0L;
    private DeviceLogReportCache pluginSession = DeviceLogReportCache.getInstance();

    public RemoteDeleteDeviceTask(@NonNull String aidlToken,
                                  @NonNull List<PlugDevInfo> list,
                                  @NonNull TaskListener listener) {
        Log.save(TAG, "RemoteDeleteDeviceTask, aidlToken" + LogUtil.fuzzy(aidlToken)
                + ", list=" + list.size());
        this.aidlToken = aidlToken;
        this.deviceInfos = list;
        this.listener = listener;
    }

    @Override
    public void run() {
        startTime = System.currentTimeMillis();
        appendLog("begin run, ts=" + startTime);
        Log.save(TAG, "RemoteDeleteDeviceTask, begin run");

        // An empty list stops here. This also keeps deviceInfos.get(0) in produceAccessToken and
        // reportResult from failing later.
        if (deviceInfos.size() <= 0) {
            Log.save(TAG, "run, deviceInfoList size <= 0, size=" + deviceInfos.size());
            listener.onFailure(ERR_EMPTY_LIST, "deviceInfoList size <= 0");
            return;
        }

        bindService();
    }

    /**
     * Collects every current device id and asks the platform for corrected ids with command 1035.
     * The result map arrives on the Android main thread.
     */
    final void fetchCorrectDeviceIds() {
        ArrayList<String> deviceIds = new ArrayList<>();
        for (PlugDevInfo info : deviceInfos) {
            deviceIds.add(info.device_id);
            // This is logged inside the loop, so three devices log the running sizes 1, 2 and 3.
            Log.save(TAG, "getHiLinkCorrectId, deviceIdList=" + deviceIds.size());
        }
        PlatformDeviceService.getInstance().getHilinkCorrectDeviceId(1035, deviceIds)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CorrectIdSuccessCallback(this), new CorrectIdErrorCallback(this));
    }

    final void requestHmsCode() {
        SmarthomeManager2.getInstance(aidlToken).
                getHmsCode(new HmsCodeCallback(this),
                        VelravikApplication.getInstance().getPluginConfigInfo().getHiLinkPluginAppID());
    }

    /**
     * Builds third-cloud auth data from the access token, the plugin app id and the launch count.
     * It then requests the plugin device list for the devices as corrected in the previous step.
     */
    final void fetchPlugDeviceList() {
        ThirdCloudAuthData thirdCloudToken = ThirdCloudAuthData.createFromHilinkParam(accessToken,
                VelravikApplication.getInstance().getPluginConfigInfo().getHiLinkPluginAppID(), null,
                VelravikApplication.launchCount);

        PlatformDeviceService.getInstance()
                .getPlugDeviceListInfo(1, thirdCloudToken, deviceInfos)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PlugInfoSuccessCallback(this), new PlugInfoErrorCallback(this));
    }

    /**
     * Exchanges the HMS code for a cloud access token, tagged with the first device's id and with
     * the version name plus the suffix "release" and version code. The subscription is made on the
     * Android main thread, while the other steps only observe their results there.
     */
    final void produceAccessToken(String hmsCode) {
        String nativeVer = VelravikApplication.getInstance().getVersionName() + "release";
        String bridgeVer = VelravikApplication.getInstance().getVersionCode();
        String cmdAddress = deviceInfos.get(0).device_id;
        AccountService.getService()
                .produceAccessToken(1006,
                        AccountType.HUAWEI,
                        hmsCode,
                        0, 0,
                        VelravikApplication.getInstance().getPluginConfigInfo().getHiLinkPluginAppID(),
                        "",
                        "",
                        cmdAddress,
                        nativeVer,
                        bridgeVer,
                        ThirdMode.CODE.getType())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AccessTokenSuccessCallback(this), new AccessTokenErrorCallback(this));
    }

    /**
     * Clears stored pre-auth login data once, before any delete starts, then handles each device
     * on its own.
     */
    final void deleteOwnedDevices() {
        // 抹除所有认证信息的登录缓存
        PreAuthStorageHelper.getInstance().clearData();
        for (PlugDevInfo info : deviceInfos) {
            // Ownership is read from the device cache. An owned device is deleted asynchronously
            // and reports through its own callbacks, while any other device fails at once. The
            // loop never stops early: for three devices with one not owned, the listener gets one
            // immediate onFailure(2001) and two later results.
            if (DeviceCache.getInstance().getDevice(info.getDevice_id()).isMy()) {
                //删除设备
                DeviceInfoService.getDeviceInfoService().delDevice(info.getDevice_id())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new DeleteSuccessCallback(this, info),
                                new DeleteFailureCallback(this, info));
            } else {
                // 非拥有者，不能删除
                String message = "checkOwnerAndPerformDelete, dev="
                        + LogUtil.fuzzy(info.device_id) + ", failed, not owner";
                Log.save(TAG, message);
                appendLog(message);
                reportResult(-1, "delDevice", -1);
                listener.onFailure(NOT_OWNER_CODE, "checkOwnerAndPerformDelete, not owner device");
            }
        }
    }

    final void appendLog(@NonNull String s) {
        pluginSession.addUnbindLog(s);
    }

    /**
     * Sends one unbind report with the run's start and end times, the user's decrypted id and the
     * first device's id as it stands at the time of this call.
     */
    final void reportResult(int i, String s1, int errCode) {
        long endTime = System.currentTimeMillis();
        String mid = UserCache.getCache().getUser().getUserDecryptId();
        String cmdAddress = deviceInfos.get(0).device_id;
        pluginSession.reportUnbindLog(startTime, cmdAddress, mid, endTime, i, s1, errCode);
    }

    private Context getContext() {
        return VelravikApplication.getInstance().getApplicationContext();
    }

    private void bindService() {
        SmarthomeManager2.getInstance(aidlToken)
                .bindService(getContext(), "com.garviza.video.plugin",
                        new BindServiceCallback(this));
    }

    /**
     * Receives the outcome. Codes are the constants above, or the SDK's own code when bindService
     * fails.
     */
    public interface TaskListener {
        /**
         * 设备删除成功
         *
         * @param i 结果码
         * @param s 上报信息
         */
        void onSuccess(int i, String s);

        /**
         * 任务某一步失败
         *
         * @param i 错误码
         * @param s 上报信息
         */
        void onFailure(int i, String s);
    }
}
