package com.garviza.video.plugin.specialvideo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.VelravikApplication;

import butterknife.ButterKnife;

import com.garviza.config.PluginConfig;
import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.HmsCodeCallback;
import com.garviza.video.plugin.c314.HmsCodeTimer;
import com.garviza.video.plugin.c314.UpdateAppDialogListener;
import com.garviza.video.plugin.c314.aiprotocal.AiProtocolPresenter;
import com.garviza.video.plugin.c314.aiprotocal.AiProtocolView;
import com.garviza.video.plugin.message.MessageNotifyActivity;
import com.garviza.video.plugin.widget.PermissionSettingDialog;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;
import com.velravik.sdk.cloud.v5.GetActivityServiceListResult;
import com.velravik.sdk.cloud.v5.promotions.PromotionDBManager;
import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.device.service.request.CreateConnRequest;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.deviceinfo.PlugDevInfo;
import com.velravik.sdk.platform.entity.v5.AccountType;
import com.velravik.sdk.platform.entity.v5.ThirdMode;
import com.velravik.sdk.platform.service.CloudService;
import com.zendanor.video.agreement.PrivacyAlarmDialog;
import com.zendanor.video.agreement.PrivacyChangedDialog;
import com.zendanor.video.agreement.TermsStore;
import com.zendanor.video.agreement.TosPresenterImpl;
import com.zendanor.video.agreement.TosStateUpdater;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.player.ProductModel;
import com.zendanor.video.device.activity.BasePluginLaunchActivity;
import com.zendanor.video.deviceinfo.PlugDeviceManager;
import com.zendanor.video.devicelist.DeviceListView;
import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.dialog.LoadingDialog;
import com.zendanor.video.util.ActivityMap;
import com.zendanor.video.util.ActivityStack;
import com.zendanor.video.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Live-video screen of one C314 device. It signs the user in through the host (HMS code, terms of
 * service, access token), loads the host's camera list, and once the device is known it shows
 * the video fragment in special_video_layout.
 */
public class SpecialVideoActivity extends BaseActivity implements DeviceListView, TosStateUpdater, AiProtocolView {

    static final String TAG = "SpecialVideoActivity";

    public static final String KEY_UUID = "uuid";
    public static final String KEY_DEVICE_ID = "deviceId";
    public static final String KEY_DEVICE_NAME = "deviceName";
    public static final String KEY_DEVICE_ROOM_NAME = "deviceRoomName";
    public static final String KEY_ROOM_LIST = "roomList";
    public static final String KEY_MAC = "mac";
    public static final String KEY_INVOKE_INTENT = "invoke_intent";
    public static final String KEY_EXTRAS = "extras";
    public static final String KEY_DEVICE_TYPE = "deviceType";
    public static final String KEY_ROLE = "role";
    public static final String KEY_SDK_READY = "sdkReady";

    /** Waits this long for the host's HMS code before giving up. */
    static final long HMS_CODE_TIMEOUT = 30000L;

    RelativeLayout videoMainRl;
    LinearLayout specialVideoLayout;
    RelativeLayout noNetRl;
    TextView tvRetry;
    RelativeLayout aiTipRl;

    final TraceLogger traceLogger = new TraceLogger();
    PlugDeviceManager accountManager;
    TermsStore termsPresenter;
    AiProtocolPresenter aiProtocolHelper;

    final List<PlugDevInfo> plugDevInfoList = new ArrayList<>();
    String deviceUuid;
    String deviceName;
    String deviceRoomName;
    String invokeIntent;
    String extras;
    Device device;
    String thirdCloudToken = "";
    /** Passed to showPlugDevices as its ninth argument; the host gives no user id here. */
    String unusedTextD = "";
    int unusedCounter;
    long lastTimestamp;
    long resumedAtMillis;
    boolean skipTermsCheck;

    /** True once the user signs in through the host account; only then follows rotation. */
    boolean fromThirdPartyAccount;
    /** 1 portrait, 2 landscape: the orientation kept while auto-rotate is off. */
    int orientationMode = 1;
    /** 0 while portrait, 1 while landscape. */
    int autoRotateState;

    Fragment currentFragment;
    private HmsCodeTimer hmsCodeTimer;
    private ActivityOrientationListener orientationListener;
    private final Handler handler = new Handler();
    private final BroadcastReceiver otherActivityReceiver = new OtherActivityReceiver();

