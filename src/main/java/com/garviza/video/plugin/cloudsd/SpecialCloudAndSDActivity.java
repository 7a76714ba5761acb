/*
 * Shows a device's cloud and SD-card ("disk") recordings as two instances of one fragment class,
 * swapped into a single container by two checkbox tabs. onCreate binds the views, locks portrait
 * and reads the device and user setup in initData. It then builds the fragments at once or, when
 * the device is not yet cached, after PlugDeviceManager answers through the DeviceListView
 * callbacks. Switching tabs, opening the order page and leaving the page each ask for confirmation
 * while the visible fragment is recording. Playback error broadcasts are passed to
 * SmarthomeManager2 in integrated mode, and orientation changes toggle a fullscreen landscape
 * layout.
 */
package com.garviza.video.plugin.cloudsd;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.config.PluginConfig;
import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.message.MessageListHost;
import com.garviza.video.plugin.message.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velravik.cloud.activity.OrderDetailWebViewActivity;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.cloud.v5.GetActivityServiceListResult;
import com.velravik.sdk.cloud.v5.promotions.PromotionDBManager;
import com.velravik.sdk.device.constant.AuthType;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.velravik.ui.Utils;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.constants.DeviceType2;
import com.zendanor.video.devicekind.ProductTypeMapper;
import com.zendanor.video.deviceinfo.PlugDeviceManager;
import com.zendanor.video.devicelist.DeviceListView;
import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.util.ToastUtil;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Listens to its own tab checkboxes as the OnCheckedChangeListener and receives device-loading
 * results as a DeviceListView.
 */
