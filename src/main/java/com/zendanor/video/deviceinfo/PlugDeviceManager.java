/*
 * Drives a DeviceListView by starting RxJava requests against the platform services and handling
 * their results on the Android main thread. The central path is showPlugDevices. If DciCache
 * already maps every device id and holds gallery info for the main device, it rewrites the ids
 * from the cache and requests the plug device list directly. Otherwise it asks for corrected ids,
 * then the gallery id, then the list, through HilinkDeviceIdMapper and GalleryIdFlatMapper, ending
 * in handlePlugDeviceInfo or handleLoadError. Those two handlers reset the view, choose a screen
 * from the device status or error code, clear stored auth and id data on failure-like outcomes,
 * and report the outcome to DeviceLogReportCache and SmarthomeManager2. Most other view callbacks
 * each fire one request and hand the result to small action classes.
 */
package com.zendanor.video.deviceinfo;

import android.os.Handler;
import android.text.TextUtils;

import app.VelravikApplication;
import app.DeviceLogReportCache;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.cache.DciCache;
import com.velravik.sdk.cloud.v5.CloudService;
import com.velravik.sdk.cloud.v5.promotions.PromotionDBManager;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.constant.deviceinfo.AddedState;
import com.velravik.sdk.platform.constant.deviceinfo.ExistedState;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.deviceinfo.DeviceAddedOnlineInfoV4;
import com.velravik.sdk.platform.entity.deviceinfo.PlugDevInfo;
import com.velravik.sdk.platform.entity.v5.AccountType;
import com.velravik.sdk.platform.entity.v5.PlugDevStatus;
import com.velravik.sdk.platform.result.v5.deviceinfo.PlugGetDeviceInfoListResult;
import com.velravik.sdk.platform.service.PlatformDeviceService;
import com.velravik.sdk.platform.service.v5.MessageService;
import com.velravik.sdk.platform.thirdcloud.ThirdCloudAuthData;
import com.velravik.sdk.throwable.PlatformApiError;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.zendanor.video.auth.PreAuthStorageHelper;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.cloud.CloudInfoHelper;
import com.zendanor.video.constants.CacheStrategy;
import com.zendanor.video.config2.ConfigStore;
import com.zendanor.video.platform.PlatformApi;
import com.zendanor.video.platform.PlatformApiImpl;
import com.zendanor.video.devicelist.DeviceListView;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PlugDeviceManager implements PlugDeviceView {
    /**
     * Package-private so the helper handlers in this package log under the same tag.
     */
    static final String LOG_TAG = "z";
    public static final String ERROR_PLUG_NOT_FOUND = "-11001";
    public static final String ERROR_PLUG_NETWORK = "-11002";
    public static final String ERROR_PLUG_THIRD_OWNER = "-33002";
    protected PromotionDBManager promotionManager;
    /**
     * Package-private because GalleryIdSuccessHandler drives this view directly.
     */
    DeviceListView view;
    /**
     * Package-private because GalleryIdFlatMapper issues the list request through
     * owner.manager.repository.
     */
    PlatformApi repository;
    /**
     * Set once at construction. handlePlugDeviceInfo reports it as the start of a successful load,
     * while its SmarthomeManager2 timing uses the application's getStartTimeA instead.
     */
    long startTime;

    public PlugDeviceManager(DeviceListView view, PromotionDBManager promotionDBManager) {
        this.view = view;
        this.repository = new PlatformApiImpl();
        this.promotionManager = promotionDBManager;
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void showMessage(String deviceId, String accountId) {
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        // The activity-service request is made only for devices that DeviceHelper reports as the
        // user's own; for any other device this method does nothing.
        if (DeviceHelper.isMyDevice(device)) {
            CloudService.getInstance().getActivityServiceList(222, deviceId, accountId).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActivityServiceListAction(this, deviceId), new NoOpThrowableAction(this));
        }
    }

    @Override
    public void showNetworkError(String deviceMessage) {
        this.repository.getDeviceAddedOnline(deviceMessage).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeviceAddedOnlineAction(this), new DeviceInfoPlatformErrorCheckAction(this));
    }

    @Override
    public void showToast(String message) {
        // getDevMsgAbstract takes a list of ids, so the single string is wrapped in a one-element
        // list.
        ArrayList<String> ids = new ArrayList<>();
        ids.add(message);
        MessageService.getService().getDevMsgAbstract(1903, ids, PushMsgType.ALL).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new UnreadMessageSubscriber(this));
    }

    @Override
    public void onRefresh() {
        this.repository.listDevices().observeOn(AndroidSchedulers.mainThread()).subscribe(new DeviceListNoOpAction(this), new TokenPlatformErrorCheckAction(this));
    }

    private void fetchPlugDeviceInfo(int requestCode, String deviceId, String thirdCloudType) {
        // Captured before the request starts and passed to both the success action and the error
        // action, so both see the same start time.
        long currentTimeMillis = System.currentTimeMillis();
        Log.d(LOG_TAG, "getPlugDeviceInfo before, get device gallery id first");
        // Fetches the gallery id first and then flat-maps into GalleryIdToPlugDeviceInfoFunc with
        // the request code, device id and third-cloud type.
        PlatformDeviceService.getInstance().getDeviceGalleryId(5624, VelravikApplication.getInstance().getSdkVersion())
                .observeOn(AndroidSchedulers.mainThread()).flatMap(new GalleryIdToPlugDeviceInfoFunc(this, requestCode, deviceId, thirdCloudType))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new PlugDeviceInfoSuccessAction(this, deviceId, currentTimeMillis), new PlugDeviceInfoErrorAction(this, currentTimeMillis));
    }

    public void prepareDeviceGallery(int requestCode, String deviceId, String thirdCloudType) {
        // With no local file model yet, the gallery id is fetched and GalleryIdSuccessHandler
        // stores it and opens the device. Otherwise no request is made, and DeviceDispatchRunnable
        // is posted to run after 1000 ms.
        if (VelravikApplication.getInstance().getLocalFileModel() == null) {
            PlatformDeviceService.getInstance().getDeviceGalleryId(5624,
                    VelravikApplication.getInstance().getSdkVersion()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new GalleryIdSuccessHandler(this, deviceId), new GalleryIdErrorHandler(this));
        } else {
            // A Handler built without arguments binds to the calling thread's Looper, so this
            // branch must run on a thread that has one, such as the main thread.
            new Handler().postDelayed(new DeviceDispatchRunnable(this, deviceId), 1000L);
        }
    }

    @Override
    public void showDeviceInfo(int requestCode, String deviceId, String thirdCloudType) {
        fetchPlugDeviceInfo(requestCode, deviceId, thirdCloudType);
    }

    @Override
    public void onAccountLoaded(int requestCode, AccountType loginType, String loginValue, int loginChannel,
                                int authType, String authCode, String accessToken, String ssoType, int sThirdCloudType) {
        // Captured before the token request so VelravikTokenErrorAction receives the time the
        // request began.
        long currentTimeMillis = System.currentTimeMillis();
        this.repository.produceAccessToken(requestCode, loginType, loginValue, loginChannel, authType, authCode,
                accessToken, ssoType, sThirdCloudType).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccessTokenSuccessAction(this), new VelravikTokenErrorAction(this, currentTimeMillis));
    }

    @Override
    public void showPairResult(String deviceId, String alias) {
        this.repository.addDevice(deviceId, alias).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddDeviceNoOpAction(this), new PlatformErrorCheckAction(this));
    }

    @Override
    public void showPlugDevices(int requestCode, String authType, String thirdCloudType, int sThirdCloudType, String hilinkAppId,
                                String hilinkAccessToken, String str, String ssoType, String hilinkUserId, List<PlugDevInfo> devices) {
        Log.d(LOG_TAG, "getPlugDeviceInfo ");
        DciCache deviceIdCache = DciCache.getInstance();
        // the cache is only usable when every device id and the main device's gallery info are cached
        boolean cacheHitAll = true;
        // Stops at the first device whose original id has no cached corrected id. For example,
        // with ids [A, B] and only A cached, cacheHitAll becomes false on B.
        Iterator i = devices.iterator();
        while (i.hasNext()) {
            if (deviceIdCache.getValue(((PlugDevInfo) i.next()).device_id) == null) {
                cacheHitAll = false;
                break;
            }
        }
        // Even when every id is cached, the gallery info for the main device's cached corrected id
        // must also be present. GalleryIdFlatMapper is what fills it.
        if (cacheHitAll && deviceIdCache.getDeviceInfo(deviceIdCache.getValue(authType)) == null) {
            cacheHitAll = false;
        }
        Log.d(LOG_TAG, "getPlugDeviceInfo cacheHitAll= " + cacheHitAll);
        if (cacheHitAll) {
            Log.d(LOG_TAG, "getPlugDeviceInfo cacheHitAll");
            // authType is the same key that HilinkDeviceIdMapper uses for the main id, so this
            // reads back the corrected main id that an earlier slow-path run cached.
            String mainDeviceId = deviceIdCache.getValue(authType);
            for (int index = 0; index < devices.size(); index++) {
                // Rewrites each device to its cached corrected id. Unlike the slow path, non-main
                // devices are explicitly reset to main_device 0, and no duplicate reduction is
                // done.
                devices.get(index).setDevice_id(deviceIdCache.getValue(devices.get(index).getDevice_id()));
                if (mainDeviceId.equals(devices.get(index).getDevice_id())) {
                    devices.get(index).setMain_device(1);
                } else {
                    devices.get(index).setMain_device(0);
                }
            }
            // Sets the same application state the slow path sets: the device list here, and the
            // cached gallery info as the local file model.
            VelravikApplication.getInstance().setDeviceInfoList(devices);
            VelravikApplication.getInstance().setLocalFileModel(deviceIdCache.getDeviceInfo(deviceIdCache.getValue(authType)));
            Log.i(LOG_TAG, "HTTP.getPlugDeviceList cacheHitAll  LoadTimeTag:       " + (System.currentTimeMillis() - VelravikApplication.loadTimeMillis) + ",VelravikApplication.sThirdCloudType=" + VelravikApplication.sThirdCloudType);
            // The corrected main id is handed to PlugDeviceListSuccessAction, since no
            // resultHolder exists on this path.
            this.repository.getPlugDeviceListInfo(requestCode, ThirdCloudAuthData.createFromHilinkParam(hilinkAppId, hilinkAccessToken, hilinkUserId, VelravikApplication.sThirdCloudType), devices).observeOn(AndroidSchedulers.mainThread()).subscribe(new PlugDeviceListSuccessAction(this, mainDeviceId), new PlugDeviceErrorAction(this));
            // Returning here skips the correction request below.
            return;
        }
        List<String> deviceIds = new ArrayList<>();
        // Empty until HilinkDeviceIdMapper writes the corrected main id. It is shared with
        // PlugDeviceInfoSuccessHandler so that handler can read the id later.
        String[] resultHolder = new String[1];
        for (PlugDevInfo info : devices) {
            // The correction request receives the original ids, in list order.
            deviceIds.add(info.getDevice_id());
        }
        Log.i(LOG_TAG, "HTTP.getHilinkCorrectDeviceId  LoadTimeTag:       " + (System.currentTimeMillis() - VelravikApplication.loadTimeMillis));
        // Chain order: corrected ids, then HilinkDeviceIdMapper (which requests the gallery id and
        // then the device list), then the main thread, then PlugDeviceInfoSuccessHandler or
        // PlugDeviceInfoErrorHandler.
        PlatformDeviceService.getInstance().getHilinkCorrectDeviceId(requestCode, deviceIds).flatMap(new HilinkDeviceIdMapper(this, resultHolder, authType, devices, deviceIdCache, hilinkAppId, hilinkAccessToken, hilinkUserId, requestCode)).observeOn(AndroidSchedulers.mainThread()).subscribe(new PlugDeviceInfoSuccessHandler(this, resultHolder), new PlugDeviceInfoErrorHandler(this));
    }

    void handleLoadError(Throwable throwable) {
        Log.save(LOG_TAG, "getDeviceInfo, handleThrowable, e=" + LogUtil.codeOf(throwable));
        // Clearing the id cache makes the next showPlugDevices miss the cache and request
        // corrected ids again.
        DciCache.getInstance().clear();
        this.view.resetState();
        long currentTimeMillis = System.currentTimeMillis();
        long startTime = VelravikApplication.getInstance().getStartTimeA();
        boolean containsApiError = throwable instanceof PlatformApiError;
        if (containsApiError) {
            int errId = ((PlatformApiError) throwable).getPlatformErrorCode();
            Log.save(LOG_TAG, "handleThrowable, ApiError, code=" + errId);
            // Codes 80020, 80021, 1001, 1005, 1007, 80009 and Integer.MAX_VALUE all lead to
            // showNetworkError; for example, code 1005 skips every branch below.
            if (errId != 80020 && errId != 80021 && errId != 1001
                    && errId != 1005 && errId != 1007 && errId != 80009 && errId != 2147483647) {
                // 100014 refreshes the device list. 100043 clears the stored pre-auth data and
                // finishes the page.
                if (errId == 100014) {
                    this.view.refreshDeviceList();
                } else if (errId == 100043) {
                    PreAuthStorageHelper.getInstance().clearData();
                    this.view.finishPage();
                } else if (!VelravikApplication.getInstance().isRoleEmpty() || errId != 2002) {
                    // 100040 shows error_plug_device. Every other code reaching here, including
                    // 2002 when a role is set, shows error_plug_device_o. All of these clear
                    // pre-auth data first.
                    if (errId == 100043 || errId == 100040) {
                        PreAuthStorageHelper.getInstance().clearData();
                        this.view.showCloudTip(VelravikApplication.getInstance().getString(R.string.error_plug_device));
                    } else if (errId != 2002) {
                        PreAuthStorageHelper.getInstance().clearData();
                        this.view.showCloudTip(VelravikApplication.getInstance().getString(R.string.error_plug_device_o));
                    } else {
                        PreAuthStorageHelper.getInstance().clearData();
                        this.view.showCloudTip(VelravikApplication.getInstance().getString(R.string.error_plug_device_o));
                    }
                } else {
                    PreAuthStorageHelper.getInstance().clearData();
                    this.view.hideLoadingDialog();
                }
            } else {
                this.view.showNetworkError();
            }
        } else {
            // Any throwable that is not a PlatformApiError clears pre-auth data and shows the
            // trial-ended view.
            PreAuthStorageHelper.getInstance().clearData();
            Log.i(LOG_TAG, "handleThrowable onNetError");
            this.view.showTrialEnded();
        }
        // -7003 is the report code for throwables that are not a PlatformApiError; a platform
        // error reports its own code instead.
        int i = -7003;
        DeviceLogReportCache logCache = DeviceLogReportCache.getInstance();
        logCache.addLoginLog("RemoteControlService    loading-dingwei getPlugDeviceInfo throwable " + throwable.getMessage());
        if (containsApiError) {
            i = ((PlatformApiError) throwable).getPlatformErrorCode();
        }
        logCache.reportLoginLog(System.currentTimeMillis(),
                VelravikApplication.getInstance().getSdkVersion(), UserCache.getCache().getUser().getUserDecryptId(),
                System.currentTimeMillis(), 2, "PlugGetDeviceInfo", i);
        // The event string is "-11002" (the value of ERROR_PLUG_NETWORK) followed by the report
        // code. For example, a non-platform error gives "-11002-7003", and platform code 2002
        // gives "-110022002". The elapsed time uses the application's start time A.
        SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey())
                .pluginEvent(VelravikApplication.getInstance().getSdkVersion(), "1004",
                        1, currentTimeMillis - startTime, "-11002" + i);
    }

    /**
     * deviceId is the corrected main id. On the slow path it comes from resultHolder; statuses and
     * devices in the result are looked up by that id.
     */
    void handlePlugDeviceInfo(PlugGetDeviceInfoListResult handleResult, String deviceId) {
        Log.i(LOG_TAG, "getPlugDevice done");
        DeviceLogReportCache logCache = DeviceLogReportCache.getInstance();
        logCache.addLoginLog("RemoteControlService  loading-dingwei getPlugDeviceInfo success ");
        long currentTimeMillis = System.currentTimeMillis();
        long startTime = VelravikApplication.getInstance().getStartTimeA();
        this.view.resetState();
        if (ConfigStore.getInstance(BaseApplication.appContext)
                .getIntForPackage("need_to_messageActivity", 0) == 1) {
            this.view.showLoadingDialog();
        }
        // A null result, or no status for the main id, goes to the else branch. That branch clears
        // pre-auth data and the id cache and reports -7004.
        if (handleResult != null && handleResult.getPlugDevStatus(deviceId) != null) {
            VelravikApplication.getInstance().setProductSeries(handleResult.getOwnerLikeName(deviceId));
            logCache.addLoginLog("RemoteControlService  loading-dingwei getPlugDeviceInfo success   plugGetDeviceInfoResult.getPlugDevStatus()"
                    + handleResult.getPlugDevStatus(deviceId).getType());
            // A success log is reported as soon as a status exists, whichever status it is, using
            // this manager's construction time as the start.
            logCache.reportLoginLog(this.startTime, VelravikApplication.getInstance().getSdkVersion(),
                    UserCache.getCache().getUser().getUserDecryptId(), System.currentTimeMillis(),
                    1, "PlugGetDeviceInfo", 0);
            // ISMY opens the device. MAYBEMY shows the owner account through showPlayUrl and
            // clears stored data. Both report event result 0.
            if (handleResult.getPlugDevStatus(deviceId) == PlugDevStatus.ISMY) {
                this.view.showDevice(handleResult.getDevice(deviceId));
                SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey())
                        .pluginEvent(VelravikApplication.getInstance().getSdkVersion(),
                                "1004", 0, currentTimeMillis - startTime, "");
            } else if (handleResult.getPlugDevStatus(deviceId) == PlugDevStatus.MAYBEMY) {
                this.view.showPlayUrl(handleResult.getDevice(deviceId).getOwnerAccount());
                PreAuthStorageHelper.getInstance().clearData();
                DciCache.getInstance().clear();
                SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey())
                        .pluginEvent(VelravikApplication.getInstance().getSdkVersion(),
                                "1004", 0, currentTimeMillis - startTime, "");
            } else if (handleResult.getPlugDevStatus(deviceId) == PlugDevStatus.ISOTHER
                    || handleResult.getPlugDevStatus(deviceId) == PlugDevStatus.ISOTHER_HAS_CLOUD) {
                // ISOTHER and ISOTHER_HAS_CLOUD report result 1 with "-33002" (the value of
                // ERROR_PLUG_THIRD_OWNER) and clear pre-auth data and the id cache.
                SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey())
                        .pluginEvent(VelravikApplication.getInstance().getSdkVersion(),
                                "1004", 1, currentTimeMillis - startTime, "-33002");
                PreAuthStorageHelper.getInstance().clearData();
                DciCache.getInstance().clear();
                // With no third-party owner name, the device's owner account is shown with flag
                // false. Otherwise the third-party name is shown with flag true.
                if (TextUtils.isEmpty(handleResult.getDeviceThirdOwnerName(deviceId))) {
                    this.view.setDeviceChecked(handleResult.getDevice(deviceId).getOwnerAccount(), false);
                } else {
                    this.view.setDeviceChecked(handleResult.getDeviceThirdOwnerName(deviceId), true);
                }
            } else if (handleResult.getPlugDevStatus(deviceId) == PlugDevStatus.SHARE) {
                // SHARE opens the detail view. A status matching none of these branches changes
                // the view only through the earlier resetState.
                this.view.showDeviceDetail(handleResult.getDevice(deviceId));
                SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey())
                        .pluginEvent(VelravikApplication.getInstance().getSdkVersion(),
                                "1004", 0, currentTimeMillis - startTime, "");
            }
        } else {
            PreAuthStorageHelper.getInstance().clearData();
            DciCache.getInstance().clear();
            logCache.addLoginLog("RemoteControlService  loading-dingwei getPlugDeviceInfo success  plugGetDeviceInfoResult.getPlugDevStatus()==null !!! ");
            logCache.reportLoginLog(System.currentTimeMillis(),
                    VelravikApplication.getInstance().getSdkVersion(),
                    UserCache.getCache().getUser().getUserDecryptId(), System.currentTimeMillis(),
                    2, "PlugGetDeviceInfo", -7004);
            SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey())
                    .pluginEvent(VelravikApplication.getInstance().getSdkVersion(),
                            "1004", 1, currentTimeMillis - startTime, "-11001001");
        }
    }

    @Override
    public void showDeviceDialog(String accountData, CacheStrategy deviceMessage) {
        // The cloud info work is subscribed on the io scheduler, and its results are delivered on
        // the main thread for CloudInfoSuccessAction.
        CloudInfoHelper.getCloudInfo(DeviceCache.getInstance().getDevice(accountData), deviceMessage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CloudInfoSuccessAction(this), new NoOpErrorAction(this));
    }

    @Override
    public boolean hasDevice(List<Device> peopleList, String deviceMessage) {
        List<String> deviceIds = new ArrayList<>();
        // A null or empty list returns false before any id is collected.
        if (peopleList == null || peopleList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < peopleList.size(); i++) {
            deviceIds.add(peopleList.get(i).getDeviceId());
        }
        // For example, devices with ids [X, Y] and deviceMessage "Y" returns true; "Z" returns
        // false.
        return deviceIds.contains(deviceMessage);
    }

    void handleDeviceAddedState(DeviceAddedOnlineInfoV4 deviceAddedOnlineInfoV4) {
        // An id that does not exist is checked first. Added state is checked before online type,
        // so an OTHER_ADDED or SELF_ADDED device is classified that way whatever its online state.
        if (deviceAddedOnlineInfoV4.getExistedState() == ExistedState.ID_NOT_EXISTED) {
            DeviceListView deviceListView = this.view;
        } else {
            AddedState addedState = deviceAddedOnlineInfoV4.getAddedState();
            OnlineType onlineType = deviceAddedOnlineInfoV4.getOnlineType();
            if (addedState == AddedState.OTHER_ADDED) {
                DeviceListView deviceListView2 = this.view;
            } else if (addedState == AddedState.SELF_ADDED) {
                DeviceListView deviceListView3 = this.view;
            } else if (onlineType == OnlineType.OFFLINE || onlineType == OnlineType.OTHER) {
                DeviceListView deviceListView4 = this.view;
            } else {
                DeviceListView deviceListView5 = this.view;
            }
        }
    }
}
