/*
 * Shows and edits one camera device's settings screen: sleep switch, image flip, LED, night
 * vision, volume, gimbal calibration, planned sleep, DvKit and call-enhance entry. onCreate reads
 * the device id from the launching intent, creates the presenters and hooks up listeners, and each
 * onResume re-derives which regions are visible and actionable before asking the presenters for
 * fresh values. Results come back through the view-interface callbacks, which update the bound
 * items and, for sleep status, re-run the online/sleep availability check. The shared fields
 * device, volumeLevel, irNightState and calibrating carry the last known values between requests,
 * clicks and callbacks.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.compat.DeviceModel;
import com.garviza.video.plugin.message.widget.LoadingDialog;
import com.garviza.video.plugin.c314.setting.devstatus.DevStatusPresenter;
import com.garviza.video.plugin.c314.setting.devstatus.DevStatusPresenterImpl;
import com.garviza.video.plugin.c314.setting.dvkit.DeviceDvKitManageActivity;
import com.garviza.video.plugin.setting.widget.HMLoadingAnimView;
import com.garviza.video.plugin.setting.widget.NormalSettingItem;
import com.garviza.video.plugin.setting.widget.SwitchableSettingItem;
import com.garviza.video.plugin.util.PropertyUtil;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.constant.FlipType;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.dialog.InfoDialog;
import com.zendanor.video.settings.configure.IRNightActivity;
import com.zendanor.video.settings.configure.calibration.CalibrationStatus;
import com.zendanor.video.settings.configure.nightmode.IrNightMode;
import com.zendanor.video.settings.configure.presenter.IrNightModePresenter;
import com.zendanor.video.settings.configure.presenter.IrNightModeView;
import com.zendanor.video.settings.configure.presenter.LedPresenter;
import com.zendanor.video.settings.configure.presenter.LedView;
import com.zendanor.video.settings.configure.presenter.PtzCalibrationPresenter;
import com.zendanor.video.settings.configure.presenter.PtzCalibrationView;
import com.zendanor.video.settings.configure.listener.ConfigureResultListener;
import com.zendanor.video.settings.configure.listener.DeviceControlListener;
import com.zendanor.video.settings.configure.listener.SettingsChangeListener;
import com.zendanor.video.settings.frame.presenter.FlipOperations;
import com.zendanor.video.settings.frame.presenter.FlipPresenter;
import com.zendanor.video.settings.frame.view.FlipView;
import com.zendanor.video.util.ToastUtil;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Acts as the view for every presenter it creates, passing itself to each constructor, so all
 * result, error and status callbacks for the screen land on this one activity and on the main
 * thread's widgets.
 */