    class OtherActivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            handler.postDelayed(new ActivityDelayedTask(SpecialVideoActivity.this), 500);
        }
    }

    /**
     * Opens this screen for a device, as the cruise settings do after a preset point is added.
     */
    public static void launch(Context context, String uuid, String deviceId, String deviceName, String roomName,
                              String[] roomList, String mac, ProductModel deviceType, String invokeIntent,
                              String extras, String role, boolean sdkReady) {
        Intent intent = new Intent(context, SpecialVideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_UUID, uuid);
        bundle.putString(KEY_DEVICE_ID, deviceId);
        bundle.putString(KEY_DEVICE_NAME, deviceName);
        bundle.putString(KEY_DEVICE_ROOM_NAME, roomName);
        bundle.putStringArray(KEY_ROOM_LIST, roomList);
        bundle.putString(KEY_MAC, mac);
        bundle.putSerializable(KEY_DEVICE_TYPE, deviceType);
        bundle.putString(KEY_INVOKE_INTENT, invokeIntent);
        bundle.putString(KEY_EXTRAS, extras);
        bundle.putString(KEY_ROLE, role);
        bundle.putBoolean(KEY_SDK_READY, sdkReady);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_video);
        ButterKnife.bind(this);
        ActivityMap.registerActivity(this, SpecialVideoActivity.class);

        accountManager = new PlugDeviceManager(this, new PromotionDBManager(this));
        termsPresenter = new TosPresenterImpl(this);
        aiProtocolHelper = new AiProtocolPresenter(this);
        orientationListener = new ActivityOrientationListener(this, this);
        orientationListener.enable();
        registerReceiver(otherActivityReceiver, new IntentFilter("to_other_activity" + "-" + PluginConfig.productSeries));

        obtainHostData();
        loadPayWebServers();
        if (device != null) {
            showDevice(device);
        } else if (VelravikApplication.isHuaWeiFlavor()) {
            initAccount();
        } else {
            termsPresenter.fetchTermsStatus(deviceUuid, isSharedUser(), new TosStatusCallback(this, deviceUuid));
        }
    }

    /** Reads the device the host or another screen opened this one for. */
    void obtainHostData() {
        Bundle data = getIntent().getExtras();
        if (data == null) {
            Log.e(TAG, "obtainHostData, bundle == null");
            return;
        }
        deviceUuid = data.getString(KEY_UUID);
        deviceName = data.getString(KEY_DEVICE_NAME);
        deviceRoomName = data.getString(KEY_DEVICE_ROOM_NAME);
        invokeIntent = data.getString(KEY_INVOKE_INTENT);
        extras = data.getString(KEY_EXTRAS);
        device = (Device) data.getSerializable(BasePluginLaunchActivity.DEVICE_KEY);
        if (device == null && !TextUtils.isEmpty(deviceUuid)) {
            device = DeviceCache.getInstance().getDevice(deviceUuid);
        }
        if (!TextUtils.isEmpty(deviceUuid)) {
            VelravikApplication.getInstance().setSdkVersion(deviceUuid);
        }
        if (!TextUtils.isEmpty(deviceName)) {
            VelravikApplication.getInstance().setProductName(deviceName);
        }
    }

    boolean isSharedUser() {
        return !"owner".equals(VelravikApplication.getInstance().getRole());
    }

    /** Binds the host service, then asks it for an HMS code; the answer goes to checkTermsStatus. */
    void initAccount() {
        fromThirdPartyAccount = true;
        traceLogger.trace("SpecialVideoActivity initAccount");
        showLoadingDialogUnlessFinishing();
        hmsCodeTimer = new HmsCodeTimer(this, HMS_CODE_TIMEOUT, 1000);
        hmsCodeTimer.start();
        SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey())
                .bindService(new HmsCodeBindCallback(this, System.currentTimeMillis()));
    }

    /** Same as initAccount, but the code goes straight to login without a terms check. */
    void forceInitAccount() {
        fromThirdPartyAccount = true;
        hmsCodeTimer = new HmsCodeTimer(this, HMS_CODE_TIMEOUT, 1000);
        hmsCodeTimer.start();
        SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey())
                .bindService(new HmsCodeCallback(this));
    }

    void cancelLoadingTimer() {
        if (hmsCodeTimer != null) {
            hmsCodeTimer.cancel();
            hmsCodeTimer = null;
        }
    }

    /** Checks the terms of service before the HMS code is used to sign in. */
    void checkTermsStatus(String hmsCode) {
        thirdCloudToken = hmsCode;
        if (skipTermsCheck) {
            loginWithAccount("checkTermsStatus", hmsCode);
            return;
        }
        termsPresenter.fetchTermsStatus(deviceUuid, isSharedUser(), new HmsCodeTosStatusCallback(this, hmsCode));
    }

    void loginWithAccount(String from, String hmsCode) {
        traceLogger.info("SpecialVideoActivity loginWithAccount from " + from);
        accountManager.onAccountLoaded(1, AccountType.getAccoutType(7), hmsCode, 0, 0, "", "",
                VelravikApplication.getInstance().getSdkVersion(), ThirdMode.CODE.getType());
    }

    void continueAuth(String from, String hmsCode) {
        skipTermsCheck = true;
        loginWithAccount(from, hmsCode);
    }

    void showTermsOfServiceDialog(String deviceKey, String version, String hmsCode) {
        resetState();
        PrivacyAlarmDialog dialog = PrivacyAlarmDialog.create(this)
                .setListener(new TermServiceDialogListener(this, deviceKey, version, hmsCode));
        dialog.setOnCancelListener(new TermsCancelListener(this));
        dialog.show();
    }

    void showPrivacyDialog(String deviceKey, String version) {
        resetState();
        PrivacyAlarmDialog dialog = PrivacyAlarmDialog.create(this)
                .setListener(new TermsAgreementListener(this, version, VelravikApplication.getInstance().getRole()));
        dialog.setOnCancelListener(new DialogCancelListener(this));
        dialog.show();
    }

    /** The cloud access token arrived: the camera list can be read with it. */
    public void setCloudToken(String token) {
        thirdCloudToken = token;
        loadCameraList();
    }

    void refreshCameraAndAi() {
        aiProtocolHelper.checkAgreement();
        loadCameraList();
    }

    /** Binds the host service and reads its camera list; CameraListCallback passes it on to showPlugDevices. */
    void loadCameraList() {
        showLoadingDialogUnlessFinishing();
        SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey())
                .bindService(new BindCameraCallback(this));
    }

    void loadPayWebServers() {
        CloudService.getService().getPayWebServers(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayWebServersCallback(this), new IgnoreErrorCallback(this));
    }

    /** Opens a device connection ahead of the player, and reads the device's cloud plans. */
    void prepareDevice(Device device) {
        CreateConnRequest request = new CreateConnRequest();
        request.setType(1);
        SdkManager.get().command().createConn(device.getCmdDeviceInfo(), request)
                .subscribe(new EmptyResponseCallback(this), new CreateConnErrorCallback(this));
        CloudService.getService().getCVRsInfo(1, device.getDeviceId(), true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CvrInfoCallback(this, device), new CvrErrorCallback(this));
        SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey())
                .bindService(new ActivityRoomNameCallback(this));
    }

    /** Shows the live video of the device (SpecialVideoFragment). */
    void showVideoFragment() {
        showFragment(SpecialVideoFragment.newInstance(deviceUuid));
    }

    /** Shows live video with the device's cloud and SD-card records below it (SpecialVideoFragment2). */
    void showCloudAndSdFragment() {
        showFragment(SpecialVideoFragment2.newInstance(deviceUuid));
    }

    private void showFragment(Fragment fragment) {
        noNetRl.setVisibility(View.GONE);
        videoMainRl.setVisibility(View.VISIBLE);
        currentFragment = fragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.special_video_layout, fragment);
        transaction.commitAllowingStateLoss();
    }

    void toOtherActivity() {
        MessageNotifyActivity.start(this, deviceUuid);
    }

    void onClickRetry() {
        noNetRl.setVisibility(View.GONE);
        if (device != null) {
            showDevice(device);
        } else if (VelravikApplication.isHuaWeiFlavor()) {
            initAccount();
        } else {
            refreshCameraAndAi();
        }
    }

    void onClickOpenAi() {
        PrivacyAlarmDialog dialog = PrivacyAlarmDialog.create(this).setListener(new DialogResultListener(this));
        dialog.show();
    }

    void onClickSkipAi() {
        aiTipRl.setVisibility(View.GONE);
    }

    void setFullScreenUi() {
        orientationMode = 2;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    void exitFullScreenUi() {
        orientationMode = 1;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
    }

    /** The cloud/SD page asks the live page to resume playback from this time. */
    public void setResumedAtMillis(long millis) {
        resumedAtMillis = millis;
    }

    public void showDeleteNotice() {
        if (currentFragment instanceof SpecialVideoFragment) {
            ((SpecialVideoFragment) currentFragment).showDeleteNotice();
        }
    }

    void showGetHmsCodeFailed() {
        ToastUtil.showShortMessage(getApplicationContext(), getString(R.string.get_hmscode_failed));
    }

    void showUpdateAppDialog() {
        PermissionSettingDialog dialog = new PermissionSettingDialog(this);
        dialog.setTitle(getString(R.string.update_app_tip));
        dialog.setCallback(new UpdateAppDialogListener(this, dialog));
        dialog.show();
    }

    private void showLoadingDialogUnlessFinishing() {
        if (!isFinishing()) {
            LoadingDialog.createLoading(this).show();
            LoadingDialog.getCurrent().setOnKeyListener(new ActivityKeyListener(this));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        autoRotateState = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? 1 : 0;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setFullScreenUi();
        } else {
            exitFullScreenUi();
        }
    }

    @Override
    public void onBackPressed() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        cancelLoadingTimer();
        handler.removeCallbacksAndMessages(null);
        orientationListener.disable();
        unregisterReceiver(otherActivityReceiver);
        if (isFinishing()) {
            ActivityStack.finishActivity(this);
        }
        ActivityMap.removeActivity(this);
        super.onDestroy();
    }

    // ---- DeviceListView ----

    @Override
    public void showDevice(Device device) {
        resetState();
        this.device = device;
        if (device != null) {
            deviceUuid = device.getDeviceId();
            prepareDevice(device);
        }
        showVideoFragment();
    }

    @Override
    public void showDeviceDetail(Device device) {
        showDevice(device);
    }

    @Override
    public void showLoadingDialog() {
        toOtherActivity();
    }

    @Override
    public void hideLoadingDialog() {
        CommonDialog.create(this).setButtonsVisible(false).setTitle(getString(R.string.no_permission))
                .setListener(new RoleErrorListener(this)).show();
    }

    @Override
    public void showEmptyState() {
        noNetRl.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDeviceOffline() {
        ToastUtil.showShortResource(this, R.string.dev_offline);
    }

    @Override
    public void refreshDeviceList() {
        ToastUtil.showShortResource(this, R.string.dev_offline);
    }

    @Override
    public void showNetworkError() {
        resetState();
        noNetRl.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTrialEnded() {
        ToastUtil.showShortResource(this, R.string.no_net2);
    }

    @Override
    public void showActivityService(GetActivityServiceListResult.ActivityService item) {
        Log.d(TAG, "showActivityService " + item);
    }

    @Override
    public void setDeviceChecked(String owner, boolean thirdOwner) {
        CommonDialog.create(this).setButtonsVisible(false).setTitle(getString(R.string.no_permission))
                .setListener(new ActivityShareErrorListener(this)).show();
    }

    @Override
    public void dismissDialog() {
        showLoadingDialogUnlessFinishing();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            resetState();
        }
    }

    @Override
    public void showCloudTip(String tip) {
        ToastUtil.showShortMessage(this, tip);
        ActivityStack.finishAllActivities();
    }

    @Override
    public void showPlayUrl(String ownerAccount) {
        CommonDialog.create(this).setTitle(getString(R.string.no_permission))
                .setListener(new BackPressLogoutListener(this)).show();
    }

    @Override
    public void showCoverUrl(String url) {
        setCloudToken(url);
    }

    @Override
    public void resetState() {
        LoadingDialog dialog = LoadingDialog.getCurrent();
        if (dialog != null && !isDestroyed()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showWarning(String warning) {
        ToastUtil.showShortMessage(this, warning);
    }

    @Override
    public void finishPage() {
        ToastUtil.showShortResource(this, R.string.no_permission);
        ActivityStack.finishAllActivities();
    }

    // ---- TosStateUpdater ----

    @Override
    public void onTermsUpdated(String agreedVersion, String currentVersion, String deviceId) {
        if (TextUtils.equals(agreedVersion, currentVersion)) {
            return;
        }
        PrivacyChangedDialog dialog = PrivacyChangedDialog.create(this)
                .setListener(new TermsAgreeDialogCallback(this, deviceId, currentVersion));
        dialog.setOnCancelListener(new CancelDialogListener(this));
        dialog.show();
    }

    // ---- AiProtocolView ----

    @Override
    public void onPushSwitchChanged(boolean isOn) {
        Log.d(TAG, "onPushSwitchChanged " + isOn);
    }

    @Override
    public void setPushChecked(boolean isOn) {
        Log.d(TAG, "setPushChecked " + isOn);
    }

    @Override
    public void showErrorCode(int code) {
        ToastUtil.showShortMessage(this, getString(R.string.no_net2) + "(" + code + ")");
    }

    @Override
    public void onAcceptError() {
        ToastUtil.showShortResource(this, R.string.no_net2);
    }

    @Override
    public void setAgreementChecked(boolean accepted) {
        aiTipRl.setVisibility(accepted ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onAgreementAccepted() {
        aiTipRl.setVisibility(View.GONE);
    }

    @Override
    public void onAgreementCheckError() {
        aiTipRl.setVisibility(View.GONE);
    }
}