public class SpecialCloudAndSDActivity extends BaseActivity implements
        CompoundButton.OnCheckedChangeListener, DeviceListView, MessageListHost {

    private static final String TAG = "CloudAndSdActivity";
    // 状态定义
    public static final int STATE_DEFAULT = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_BUFFERING = 3;
    public static final int STATE_STOPPED = 4;
    public static final int STATE_ERROR = 5;

    /**
     * Bundle keys that initData reads only outside integrated mode; the value of EXTRA_DEVICE
     * matches the literal key initData uses for the serialized Device.
     */
    public static final String EXTRA_USER_CONTROL = "userControl";
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_USER_NAME = "userName";
    public static final String EXTRA_DEVICE = "devcie";
    public static final String EXTRA_AK = "ak";
    public static final String EXTRA_SK = "sk";
    public static final String EXTRA_DDP = "ddp";
    public static final String EXTRA_GET_TYPE = "getType";
    public static final String EXTRA_DEVICE_NAME = "deviceName";

    /**
     * Both are fetched again on every replaceFragment call rather than kept from an earlier
     * transaction.
     */
    FragmentManager fragmentManager;// 管理器
    FragmentTransaction fragmentTransaction;
    /**
     * Created only by initFragments, so both stay null until the device is known;
     * isFragmentRecording and onActivityResult null-check them for that reason.
     */
    private SpecialCloudAndSDFragment1 cloudFragment;
    private SpecialCloudAndSDFragment1 diskFragment;

    /**
     * Created only on the non-integrated path when no device is found, and the loader reports back
     * through the DeviceListView methods below.
     */
    private PlugDeviceManager deviceInfoLoader;
    protected PromotionDBManager promotionDbManager;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.tv_dev_title)
    TextView msgTitle;
    @BindView(R.id.btn_more_cmd)
    ImageView btnCloud;
    @BindView(R.id.btn_left_frag)
    CheckBox btnLeftFrag;
    @BindView(R.id.btn_right_frag)
    CheckBox btnRightFrag;
    @BindView(R.id.left_frag)
    View leftFrag;
    @BindView(R.id.right_frag)
    View rightFrag;
    @BindView(R.id.rl_portrait_title_bar)
    View mRlTitleBar;
    @BindView(R.id.rl_frag_change)
    View mRlFragChange;
    @BindView(R.id.vp_fragment)
    RelativeLayout mViewPager;
    @BindView(R.id.capture_thumb)
    RoundImageView captureThumb;
    @BindView(R.id.capture_thumb_rl)
    RelativeLayout captureThumbRl;
    @BindView(R.id.capture_thumb_bg)
    RelativeLayout rlCaptureThumbBg;
    @BindView(R.id.tv_capture_tip)
    TextView tvCaptureThumb;
    String deviceId;
    Device device;
    /**
     * Selected day of each timeline, changed through setCloudTime and setDiskTime; both start at
     * creation time, so the day-start getters return today until then.
     */
    long cloudTimeMillis = System.currentTimeMillis();
    long diskTimeMillis = System.currentTimeMillis();
    boolean isDiskSelected;
    /**
     * Which fragment is in the container; isFragmentRecording asks only that fragment.
     */
    DeviceType2 currentType = DeviceType2.CLOUD;
    /**
     * Last orientation that applyOrientation acted on; it starts as portrait because onCreate
     * locks portrait.
     */
    public int currentOrientation = Configuration.ORIENTATION_PORTRAIT;
    CommonDialog confirmDialog;
    /**
     * Set to true only when onBackPressed finishes the page without a recording prompt.
     */
    public boolean exitRequested = false;
    /**
     * True while the message list is in multi-select, and the back button then leaves that mode
     * instead of the page.
     */
    private boolean selectMode;
    /**
     * A new listener is created in each onStart and disabled and dropped in onStop, so it only
     * runs while the page is visible.
     */
    OrientationEventListener orientationListener;
    //  用来停止ObjectAnimator
    private ObjectAnimator captureThumbAnimator;
    /**
     * Registered in onCreate and unregistered in onDestroy, both on the SDK builder's context.
     */
    private CloudPlayReceiver cloudReceiver = new CloudPlayReceiver();
    private SdPlayReceiver sdReceiver = new SdPlayReceiver();
    /**
     * Click action that came with the latest capture thumbnail; each showCaptureThumb call
     * replaces it.
     */
    View.OnClickListener captureThumbClickListener;
    /**
     * The capability flags default to true, so the plain launch method shows both tabs and the
     * message list.
     */
    private boolean hasCloud = true;
    private boolean hasLocal = true;
    private boolean hasMessage = true;

    /**
     * Unpacks an SD playback error broadcast; when ErrorType is absent it defaults to 1, which
     * reportSdEvent reports as status 1.
     */
    class SdPlayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String erroCode = intent.getStringExtra("ErrCode");
            long backGroundTime = intent.getLongExtra("OutTime", 0);
            int erroType = intent.getIntExtra("ErrorType", 1);
            reportSdEvent(erroCode, erroType, backGroundTime);
        }
    }

    /**
     * Unpacks a cloud playback error broadcast; when ErrorType is absent it defaults to 1, which
     * reportCloudEvent reports as status 1.
     */
    class CloudPlayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String erroCode = intent.getStringExtra("ErrCode");
            long backGroundTime = intent.getLongExtra("OutTime", 0);
            int erroType = intent.getIntExtra("ErrorType", 1);
            reportCloudEvent(erroCode, erroType, backGroundTime);
        }
    }

    /**
     * In integrated mode the device comes only from DeviceCache, and onCreate builds the
     * fragments. Otherwise the bundle is required: its values are stored in VelravikApplication,
     * the user is logged in when userControl is set, and the device is taken from the serialized
     * extra, then from the cache, or else loaded asynchronously.
     */
    private void initData() {
        deviceId = getIntent().getStringExtra("device_id");
        hasCloud = getIntent().getBooleanExtra("has_cloud", true);
        hasLocal = getIntent().getBooleanExtra("has_local", true);
        hasMessage = getIntent().getBooleanExtra("has_message", true);

        if (VelravikApplication.isIntegratedMode()) {//集成模式
            device = DeviceCache.getInstance().getDevice(deviceId);
        } else {
            Bundle bundle = getIntent().getExtras();
            // Without extras nothing can be set up, so the page shows a toast and finishes, and
            // the return also skips the share-device layout below.
            if (bundle == null) {
                ToastUtil.showShortResource(this, R.string.error_invalid_parameter);
                Log.e(TAG, "initData but bundle is NULL.");
                finish();
                return;
            }
            String userControl = bundle.getString(EXTRA_USER_CONTROL);
            String userId = bundle.getString(EXTRA_USER_ID);
            String userName = bundle.getString(EXTRA_USER_NAME);
            String ak = bundle.getString(EXTRA_AK);
            String sk = bundle.getString(EXTRA_SK);
            // getInt returns 0 when EXTRA_DDP or EXTRA_GET_TYPE is absent.
            int ddp = bundle.getInt(EXTRA_DDP);
            int get = bundle.getInt(EXTRA_GET_TYPE);
            VelravikApplication.getInstance().setDeviceCount(get);
            String deviceName = bundle.getString(EXTRA_DEVICE_NAME);
            Device intentDevice = (Device) bundle.getSerializable("devcie");
            // Empty or missing strings leave the current application values unchanged.
            if (!TextUtils.isEmpty(userControl))
                VelravikApplication.getInstance().setHomeId(userControl);
            if (!TextUtils.isEmpty(userId))
                VelravikApplication.getInstance().setAppToken(userId);
            if (!TextUtils.isEmpty(userName))
                VelravikApplication.getInstance().setProductSeries(userName);
            if (!TextUtils.isEmpty(deviceName))
                VelravikApplication.getInstance().setProductName(deviceName);

            VelravikApplication.getInstance().setSdkVersion(deviceId);

            // loginUser gets the stored home id as its name and userName as its login id, with an
            // empty password.
            if (!TextUtils.isEmpty(userControl))
                loginUser(VelravikApplication.getInstance().getHomeId(), userName, "", userId, true, true, ak, sk, ddp);

            // The serialized Device extra takes priority over the cached one.
            if (intentDevice != null) {
                this.device = intentDevice;
            } else {
                this.device = DeviceCache.getInstance().getDevice(deviceId);
            }

            VelravikApplication.getInstance().setRole(null);

            // With no device, showDeviceInfo fetches it; in plugin mode the DeviceListView
            // callbacks below re-read the cache and call initFragments.
            if (this.device == null) {
                promotionDbManager = new PromotionDBManager(this);

                deviceInfoLoader = new PlugDeviceManager(this, promotionDbManager);
                deviceInfoLoader.showDeviceInfo(1, deviceId, VelravikApplication.getInstance().getProductName());
            } else {
                initFragments();
            }
        }

        // The device counts as shared if either the cached device or the current one is shared.
        // For shared devices the order button is hidden, and when exactly one of cloud or local is
        // allowed, the other tab and panel are removed and the remaining ones are centred.
        boolean isShareDevice = DeviceHelper.isVelravikShareDevice(DeviceCache.getInstance().getDevice(deviceId))
                || DeviceHelper.isShareDevice(device);
        Log.d(TAG, "isShareDevice:" + isShareDevice + ",device_id:" + deviceId);
        if (isShareDevice) {
            btnCloud.setVisibility(View.GONE);
            Log.d(TAG, "hasCloud:" + hasCloud + ",hasLocal:" + hasLocal);
            // When both flags are true, or both false, the two-tab layout is kept.
            if (!hasCloud && hasLocal) {
                btnLeftFrag.setVisibility(View.GONE);
                leftFrag.setVisibility(View.GONE);
                rightFrag.setVisibility(View.VISIBLE);
                findViewById(R.id.center_mask).setVisibility(View.GONE);
                ((RelativeLayout.LayoutParams) btnRightFrag.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
                ((RelativeLayout.LayoutParams) rightFrag.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);

            } else if (hasCloud && !hasLocal) {
                btnRightFrag.setVisibility(View.GONE);
                rightFrag.setVisibility(View.GONE);
                findViewById(R.id.center_mask).setVisibility(View.GONE);
                ((RelativeLayout.LayoutParams) btnLeftFrag.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
                ((RelativeLayout.LayoutParams) leftFrag.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);

            }
        }
    }

    /**
     * Each call creates fresh fragments, so a repeated callback replaces the earlier instances.
     * The tab listeners are attached only here, so before the fragments exist a tab tap switches
     * nothing. Only the cloud fragment gets the hasMessage flag, and cloud is shown first unless
     * hasCloud is false.
     */
    private void initFragments() {
        cloudFragment = SpecialCloudAndSDFragment1.newInstance(deviceId, DeviceType2.CLOUD, btnLeftFrag, btnRightFrag);
        diskFragment = SpecialCloudAndSDFragment1.newInstance(deviceId, DeviceType2.DISK, btnLeftFrag, btnRightFrag);
        cloudFragment.setHasMessage(hasMessage);

        btnLeftFrag.setOnCheckedChangeListener(this);
        btnRightFrag.setOnCheckedChangeListener(this);

        if (hasCloud) {
            replaceFragment(cloudFragment);
            currentType = DeviceType2.CLOUD;
        } else {
            replaceFragment(diskFragment);
            currentType = DeviceType2.DISK;
        }
    }

    /**
     * commitAllowingStateLoss lets the swap run from asynchronous callbacks that arrive after
     * state is saved, without throwing IllegalStateException.
     */
    private void replaceFragment(SpecialCloudAndSDFragment1 showFragment) {
        Log.d(TAG, "replaceFragment");
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.vp_fragment, showFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Only the fragment matching currentType is asked, and a fragment not yet built counts as not
     * recording.
     */
    private boolean isFragmentRecording() {
        boolean isRecording = false;
        if (currentType == DeviceType2.CLOUD) {
            if (cloudFragment != null && cloudFragment.isRecording())
                isRecording = true;
        } else if (currentType == DeviceType2.DISK) {
            if (diskFragment != null && diskFragment.isRecording())
                isRecording = true;
        }
        LogUtil.i(TAG, "isFragmentRecording  mCurrentType:  " + currentType + "   isRecording: " + isRecording);
        return isRecording;
    }


    /**
     * Each action name ends with PluginConfig.productSeries, so only broadcasts for that series
     * arrive. onDestroy must unregister from the same builder context.
     */
    private void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("plugin_event_cloud_play-" + PluginConfig.productSeries);
        IntentFilter sdFilter = new IntentFilter();
        sdFilter.addAction("plugin_event_sd_play-" + PluginConfig.productSeries);
        Velravik.get().getBuilder().getContext().registerReceiver(cloudReceiver, filter);
        Velravik.get().getBuilder().getContext().registerReceiver(sdReceiver, sdFilter);
    }


    /**
     * While recording, the order page is reached only through the confirmation dialog and
     * CloudOkDialogListener.
     */
    @OnClick(R.id.btn_more_cmd)
    void onClickCloud() {
        if (isFragmentRecording())
            showConfirmDialog(new CloudOkDialogListener(this));
        else openOrderDetail();
    }

    /**
     * Passes captureThumbRl as the clicked view, and does nothing before any thumbnail has been
     * shown.
     */
    @OnClick(R.id.capture_thumb_rl)
    void onClickCaptureThumb() {
        if (captureThumbClickListener != null) {
            captureThumbClickListener.onClick(captureThumbRl);
        }
    }

    /**
     * In select mode the first back tap clears multi-select, restores the title bar and turns off
     * delete mode in the cloud fragment's message adapter; only the next tap leaves the page.
     */
    @OnClick(R.id.btn_back)
    void onClickBackBtn() {
        if (selectMode) {
            selectMode = !selectMode;
            setSelectMode(selectMode);
            cloudFragment.messageNotifyFragment.adapter.setDeleteMode(false);
        } else {
            onBackPressed();
        }
    }

    /**
     * Returns without a device. In integrated mode the service type comes from the device's first
     * product type, and otherwise it is always the IPC type.
     */
    final void openOrderDetail() {
        if (device == null) {
            return;
        }
        if (VelravikApplication.isIntegratedMode()) {//集成模式
            OrderDetailWebViewActivity.launchWithDevice(this, deviceId, DeviceHelper.getServiceType(device.getProductTypes().get(0)), device.getAlias(), ProductTypeMapper.getProductTypes(device.getDeviceType()), false, 0);
        } else {
            OrderDetailWebViewActivity.launchWithDevice(this, deviceId, DeviceHelper.getServiceType(ProductType.IPC), device.getAlias(), ProductTypeMapper.getProductTypes(device.getDeviceType()), false, 0);
        }
    }

    /**
     * Only a button turning checked has any effect, so the uncheck events fired by setChecked in
     * switchCloudAndDisk are ignored. For example, tapping the right tab while nothing records
     * calls switchCloudAndDisk(DISK); while recording, the dialog listener gets the tab id and
     * button to finish or undo the switch.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int checked = buttonView.getId();
        Log.d(TAG, "onCheckedChanged isChecked: " + isChecked);
        if (isChecked) {
            if (isFragmentRecording()) {
                showConfirmDialog(new ModeSwitchDialogListener(this, checked, buttonView));
            } else {
                if (checked == R.id.btn_left_frag) {
                    switchCloudAndDisk(DeviceType2.CLOUD);
                } else if (checked == R.id.btn_right_frag) {
                    switchCloudAndDisk(DeviceType2.DISK);
                }
            }
        }
    }

    /**
     * A RESULT_OK for request code 7777 reloads the cloud fragment's message list, if both
     * fragments exist.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e(TAG, " resultCode  = " + resultCode + ";requestCode = " + requestCode);

        if (requestCode == 7777 && resultCode == RESULT_OK) {
            if (cloudFragment != null && cloudFragment.messageNotifyFragment != null) {
                cloudFragment.messageNotifyFragment.refreshMessages();
            }
        }
    }

    /**
     * For DISK: isCloudChecked is false, the left tab becomes unchecked and enabled, the right tab
     * checked and disabled, and the right panel is shown. The shown tab is disabled so tapping it
     * again does nothing.
     */
    void switchCloudAndDisk(DeviceType2 storageType) {
        boolean isCloudChecked = storageType == DeviceType2.CLOUD;
        Log.d(TAG, "switchCloudAndDisk isCloudChecked: " + isCloudChecked);
        isDiskSelected = !isCloudChecked;

        btnLeftFrag.setChecked(isCloudChecked);
        btnLeftFrag.setEnabled(!isCloudChecked);
        leftFrag.setVisibility(isCloudChecked ? View.VISIBLE : View.GONE);
        btnRightFrag.setChecked(!isCloudChecked);
        btnRightFrag.setEnabled(isCloudChecked);
        rightFrag.setVisibility(isCloudChecked ? View.GONE : View.VISIBLE);

        showStorage(storageType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before initData, because initData changes the bound views.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_special_cloud_and_sd);
        ButterKnife.bind(this);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initData();
        if (VelravikApplication.isIntegratedMode()) {//集成模式
            initFragments();
        }
        // Starts disabled, the same state switchCloudAndDisk gives the cloud tab while cloud is
        // shown.
        btnLeftFrag.setEnabled(false);
        // Runs even when initData finished the page early, which keeps it paired with the
        // unregister calls in onDestroy.
        registerReceivers();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Velravik.get().getBuilder().getContext().unregisterReceiver(sdReceiver);
        Velravik.get().getBuilder().getContext().unregisterReceiver(cloudReceiver);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The null check stops a second listener if onStart runs again before onStop.
        if (orientationListener == null) {
            orientationListener = new SpecialOrientationListener(this, this);
            orientationListener.enable();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (orientationListener != null) {
            orientationListener.disable();
            orientationListener = null;
        }
    }


    /**
     * ErrorType 0 reports nothing, 2 reports status 2, and any other value reports status 1. Play
     * time is now minus getStartTimeD. Outside integrated mode nothing is sent, and backGroundTime
     * is not used.
     */
    private void reportCloudEvent(String erroCode, int erroType, long backGroundTime) {
        LogUtil.e("plugin-event", "onReceive bd");
        LogUtil.e("plugin-event", "erroCode :" + erroCode);
        long playTime = System.currentTimeMillis() - VelravikApplication.getInstance().getStartTimeD();
        if (erroType == 0) {
            return;
        } else if (erroType == 2) {
            if (VelravikApplication.isIntegratedMode()) {//集成模式
                SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey()).pluginEvent(VelravikApplication.getInstance().getSdkVersion(), "1002", 2, playTime, erroCode);
            }
            return;
        }
        if (VelravikApplication.isIntegratedMode()) {//集成模式
            SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey()).pluginEvent(VelravikApplication.getInstance().getSdkVersion(), "1002", 1, playTime, erroCode);
        }
    }

    /**
     * Same scheme as the cloud report, but status 2 is chosen by ErrorType 5 and play time is
     * measured from getStartTimeC.
     */
    private void reportSdEvent(String erroCode, int erroType, long backGroundTime) {
        LogUtil.e("plugin-event", "onReceive bd");
        LogUtil.e("plugin-event", "erroCode :" + erroCode);
        LogUtil.e("plugin-event", "erroCode :" + erroCode);
        long playTime = System.currentTimeMillis() - VelravikApplication.getInstance().getStartTimeC();
        if (erroType == 0) {
            return;
        } else if (erroType == 5) {
            if (VelravikApplication.isIntegratedMode()) {//集成模式
                SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey()).pluginEvent(VelravikApplication.getInstance().getSdkVersion(), "1003", 2, playTime, erroCode);
            }
            return;
        }
        if (VelravikApplication.isIntegratedMode()) {//集成模式
            SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey()).pluginEvent(VelravikApplication.getInstance().getSdkVersion(), "1003", 1, playTime, erroCode);
        }
    }

    public void setCloudTime(long millis) {
        cloudTimeMillis = millis;
    }

    public long getCloudDayStartMillis() {
        return getDayStartMillis(cloudTimeMillis);
    }

    /**
     * Clears the time of day in the default time zone. For example, 14:35:20.123 local time
     * becomes 00:00:00.000 of the same local day.
     */
    private long getDayStartMillis(long millis) {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public void setDiskTime(long millis) {
        diskTimeMillis = millis;
    }

    public long getDiskDayStart() {
        return getDayStartMillis(diskTimeMillis);
    }

    /**
     * Each call restarts the notice: any running fade is cancelled, the HTML text links the
     * local-file label in blue, and the thumbnail is centred in landscape or placed 100 dp from
     * the top in portrait. Glide loads the file path with a default picture as placeholder and on
     * error.
     */
    public void showCaptureThumb(String path, boolean isVideo, View.OnClickListener onClickListener) {
        if (captureThumbAnimator != null)
            captureThumbAnimator.cancel();
        String action = "<font color=\"#007dff\">" + getString(R.string.localfile) + "</font>";
        String description = isVideo ?
                String.format("%s %s %s", getString(R.string.record_save), action, getString(R.string.click_see)) :
                String.format("%s %s %s", getString(R.string.capture_img_save), action, getString(R.string.click_see));
        tvCaptureThumb.setText(Html.fromHtml(description));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) captureThumbRl.getLayoutParams();
        if (this.getResources() != null && Configuration.ORIENTATION_LANDSCAPE == this.getResources().getConfiguration().orientation) {
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            params.setMargins(0, 0, 0, 0);
        } else {
            params.removeRule(RelativeLayout.CENTER_IN_PARENT);
            params.setMargins(0, Utils.dp2px(this, 100), 0, 0);
        }
        captureThumbRl.setLayoutParams(params);

        captureThumb.setPadding(2, 2, 2, 2);
        captureThumbRl.setPadding(2, 2, 2, 2);
        captureThumbRl.setEnabled(false);
        captureThumb.setEnabled(false);
        captureThumbClickListener = onClickListener;
        Glide.with(VelravikApplication.getInstance()).load("file://" + path).apply(new RequestOptions()
                .centerCrop()
                .error(R.drawable.video_default_diagram)
                .placeholder(R.drawable.video_default_diagram))
                .into(captureThumb);
        rlCaptureThumbBg.setVisibility(View.VISIBLE);
        // Alpha goes back to 1 because an earlier fade left it at 0.
        rlCaptureThumbBg.setAlpha(1f);
        rlCaptureThumbBg.bringToFront();
        captureThumbRl.setEnabled(true);
        captureThumb.setEnabled(true);
        // The animator is built once and reused, so its end listener is attached only once. The
        // fade waits 2000 ms and then runs 1500 ms, so the notice fades out fully 3500 ms after
        // each start.
        if (captureThumbAnimator == null) {
            PropertyValuesHolder alphaProperty = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0f);
            captureThumbAnimator = ObjectAnimator.ofPropertyValuesHolder(rlCaptureThumbBg, alphaProperty).setDuration(1500);
            captureThumbAnimator.setStartDelay(2000);
            captureThumbAnimator.addListener(new AnimationEndListener(this));
        }
        captureThumbAnimator.start();
    }

    /**
     * Checks visibility only, not alpha, so a fully faded view still counts as showing unless its
     * visibility is changed elsewhere.
     */
    public boolean isCaptureThumbShowing() {
        return rlCaptureThumbBg != null && rlCaptureThumbBg.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showLoadingDialog() {

    }

    /**
     * In plugin mode several loader callbacks close the page; the empty ones are intentionally
     * no-ops here.
     */
    @Override
    public void hideLoadingDialog() {
        if (VelravikApplication.isPluginMode())//插件模式
            finish();
    }

    @Override
    public void showDeviceOffline() {
        if (VelravikApplication.isPluginMode())//插件模式
            finish();
    }

    @Override
    public void setDeviceChecked(String deviceId, boolean isChecked) {
        if (VelravikApplication.isPluginMode()) {//插件模式
            device = DeviceCache.getInstance().getDevice(this.deviceId);
            initFragments();
        }
    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void resetState() {

    }

    @Override
    public void showTrialEnded() {
        if (VelravikApplication.isPluginMode())//插件模式
            finish();
    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void showActivityService(GetActivityServiceListResult.ActivityService activityService) {

    }

    @Override
    public void refreshDeviceList() {
        if (VelravikApplication.isPluginMode()) {//插件模式
            device = DeviceCache.getInstance().getDevice(deviceId);
            initFragments();
        }
    }

    @Override
    public void setRefreshing(boolean refresh) {

    }

    @Override
    public void showCoverUrl(String coverUrl) {

    }

    @Override
    public void showPlayUrl(String playUrl) {
        // Like the other plugin-mode callbacks, this one re-reads the cached device and rebuilds
        // both fragments, whatever URL arrives.
        if (VelravikApplication.isPluginMode()) {//插件模式
            device = DeviceCache.getInstance().getDevice(deviceId);
            initFragments();
        }
    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showWarning(String msg) {

    }

    @Override
    public void showDevice(Device device) {
        if (VelravikApplication.isPluginMode()) {//插件模式
            this.device = DeviceCache.getInstance().getDevice(deviceId);
            initFragments();
        }
    }

    @Override
    public void showDeviceDetail(Device device) {
        if (VelravikApplication.isPluginMode()) {//插件模式
            this.device = DeviceCache.getInstance().getDevice(deviceId);
            initFragments();
        }
    }

    @Override
    public void finishPage() {
        if (VelravikApplication.isPluginMode())//插件模式
            finish();
    }

    protected void hideSystemUi() {
        // API 12 to 18 hide the navigation bar. API 19 and later use immersive sticky, where a swipe
        // shows the bars only briefly. API 11 and lower are left unchanged.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Both API ranges clear every system UI flag, and API 11 and lower are left as they are.
     */
    protected void restoreSystemUi() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyOrientation(newConfig.orientation);
    }

    /**
     * Acts only when the orientation really changes. Landscape hides the title and tab bars, goes
     * fullscreen and makes the status bar translucent; portrait undoes all of this and restores
     * the theme's status bar colour.
     */
    private void applyOrientation(int newOrientation) {
        if (newOrientation != currentOrientation) {
            if (newOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                mRlTitleBar.setVisibility(View.GONE);
                mRlFragChange.setVisibility(View.GONE);
                hideSystemUi();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else if (newOrientation == Configuration.ORIENTATION_PORTRAIT) {
                mRlTitleBar.setVisibility(View.VISIBLE);
                mRlFragChange.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                restoreSystemUi();
                applyThemeStatusBarColor();
            }
            currentOrientation = newOrientation;
        }
    }

    /**
     * Puts back the status bar colour of the activity's theme (colorPrimaryDark) once landscape has
     * made the bar translucent.
     */
    private void applyThemeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            android.util.TypedValue value = new android.util.TypedValue();
            if (getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, value, true)) {
                getWindow().setStatusBarColor(value.data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        LogUtil.e(TAG, " onBackPressed ");
        // In landscape the first back press only returns to portrait.
        if (currentOrientation != Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }

        if (isFragmentRecording())
            showConfirmDialog(new ExitDialogListener(this));
        else {
            exitRequested = true;
            finish();
        }
    }

    /**
     * Sets no capability flags, so initData treats cloud, local and messages as all available.
     */
    public static void launch(Context context, String deviceId) {
        Intent intent = new Intent();
        intent.putExtra("device_id", deviceId);
        intent.setClass(context, SpecialCloudAndSDActivity.class);
        context.startActivity(intent);
    }

    public static void launchWithCapabilities(Context context, String deviceId, boolean hasCloud, boolean hasLocal,
                                              boolean hasMessage) {
        Intent intent = new Intent();
        intent.putExtra("device_id", deviceId);
        intent.putExtra("has_cloud", hasCloud);
        intent.putExtra("has_local", hasLocal);
        intent.putExtra("has_message", hasMessage);
        intent.setClass(context, SpecialCloudAndSDActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showCloudTip(String msg) {
        if (VelravikApplication.isPluginMode())//插件模式
            finish();
    }

    /**
     * Stores the user in UserCache and then sets it on the device SDK with token authentication
     * and the given keys.
     */
    public static void loginUser(String name, String loginId, String password, String userId, boolean remPwd, boolean autoLogin,
                                 String ak, String sk, int ddp) {
        UserCache.getCache().saveUser(name, loginId,
                password, userId, remPwd, autoLogin);
        Velravik.get().getDeviceSdk().setUser(userId, loginId, name, AuthType.TOKEN, ak, sk, ddp);
    }

    /**
     * Requires the cloud fragment to exist, since the mode is passed on to it.
     */
    public void setSelectMode(boolean isSelected) {
        selectMode = isSelected;
        mBtnBack.setImageResource(isSelected ? R.drawable.icon_close : R.drawable.icon_back);
        msgTitle.setText(isSelected ? R.string.no_choose : R.string.history);
        cloudFragment.setSelectMode(isSelected);

    }

    public void showSelectedCount(int count) {
        // The count is joined without spaces, for example count 3 gives the selected label, then
        // 3, then the item label.
        msgTitle.setText(getString(R.string.selected) + count + getString(R.string.item));
    }

    /**
     * Showing the disk fragment also forces portrait; any other type changes nothing.
     */
    void showStorage(DeviceType2 type) {
        switch (type) {
            case CLOUD:
                replaceFragment(cloudFragment);
                currentType = DeviceType2.CLOUD;
                break;
            case DISK:
                replaceFragment(diskFragment);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                currentType = DeviceType2.DISK;
                break;
            default:
                break;
        }

    }

    /**
     * 展示创建一个对话框
     */
    private void showConfirmDialog(CommonDialog.Listener listener) {
        // Replaces the previous dialog reference each time, and the listener decides what a yes
        // does.
        confirmDialog = CommonDialog.create(this)
                .setCancelText(R.string.no).setOkText(R.string.yes)
                .setListener(listener);
        confirmDialog.setTitleRes(R.string.record_break_tip);
        confirmDialog.show();
    }
}