public class DeviceSettingActivity extends BaseActivity
        implements com.garviza.video.plugin.c314.setting.devstatus.DevStatusView, ConfigureResultListener,
        FlipView, DeviceControlListener, SettingsChangeListener, com.garviza.video.plugin.c314.setting.volume.VolumeView{
    static final String TAG = "DeviceSettingActivity";
    public static final String CALIBRATING_ACTION = "CalibratingStatus";
    public static final String STATUS_EXTRA = "Status";

    /**
     * The extra key written here must match the one read in onCreate, or deviceId ends up null
     * there.
     */
    public static void start(Context context, String deviceId) {
        Intent starter = new Intent(context, DeviceSettingActivity.class);
        starter.putExtra("device_id", deviceId);
        context.startActivity(starter);
    }

    @BindView(R.id.tv_titlebar_title)
    TextView title;
    @BindView(R.id.s2_device_sleep_rl)
    SwitchableSettingItem mDeviceSleepView;

    @BindView(R.id.s2_device_orientation_rl)
    SwitchableSettingItem mDeviceOrientationView;

    @BindView(R.id.s2_device_ptz_calibration_item)
    NormalSettingItem calibrationItem;

    @BindView(R.id.s2_night_vision_rl)
    NormalSettingItem mNightVisionView;

    @BindView(R.id.s2_device_volume_item)
    NormalSettingItem deviceVolumeItem;

    @BindView(R.id.s2_device_led_rl)
    RelativeLayout mLedView;

    @BindView(R.id.switch_led)
    SwitchButton mLedSwitch;

    @BindView(R.id.txt_led)
    TextView mLedText;

    @BindView(R.id.reload_led)
    TextView mLedReloadText;

    @BindView(R.id.progress_led)
    HMLoadingAnimView mLedProgress;

    @BindView(R.id.s2_device_planned_sleep_item)
    NormalSettingItem plannedSleepItem;

    @BindView(R.id.s2_device_pip_permission_item)
    NormalSettingItem pipPermissionItem;

    @BindView(R.id.s2_device_call_enhance_item)
    NormalSettingItem callEnhanceItem;

    @BindView(R.id.s2_device_call_enhance_separator)
    View callEnhanceSeparator;

    @BindView(R.id.s2_device_ptz_calibration_divider)
    View ptzDividerView;

    @BindView(R.id.s2_device_volume_divider)
    View volumeDividerView;

    @BindView(R.id.setting2_night_vision_flip_ll)
    LinearLayout nightVisionFlipRegion;

    @BindView(R.id.setting2_region_sleep_plan_dvkit_ll)
    LinearLayout sleepPlanAndDvKitRegion;

    @BindView(R.id.dvkit_item)
    NormalSettingItem dvKitItem;

    DevStatusPresenter devStatusPresenter;
    private IrNightModeView irNightPresenter;
    private IrNightMode irNightState;
    FlipOperations flipPresenter;
    LedView ledPresenter;
    PtzCalibrationView calibrationPresenter;
    com.garviza.video.plugin.c314.setting.volume.VolumeCallback volumePresenter;
    /**
     * Placeholder value only; onCreate overwrites it with the intent extra, which is null when the
     * extra is absent.
     */
    String deviceId = "DEVICE_ID";
    Device device;
    com.garviza.video.plugin.setting.widget.StatusViews ledStatusWidget;
    private LoadingDialog loadingDialog;
    private InfoDialog callEnhanceDialog;
    /**
     * Tracks whether a calibration is in progress; each calibration callback broadcasts its
     * current value, so a status the switch does not handle re-broadcasts the previous one.
     */
    private boolean calibrating = false;
    /**
     * Raw status values from the sleep presenter are compared with VALUE_ON, so any value other
     * than 1 is treated as off.
     */
    private static final int VALUE_ON = 1;
    private static final int VALUE_OFF = 0;
    /**
     * Shown in the volume dialog until onVolumeLoaded or onVolumeSet replaces it, so before the
     * first load the dialog opens at 100.
     */
    private int volumeLevel = 100;
    com.garviza.video.plugin.c314.setting.volume.VolumeDialog volumeDialog;

    /**
     * One shared reload listener serves the sleep item, the orientation item and the LED reload
     * text.
     */
    private View.OnClickListener reloadClickListener = new DeviceReloadClickListener(this);
    private final CompoundButton.OnCheckedChangeListener ledCheckedListener = new DeviceLedCheckedListener(this);
    /**
     * Bound to the main looper so the delayed calibration messages posted from the callbacks are
     * handled on the UI thread.
     */
    private final Handler handler = new DeviceSettingHandler(this, Looper.getMainLooper());

    @OnClick(2131297047)
    public void showLedHelp() {
        com.garviza.video.plugin.setting.widget.LedGuideDialog ledGuideDialog = new com.garviza.video.plugin.setting.widget.LedGuideDialog(this);
        ledGuideDialog.setCallback(new DeviceDialogDismissListener(this, ledGuideDialog));
        ledGuideDialog.show();
    }

    /**
     * Hides the call-enhance entry and its separator unless every check passes: API 23 or higher,
     * a normal account (bind mode with a non-shared device, or owner role otherwise), and a
     * non-empty EMUI version from PropertyUtil.
     */
    private void checkCallEnhanceVisibility() {
        boolean callEnhanceNeeded = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (VelravikApplication.isBindMode()) {
                // 判断是否为分享设备
                callEnhanceNeeded = device != null && !DeviceHelper.isShareDevice(device);
            } else {
                // 判断用户角色
                callEnhanceNeeded = VelravikApplication.get().isOwner();
            }
            // A false result here, like an API below 23, falls through to the hiding code at the
            // end of the method.
            if (callEnhanceNeeded) {
                String emuiVersion = PropertyUtil.getEmuiVersion(this);
                if (!TextUtils.isEmpty(emuiVersion)) {
                    LogUtil.d(TAG, "checkCallEnhanceViewVisibility Emotion UI version = " + emuiVersion);

                    // Even after all checks pass, the item is only made visible in bind mode on a
                    // non-Hq5s model; in other cases the early return leaves its current
                    // visibility unchanged.
                    if (VelravikApplication.isBindMode() && !DeviceModel.isHq5sModel()) {
                        callEnhanceSeparator.setVisibility(View.VISIBLE);
                        callEnhanceItem.setVisibility(View.VISIBLE);
                    }
                    return;
                }
            }
        }

        // Reached on any failed check, including an empty EMUI version string.
        LogUtil.d(TAG, "checkCallEnhanceViewVisibility false build int = " + Build.VERSION.SDK_INT);
        callEnhanceSeparator.setVisibility(View.GONE);
        callEnhanceItem.setVisibility(View.GONE);
    }

    /**
     * 根据设备在线状态启用或禁用设置项
     */
    private void ensureItemAvailability() {
        LogUtil.d(TAG, "pxl||ensureItemAvailabilityForDevStatus device = " + device);

        // Online devices get every item enabled; a sleeping device keeps only the sleep switch
        // usable so it can be switched back; a null device or any other online type disables
        // everything, sleep switch included.
        if (device != null && OnlineType.ONLINE.equals(device.getOnlineType())) {
            enableItems();
        } else if (device != null && OnlineType.SLEEP.equals(device.getOnlineType())) {
            // disableItems never touches the sleep item, so its actionable state has to be set
            // explicitly in both non-online branches.
            mDeviceSleepView.setActionable(true);
            disableItems();
        } else {
            mDeviceSleepView.setActionable(false);
            disableItems();
        }
    }

    /**
     * Runs from onResume with the device read in onCreate or the previous updateData, so a device
     * that was missing from the cache counts as a non-normal account in bind mode.
     */
    private void updateRegionVisibility() {
        // 是否是正常的绑定账号
        boolean normalAccount = false;
        if (VelravikApplication.isBindMode()) {
            // 判断是否为分享设备
            normalAccount = device != null && !DeviceHelper.isShareDevice(device);
        } else {
            // 判断用户角色
            normalAccount = VelravikApplication.get().isOwner();
        }

        // Non-normal accounts lose the sleep-plan/DvKit region, the night vision/flip region and
        // the volume row with its divider.
        if (!normalAccount) {
            // 非绑定账号部分设置区域不展示
            sleepPlanAndDvKitRegion.setVisibility(View.GONE);
            nightVisionFlipRegion.setVisibility(View.GONE);
            deviceVolumeItem.setVisibility(View.GONE);
            volumeDividerView.setVisibility(View.GONE);
        } else {
            sleepPlanAndDvKitRegion.setVisibility(View.VISIBLE);
            nightVisionFlipRegion.setVisibility(View.VISIBLE);
            // HQ1/HQ5 devices keep the regions but hide the volume, planned-sleep and DvKit rows
            // together with their separator lines.
            if (device != null && DeviceHelper.isHQ1_HQ5Device(device)) {
                deviceVolumeItem.setVisibility(View.GONE);
                volumeDividerView.setVisibility(View.GONE);

                plannedSleepItem.setVisibility(View.GONE);
                findViewById(R.id.s2_device_planned_sleep_item_line).setVisibility(View.GONE);

                findViewById(R.id.dvkit_item).setVisibility(View.GONE);
                findViewById(R.id.dvkit_item_line).setVisibility(View.GONE);
            } else {
                deviceVolumeItem.setVisibility(View.VISIBLE);
                volumeDividerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Must run after ButterKnife.bind, since the LED status widget is built from the bound
     * progress, switch and reload views and would otherwise hold nulls.
     */
    private void initPresenters() {
        devStatusPresenter = new DevStatusPresenterImpl(this);
        irNightPresenter = new IrNightModePresenter(this);
        flipPresenter = new FlipPresenter(this);
        ledPresenter = new LedPresenter(this);

        // Groups the LED progress, switch and reload views so a single state code switches which
        // of them is visible.
        ledStatusWidget = new com.garviza.video.plugin.setting.widget.StatusViews(mLedProgress, mLedSwitch, mLedReloadText);

        calibrationPresenter = new PtzCalibrationPresenter(this);
        volumePresenter = new com.garviza.video.plugin.c314.setting.volume.VolumeSettingPresenter(this);
    }

    /**
     * The LED listener is stored in a field because showMessage detaches and re-attaches this same
     * instance.
     */
    private void bindListeners() {
        mDeviceSleepView.setOnSwitchCheckedChangeListener(new DeviceSleepCheckedListener(this));
        mDeviceSleepView.setOnReloadClickListener(reloadClickListener);

        mDeviceOrientationView.setOnSwitchCheckedChangeListener(new DeviceOrientationCheckedListener(this));
        mDeviceOrientationView.setOnReloadClickListener(reloadClickListener);

        mLedSwitch.setOnCheckedChangeListener(ledCheckedListener);

        mLedReloadText.setClickable(true);
        mLedReloadText.setOnClickListener(reloadClickListener);

        calibrationItem.setOnClickListener(new DeviceSettingClickListener(this));
    }

    @OnClick(R.id.iv_left)
    void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.s2_night_vision_rl)
    void onClickIRNight() {
        // When the night mode has not loaded yet, IrNightMode.EMPTY is passed so the night vision
        // screen still opens.
        if (irNightState != null) {
            IRNightActivity.start(this, deviceId, irNightState.intVal());
        } else {
            IRNightActivity.start(this, deviceId, IrNightMode.EMPTY.intVal());
        }
    }

    @OnClick(R.id.s2_device_planned_sleep_item)
    void onClickPlanSleep() {
        SleepPlanManageActivity.start(this, deviceId);
    }

    @OnClick(R.id.dvkit_item)
    void onClickDvKit() {
        // getStringExtra yields null when the launching intent had no device id, and the DvKit
        // screen is then not opened.
        if (deviceId != null) {
            DeviceDvKitManageActivity.start(this, deviceId);
        }
    }

    @OnClick(R.id.s2_device_pip_permission_item)
    void onClickPipPermission() {
        // The overlay permission page for this app's package exists only from API 23; any failure
        // to start it is caught and only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
            intent.setData(Uri.parse("package:" + VelravikApplication.get().getPackageName()));
            try {
                startActivity(intent);
            } catch (Exception e) {
                LogUtil.s(TAG, "onClickPipPermission startActivity e = " + e.getMessage());
            }
        }
    }

    /**
     * Opens the system battery-optimization list on API 23 and higher; a missing settings activity
     * is caught and logged instead of crashing.
     */
    final void openBatteryOptimizationSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
            try {
                startActivity(intent);
            } catch (Exception e) {
                LogUtil.s(TAG, "onClickCallEnhance startActivity e = " + e.getMessage());
            }
        }
    }

    @OnClick(R.id.s2_device_call_enhance_item)
    void onClickCallEnhance() {
        // Dismissing the previous dialog first keeps repeated taps from stacking several
        // call-enhance dialogs.
        if (callEnhanceDialog != null) {
            callEnhanceDialog.dismiss();
        }
        callEnhanceDialog = InfoDialog.create(this)
                .setTitleRes(R.string.setting_voip_call_enhance)
                .setOkText(R.string.go_setting)
                .setListener(new ConfirmDialogListener(this));
        callEnhanceDialog.show();
    }

    @OnClick(R.id.s2_device_volume_item)
    void onClickVolume() {
        // Any open volume dialog is dismissed and dropped before a new one is built, so the field
        // only ever refers to the dialog on screen.
        if (volumeDialog != null) {
            volumeDialog.dismiss();
            volumeDialog = null;
        }
        // The dialog starts at volumeLevel, the last loaded or set value, or 100 if none has
        // arrived yet.
        volumeDialog = com.garviza.video.plugin.c314.setting.volume.VolumeDialog.show(this, getString(R.string.device_volume))
                .setVolume(volumeLevel)
                .setListener(new DeviceVolumeListener(this));
        volumeDialog.show();
    }

    /**
     * Unlike disableItems, this also makes the sleep item actionable; the LED row has no
     * actionable flag and is dimmed through alpha and clickability instead.
     */
    private void enableItems() {
        mDeviceSleepView.setActionable(true);
        plannedSleepItem.setActionable(true);
        dvKitItem.setActionable(true);
        mNightVisionView.setActionable(true);
        mDeviceOrientationView.setActionable(true);
        deviceVolumeItem.setActionable(true);
        calibrationItem.setActionable(true);
        mLedView.setAlpha(1.0f);
        mLedSwitch.setClickable(true);
        mLedReloadText.setClickable(true);
    }

    /**
     * Leaves the sleep item alone so callers decide separately whether it stays usable.
     */
    private void disableItems() {
        plannedSleepItem.setActionable(false);
        dvKitItem.setActionable(false);
        mNightVisionView.setActionable(false);
        mDeviceOrientationView.setActionable(false);
        deviceVolumeItem.setActionable(false);
        calibrationItem.setActionable(false);
        mLedView.setAlpha(0.5f);
        mLedSwitch.setClickable(false);
        mLedReloadText.setClickable(false);
    }

    /**
     * Starts calibration first, then blocks the calibration item and shows a non-cancelable
     * loading dialog; the item becomes clickable again only from the COMPLETED or ERROR callbacks.
     */
    final void showCalibratingDialog() {
        calibrationPresenter.startCalibration(deviceId);
        calibrationItem.setClickable(false);
        // The loading dialog is created once and reused for later calibrations.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(this);
            loadingDialog.setMessage(getString(R.string.setting_calibrating));
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    /**
     * Re-reads the device from DeviceCache on each call, so the device field reflects the cache at
     * the last resume.
     */
    final void updateData() {
        device = DeviceCache.getInstance().getDevice(deviceId);
        // Without a cached device no request is sent; sleep and orientation show failed, and the
        // LED widget gets the same state code that showMessage uses for failures.
        if (device == null) {
            LogUtil.e(TAG, "updateData failed (mDevice == null)");
            mDeviceSleepView.setState(SwitchableSettingItem.State.FAILED);
            mDeviceOrientationView.setState(SwitchableSettingItem.State.FAILED);
            ledStatusWidget.setStateVisibility(ledStatusWidget, 2);
        } else {
            // Each item is put into its loading state before its request, so the matching result
            // or error callback is what moves it out of loading.
            if (null != devStatusPresenter) {
                mDeviceSleepView.setState(SwitchableSettingItem.State.LOADING);
                devStatusPresenter.getDevStatus(deviceId);
            } else {
                LogUtil.e(TAG, "updateData getDevStatus failed (mDevStatusPresenter == null)");
            }

            // The LED widget goes to state code 0 before loadLedStatus; setInterval or setLevel
            // later switch it to code 1 and showMessage to code 2.
            if (null != ledPresenter) {
                ledStatusWidget.setStateVisibility(ledStatusWidget, 0);
                ledPresenter.loadLedStatus(deviceId);
            } else {
                LogUtil.e(TAG, "updateData getLedStatus failed (mLedPresenter == null)");
            }

            // Same normal-account rule as updateRegionVisibility and checkCallEnhanceVisibility;
            // only normal accounts request night vision, flip and volume, matching the regions
            // that are visible for them.
            boolean isNormalAccount = false;
            // 是否是正常的绑定账号
            if (VelravikApplication.isBindMode()) {
                // 判断是否为分享设备
                isNormalAccount = device != null && !DeviceHelper.isShareDevice(device);
            } else {
                // 判断用户角色
                isNormalAccount = VelravikApplication.get().isOwner();
            }

            // 如果是绑定账号，就获取夜视、翻转等功能数据
            if (isNormalAccount) {
                if (null != irNightPresenter) {
                    irNightPresenter.loadNightMode(deviceId);
                } else {
                    LogUtil.e(TAG, "updateData getIRState failed (mIrNightPresenter == null)");
                }

                // getFlip takes the Device object rather than the id, so it relies on the non-null
                // device checked above.
                if (null != flipPresenter) {
                    mDeviceOrientationView.setState(SwitchableSettingItem.State.LOADING);
                    flipPresenter.getFlip(device);
                } else {
                    LogUtil.e(TAG, "updateData getFlips failed (mFlipPresenter == null)");
                }

                // Volume is requested through onVolumeSet with the value 1; the result arrives in
                // onVolumeLoaded.
                if (null != volumePresenter) {
                    volumePresenter.onVolumeSet(deviceId, 1);
                } else {
                    LogUtil.e(TAG, "updateData volume failed (volumePresenter == null)");
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting2_device);
        // Must precede any use of the bound views, starting with the title on the next line.
        ButterKnife.bind(this);


        // 初始化控件显示标题
        title.setText(R.string.setting2_device_setting);

        deviceId = getIntent().getStringExtra("device_id");

        // Read early so the visibility and availability checks in the first onResume, which run
        // before updateData, have a device to look at.
        device = DeviceCache.getInstance().getDevice(deviceId);

        // 初始化Presenter相关
        initPresenters();

        // 为控件设置控件监听
        bindListeners();


        // Hides the DvKit row directly; updateRegionVisibility only toggles the surrounding
        // region, so this row stays hidden across resumes.
        if (VelravikApplication.isDvKitHidden()) {
            // 隐藏 DvKit 入口
            findViewById(R.id.dvkit_item).setVisibility(View.GONE);
            findViewById(R.id.dvkit_item_line).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 设置区域是否显示
        updateRegionVisibility();

        // 是否可用选项
        ensureItemAvailability();

        // 检查通话增强入口是否显示
        checkCallEnhanceVisibility();

        // 请求该设备的相关数据并更新数据，如：休眠、指示灯、夜视、翻转、音量等
        updateData();
    }

    @Override
    public void onDevStatusLoaded(int i) {
        // Sleep status changes which items are usable, so availability is recomputed from the
        // device's online type after the switch is updated.
        mDeviceSleepView.setSwitchAndMarkLoaded(i == VALUE_ON);
        ensureItemAvailability();
    }

    @Override
    public void showError(String msg) {
        // A message containing "get=" marks a failed read and leaves the switch in the failed
        // state; any other message is a failed write, so the switch is flipped back to undo the
        // user's change.
        if (msg.contains("get=")) { // 获取失败
            mDeviceSleepView.setState(SwitchableSettingItem.State.FAILED);
        } else { // 设置失败
            mDeviceSleepView.setSwitchAndMarkLoaded(!mDeviceSleepView.getSwitchChecked());
            // Messages containing 3001 get the network timeout toast; every other set failure gets
            // the generic failure toast.
            if (msg.contains("3001")) {
                ToastUtil.showShortMessage(this, getResources().getString(R.string.net_time_out_failed));
            } else {
                ToastUtil.showShortMessage(this, getResources().getString(R.string.set_status_failed));
            }
        }
    }

    @Override
    public void onDevStatusSet(int i) {
        // A successful set returns the new state: 1 means sleeping, so the other items are
        // disabled; anything else re-enables them.
        mDeviceSleepView.setActionable(true);
        mDeviceSleepView.setSwitchAndMarkLoaded(i == VALUE_ON);
        if (i == VALUE_ON) {
            disableItems();
        } else {
            enableItems();
        }
    }

    @Override
    public void setInterval(int interval) {
        // Both LED value callbacks mark the widget loaded and check the switch only when the value
        // is exactly 1.
        ledStatusWidget.setStateVisibility(ledStatusWidget, 1);
        mLedSwitch.setChecked(interval == 1);
    }

    @Override
    public void setLevel(int level) {
        ledStatusWidget.setStateVisibility(ledStatusWidget, 1);
        mLedSwitch.setChecked(level == 1);
    }

    @Override
    public void showMessage(String message) {
        ledStatusWidget.setStateVisibility(ledStatusWidget, 2);
        if (!message.contains("get=")) {
            // The listener is removed while the switch is flipped back after a failed set, so
            // restoring the old state does not reach ledCheckedListener; a failed read ("get=")
            // changes only the widget state.
            mLedSwitch.setOnCheckedChangeListener(null);
            mLedSwitch.setChecked(!mLedSwitch.isChecked());
            mLedSwitch.setOnCheckedChangeListener(ledCheckedListener);
            if (message.contains("3001")) {
                ToastUtil.showShortMessage(this, getResources().getString(R.string.net_time_out_failed));
            } else {
                ToastUtil.showShortMessage(this, getResources().getString(R.string.set_status_failed));
            }
        }
    }

    @Override
    public void onVolumeChanged(int volume) {
    }

    @Override
    public void onVolumeError(int error) {
        ToastUtil.showShortResource(this, R.string.volume_set_failed);
        // After a failed set the dialog's seek bar is shown again so the user can retry.
        if (volumeDialog != null) {
            volumeDialog.showSeekBar(true);
        }
    }

    @Override
    public void onVolumeLoaded(int volume) {
        // Storing the value lets the next volume dialog open at the loaded level.
        volumeLevel = volume;
        deviceVolumeItem.setStatusText(String.valueOf(volume));
        if (volumeDialog != null) {
            volumeDialog.showSeekBar(true);
        }
    }

    @Override
    public void onVolumeSet(int volume) {
        volumeLevel = volume;
        deviceVolumeItem.setStatusText(String.valueOf(volume));
    }

    @Override
    public void onConfigureSaved(IrNightMode irNightMode) {
    }

    @Override
    public void onConfigureLoaded(IrNightMode irNightMode) {
        irNightState = irNightMode;
        // Any mode other than ON, OFF or AUTO is still stored in irNightState but leaves the
        // status text as it was.
        switch (irNightMode) {
            case ON:
                mNightVisionView.setStatusText(R.string.on);
                break;
            case OFF:
                mNightVisionView.setStatusText(R.string.off);
                break;
            case AUTO:
                mNightVisionView.setStatusText(R.string.auto);
                break;
            default:
                LogUtil.i(TAG, "onGetIRState default branch");
                break;
        }
    }

    @Override
    public void showFlip(FlipType flipType) {
        // UPRIGHT turns the orientation switch off and TURN180 turns it on; any other flip type
        // leaves the item in whatever state it had, such as loading.
        if (flipType == FlipType.UPRIGHT) {
            mDeviceOrientationView.setSwitchAndMarkLoaded(false);
        } else if (flipType == FlipType.TURN180) {
            mDeviceOrientationView.setSwitchAndMarkLoaded(true);
        }
    }

    @Override
    public void onFlipSet() {
        mDeviceOrientationView.setState(SwitchableSettingItem.State.LOADED);
    }

    @Override
    public void onError(String msg) {
        // Only a message exactly equal to the set-flip-failure string marks the orientation item
        // as failed; every other message, including night-vision errors, is only logged.
        if (msg.equals(getString(R.string.set_flip_fail))) { // set failed
            mDeviceOrientationView.setState(SwitchableSettingItem.State.FAILED);
            LogUtil.e(TAG, "onError (set|get) Flip");
        } else {
            LogUtil.e(TAG, "onError (set|get) IRNightView");
        }
    }

    @Override
    public void onConfigureLoaded(CalibrationStatus calibrationStatus) {
        // COMPLETED and ERROR both clear the calibrating flag, unblock the item, dismiss the
        // loading dialog if showing and post message 1; DOING sets the flag and posts message 0
        // after 5000 ms.
        switch (calibrationStatus) {
            case COMPLETED:
                calibrating = false;
                calibrationItem.setClickable(true);
                handler.sendEmptyMessage(1);
                ToastUtil.showShortResource(this, R.string.setting_calibrating_completed);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                break;
            case DOING:
                calibrating = true;
                handler.sendEmptyMessageDelayed(0, 5000);
                break;
            case ERROR:
                handler.sendEmptyMessage(1);
                calibrating = false;
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ToastUtil.showShortResource(this, R.string.setting_calibrating_failed);
                calibrationItem.setClickable(true);
                break;
            default:
                break;
        }
        // Broadcast after the switch, so listeners see the flag value just set, or the previous
        // one for an unhandled status.
        sendCalibratingBroadcast(calibrating);
    }

    /**
     * Sends an implicit broadcast with action CalibratingStatus and a boolean Status extra through
     * the SDK builder's context rather than this activity.
     */
    public void sendCalibratingBroadcast(boolean status) {
        Intent intent = new Intent();
        intent.setAction(CALIBRATING_ACTION);
        intent.putExtra(STATUS_EXTRA, status);
        Velravik.get().getBuilder().getContext().sendBroadcast(intent);
    }

    @Override
    public void onConfigureSaved(CalibrationStatus calibrationStatus) {
        // Result of starting calibration: ERROR unblocks the item and ends the wait, while DOING
        // posts the same delayed message 0 as the loaded callback.
        switch (calibrationStatus) {
            case ERROR:
                calibrating = false;
                ToastUtil.showShortResource(this, R.string.setting_calibrating_failed);
                calibrationItem.setClickable(true);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                handler.sendEmptyMessage(1);
                break;
            case DOING:
                calibrating = true;
                handler.sendEmptyMessageDelayed(0, 5000);
                break;
            default:
                break;
        }
        // Broadcasts the flag on every save result, including statuses not handled above.
        sendCalibratingBroadcast(calibrating);
    }
}
