/*
 * Builds and runs the settings screen for one camera device, looked up in DeviceCache by the id
 * passed in the launching intent. onCreate binds the views, then initData shows or hides rows by
 * app flavor, share status, permission and firmware compatibility, and initWidgets creates the
 * presenters, each handed this activity as its callback target. Every onResume asks those
 * presenters for the current LED, alarm, camera, night mode, flip, firmware, volume, sleep plan,
 * gesture and cloud state, and the results come back through the view and listener methods below.
 * Switches are updated with their listener detached and reattached, and failed changes flip the
 * switch back and show a toast. Calibration progress is shared through the calibrating field,
 * calibrationHandler messages and a broadcast.
 */
package com.garviza.video.plugin.device.setting;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.foundation.device.DeviceIdSanitizer;
import com.garviza.foundation.logger.Log;
import com.garviza.foundation.storage.FilePathUtil;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.aiprotocal.AIprotocolActivity;
import com.garviza.video.plugin.c314.cloudsd.presenter.CvrInfoPresenter;
import com.garviza.video.plugin.c314.cloudsd.presenter.CvrPresenter;
import com.garviza.video.plugin.c314.cloudsd.view.CloudRecordListener;
import com.garviza.video.plugin.c314.compat.DeviceFeatureCompat;
import com.garviza.video.plugin.c314.compat.DeviceModel;
import com.garviza.video.plugin.c314.pspui.GestureGuideDialog;
import com.garviza.video.plugin.setting.widget.StatusViews;
import com.garviza.video.plugin.c314.setting.activity.LocalRecordManageActivityDZ01;
import com.garviza.video.plugin.c314.setting.activity.ShareManageActivity;
import com.garviza.video.plugin.camera.setting.ai.SettingAIActivity;
import com.garviza.video.plugin.setting.cruise.TimingCruiseActivity;
import com.garviza.video.plugin.c314.setting.devstatus.DevStatusPresenter;
import com.garviza.video.plugin.c314.setting.devstatus.DevStatusPresenterImpl;
import com.garviza.video.plugin.c314.setting.devstatus.DevStatusView;
import com.garviza.video.plugin.c314.setting.dvkit.DeviceDvKitManageActivity;
import com.garviza.video.plugin.c314.setting.firmware.FirmwareVersionPresenter;
import com.garviza.video.plugin.c314.setting.firmware.FirmwareVersionView;
import com.garviza.video.plugin.c314.setting.gesture.GestureCallPresenter;
import com.garviza.video.plugin.c314.setting.gesture.GestureCallPresenterImpl;
import com.garviza.video.plugin.c314.setting.gesture.GestureCallView;
import com.garviza.video.plugin.c314.setting.history.HistoryActivity;
import com.garviza.video.plugin.c314.setting.history.HistoryPresenter;
import com.garviza.video.plugin.c314.setting.history.HistoryView;
import com.garviza.video.plugin.c314.setting.net.NetInfoActivity;
import com.garviza.video.plugin.setting.safeguard.SafeGuardPlanActivity;
import com.garviza.video.plugin.c314.setting.sd_manage.SdManageActivity;
import com.garviza.video.plugin.c314.setting.sleep.ShutdownConfView;
import com.garviza.video.plugin.c314.setting.sleep.SleepManageActivity;
import com.garviza.video.plugin.c314.setting.sleep.SleepPlanPresenter;
import com.garviza.video.plugin.c314.setting.volume.VolumeDialog;
import com.garviza.video.plugin.c314.setting.volume.VolumeSettingPresenter;
import com.garviza.video.plugin.c314.setting.volume.VolumeView;
import com.garviza.video.plugin.setting.widget.CloudControlView;
import com.garviza.video.plugin.setting.widget.HMLoadingAnimView;
import com.garviza.video.plugin.setting.widget.LedGuideDialog;
import com.garviza.video.plugin.setting.widget.VisibilityViews;
import com.garviza.video.plugin.util.PropertyUtil;
import com.garviza.video.plugin.widget.PermissionSettingDialog;
import com.velravik.cloud.activity.OrderDetailWebViewActivity;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.constant.FlipType;
import com.velravik.sdk.device.constant.MotionTrackStatus;
import com.velravik.sdk.device.service.response.GetShutdownConfResponse;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.entity.cloud.DeviceCVRInfo;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.v5.UserFaceInfo;
import com.velravik.sdk.romupgrade.RomCheckEntity;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.zendanor.video.agreement.TermsStore;
import com.zendanor.video.agreement.TosPresenterImpl;
import com.zendanor.video.agreement.TosStateUpdater;
import com.zendanor.video.auth.PreAuthStorageHelper;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.cloud.model.CloudInfo;
import com.zendanor.video.cloud.model.CloudStatus;
import com.zendanor.video.devicekind.ProductTypeMapper;
import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.dialog.EditDialog;
import com.zendanor.video.dialog.InfoDialog;
import com.zendanor.video.dialog.LoadingDialog;
import com.zendanor.video.dialog.PositionDialog;
import com.zendanor.video.localfile.DeviceGalleryId;
import com.zendanor.video.localfile.FileExplore;
import com.zendanor.video.settings.AboutUsActivity;
import com.zendanor.video.settings.PrivacyActivity;
import com.zendanor.video.settings.TermServiceActivity;
import com.zendanor.video.settings.configure.IRNightActivity;
import com.zendanor.video.settings.configure.calibration.CalibrationStatus;
import com.zendanor.video.settings.configure.init.InitDeviceActivity;
import com.zendanor.video.settings.configure.nightmode.IrNightMode;
import com.zendanor.video.settings.configure.presenter.IrNightModePresenter;
import com.zendanor.video.settings.configure.presenter.LedPresenter;
import com.zendanor.video.settings.configure.presenter.MotionTrackPresenter;
import com.zendanor.video.settings.configure.presenter.PtzCalibrationPresenter;
import com.zendanor.video.settings.configure.listener.ConfigureResultListener;
import com.zendanor.video.settings.configure.listener.DeviceControlListener;
import com.zendanor.video.settings.configure.listener.MotionTrackListener;
import com.zendanor.video.settings.configure.listener.SettingsChangeListener;
import com.zendanor.video.settings.frame.presenter.FlipPresenter;
import com.zendanor.video.settings.frame.view.FlipView;
import com.zendanor.video.settings.hqfrs.FaceUserView;
import com.zendanor.video.settings.hqfrs.presenter.FaceUserPresenterImpl;
import com.zendanor.video.settings.presenter.SettingPresenter;
import com.zendanor.video.settings.presenter.SettingPresenterImpl;
import com.zendanor.video.settings.product.DeviceInfoActivity;
import com.zendanor.video.settings.rename.RenameView;
import com.zendanor.video.settings.rename.impl.DeviceRenamer;
import com.zendanor.video.settings.rename.impl.DeviceRenamerImpl;
import com.zendanor.video.settings.room.RoomNameSetterImpl;
import com.zendanor.video.settings.roomview.RoomNameView;
import com.zendanor.video.settings.security.SettingSecurityActivity;
import com.zendanor.video.settings.view.SettingsView;
import com.zendanor.video.util.ActivityStack;
import com.zendanor.video.util.AutoPlayStorage;
import com.zendanor.video.util.PreferenceUtil;
import com.zendanor.video.util.ToastUtil;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;
import com.huawei.smarthome.plugin.communicate.HostRemoteControlManager;
import com.kyleduo.switchbutton.SwitchButton;

import java.io.File;
import java.util.List;

/**
 * Implements seventeen view and listener interfaces so that a single object can receive the
 * results of every presenter created in initWidgets; many of those callbacks have empty bodies
 * here.
 */
public class SettingActivity
extends BaseActivity
implements SettingsView,
FaceUserView,
RenameView,
DevStatusView,
DeviceControlListener,
SettingsChangeListener,
RoomNameView,
MotionTrackListener,
ConfigureResultListener,
FlipView,
HistoryView,
FirmwareVersionView,
VolumeView,
CloudRecordListener,
GestureCallView,
TosStateUpdater,
ShutdownConfView {
    private static final String TAG = "SettingActivity";
    public static final String EXTRA_DEVICE_ID = "DEVICE_ID";
    /**
     * These hold the same values, 0 and 1, that the calibration callbacks pass as bare numbers to
     * calibrationHandler.
     */
    private static final int MSG_CALIBRATING = 0;
    private static final int MSG_CALIBRATION_FINISHED = 1;
    /**
     * Action and extra key of the broadcast sent by sendCalibratingBroadcast, which carries the
     * current calibrating flag as a boolean under EXTRA_STATUS.
     */
    public static final String CALIBRATING_ACTION = "CalibratingStatus";
    public static final String EXTRA_STATUS = "Status";
    /**
     * Created only when isGestureSupported holds at initWidgets time, so it stays null for other
     * models; setControlsEnabled checks for null before touching it.
     */
    @Nullable
    CloudControlView gestureWidget;
    @BindView(R.id.about_rl)
    RelativeLayout AboutRl;
    /**
     * Filled from the application's product name on each onResume and used as the starting text of
     * the rename dialog.
     */
    String deviceNameText;
    /**
     * Each CloudControlView groups one setting's progress spinner, switch and reload text so their
     * visibility can be switched together; all are built in initWidgets after ButterKnife has
     * bound the views.
     */
    CloudControlView ledWidget;
    CommonDialog dialog;
    CloudControlView flipWidget;
    /**
     * Last mode reported to onConfigureLoaded; while it is still null, onClickIRnight passes
     * IrNightMode.EMPTY instead.
     */
    private IrNightMode irNightValue;
    private FlipType flipType;
    /**
     * Set when a DOING calibration status arrives and cleared on COMPLETED or ERROR; onClickCruise
     * refuses to open cruise settings while it is set, and every calibration callback broadcasts
     * its value.
     */
    protected boolean calibrating;
    /**
     * Read from the intent in initData; device is the cached entry for this id and is null when
     * the cache holds none, which onResume and most click handlers check before calling
     * presenters.
     */
    String deviceId;
    @BindView(R.id.ir_night_rl)
    RelativeLayout IRnightRl;
    Device device;
    /**
     * All presenters are created in initWidgets, which onCreate runs after initData, so they are
     * null during initData and ready by onResume.
     */
    SettingPresenter devicePresenter;
    private FaceUserPresenterImpl hqfrsPresenter;
    DevStatusPresenter statusPresenter;
    LedPresenter ledPresenter;
    PtzCalibrationPresenter calibrationPresenter;
    MotionTrackPresenter motionTrackPresenter;
    private IrNightModePresenter irPresenter;
    FlipPresenter flipPresenter;
    private FirmwareVersionPresenter firmwarePresenter;
    DeviceRenamer renamePresenter;
    GestureCallPresenter gesturePresenter;
    private TermsStore sharePresenter;
    String devicePositionText;
    private SleepPlanPresenter sleepPresenter;
    RoomNameSetterImpl roomNamePresenter;
    @BindView(R.id.setting_ai_rl)
    RelativeLayout aiRl;
    @BindView(R.id.toggle_device_alarm)
    SwitchButton alarmNotifyToggle;
    @BindView(R.id.toggle_auto_play)
    SwitchButton autoSwitch;
    @BindView(R.id.velravik_setting_automatic_calibration_rl)
    RelativeLayout automaticCalibration;
    @BindView(R.id.progress_dev_automatic_calibration)
    HMLoadingAnimView automaticCalibrationProgressBar;
    CloudStatus cloudStatus;
    @BindView(R.id.call_enhance_rl)
    RelativeLayout callEnhanceRl;
    @BindView(R.id.cancel_bind_rl)
    RelativeLayout cancelBindRl;
    @BindView(R.id.cloud_rl)
    RelativeLayout cloudServiceRl;
    @BindView(R.id.toggle_cloud)
    SwitchButton cloudSwitch;
    @BindView(R.id.deny_term_service_rl)
    RelativeLayout denyServiceRl;
    @BindView(R.id.dev_net_info_rl)
    RelativeLayout devNetRl;
    @BindView(R.id.toggle_device_carema)
    SwitchButton deviceCaremaToggle;
    @BindView(R.id.dev_info_rl)
    RelativeLayout deviceInfoRl;
    @BindView(R.id.dev_init_rl)
    RelativeLayout deviceInitRl;
    @BindView(R.id.tv_name_value)
    TextView deviceName;
    @BindView(R.id.name_rl)
    RelativeLayout deviceNameRl;
    @BindView(R.id.tv_position_value)
    TextView devicePosition;
    @BindView(R.id.position_rl)
    RelativeLayout devicePositionRl;
    @BindView(R.id.progress_dev_carema)
    HMLoadingAnimView deviceProgressBar;
    @BindView(R.id.dev_carema_reload)
    TextView deviceTxtReload;
    @BindView(R.id.dev_volume_progress)
    HMLoadingAnimView deviceVolumeProgress;
    private com.garviza.video.plugin.message.widget.LoadingDialog progressDialog;
    @BindView(R.id.progress_flip)
    HMLoadingAnimView flipProgressBar;
    @BindView(R.id.dev_flip_reload)
    TextView flipReload;
    @BindView(R.id.flip_rl)
    RelativeLayout flipRl;
    @BindView(R.id.toggle_flip)
    SwitchButton flipToggle;
    @BindView(R.id.velravik_setting_gesture_rl)
    RelativeLayout gestureRl;
    @BindView(R.id.velravik_setting_gesture_stb)
    SwitchButton gesturebtn;
    @BindView(R.id.img_name)
    ImageView imageNameView;
    @BindView(R.id.img_position)
    ImageView imagePosition;
    @BindView(R.id.dev_remote_rl)
    RelativeLayout irRemoteRl;
    @BindView(R.id.led_guide_help)
    ImageView ledHelp;
    @BindView(R.id.velravik_setting_led_rl)
    RelativeLayout ledRl;
    @BindView(R.id.velravik_setting_led_stb)
    SwitchButton ledbtn;
    @BindView(R.id.ll_ai_cloud_layout_group)
    LinearLayout llAiCloudLayoutGroup;
    @BindView(R.id.ll_cancel_bind_layout_group)
    LinearLayout llCancelBindLayoutGroup;
    @BindView(R.id.local_file_rl)
    RelativeLayout localFileRl;
    @BindView(R.id.local_record_rl)
    RelativeLayout localRecordLayout;
    VolumeSettingPresenter volumePresenter;
    @BindView(R.id.velravik_setting_motion_track_rl)
    RelativeLayout motionTrackRl;
    @BindView(R.id.velravik_setting_motion_track_stb)
    SwitchButton motionTrackStb;
    @BindView(R.id.tv_titlebar_title)
    TextView msgTitle;
    @BindView(R.id.setting_my_rl)
    LinearLayout myRl;
    VolumeDialog volumeDialog;
    @BindView(R.id.notify_manange_rl)
    RelativeLayout notifyManangeRl;
    private InfoDialog callEnhanceDialog;
    @BindView(R.id.toggle_pano_picture)
    SwitchButton panoPictureToggle;
    @BindView(R.id.pip_permission_hint)
    TextView pipPermissionHint;
    @BindView(R.id.privacy_rl)
    RelativeLayout privacyRl;
    @BindView(R.id.progress_cloud)
    HMLoadingAnimView progressCloud;
    @BindView(R.id.progress_dev_gesture)
    HMLoadingAnimView progressGesture;
    @BindView(R.id.progress_dev_led)
    HMLoadingAnimView progressLED;
    @BindView(R.id.remote_manange_rl)
    RelativeLayout remoteManangeRl;
    @BindView(R.id.remove_cloud_rl)
    RelativeLayout removeCloudRl;
    @BindView(R.id.rl_camera_on_off)
    RelativeLayout rlCameraOnOff;
    @BindView(R.id.dev_volume_rl)
    RelativeLayout rlDeviceVolume;
    @BindView(R.id.dvkit_entry_rl)
    RelativeLayout rlDvkitEntry;
    @BindView(R.id.pip_permission_rl)
    RelativeLayout rlPipPermission;
    @BindView(R.id.sd_plan_manage_rl)
    RelativeLayout sdPlanManangeRl;
    @BindView(R.id.security_rl)
    RelativeLayout securitySettingRl;
    @BindView(R.id.share_manage_rl)
    RelativeLayout shareManageRl;
    @BindView(R.id.device_sleep_plan_progress)
    HMLoadingAnimView sleepPlanProgress;
    @BindView(R.id.sleep_plan_rl)
    RelativeLayout sleepPlanRl;
    @BindView(R.id.stop_cloud_rl)
    RelativeLayout stopCloudRl;
    @BindView(R.id.term_service_rl)
    RelativeLayout termServiceRl;
    @BindView(R.id.timing_cruise_rl)
    RelativeLayout timingCruiseRl;
    @BindView(R.id.tv_ai_setting)
    TextView tvAiSetting;
    @BindView(R.id.tv_battery_opt_open_status)
    TextView tvCallEnhanceState;
    @BindView(R.id.tv_cloud_value)
    TextView tvCloud;
    @BindView(R.id.reload_cloud)
    TextView tvCloudReload;
    @BindView(R.id.dev_volume_text)
    TextView tvDeviceVolume;
    @BindView(R.id.dev_volume_reload)
    TextView tvDeviceVolumeReload;
    @BindView(R.id.tv_ir_value)
    TextView tvIRvalue;
    @BindView(R.id.tv_overlay_open_status)
    TextView tvOverlayPermissionState;
    @BindView(R.id.device_sleep_plan_reload)
    TextView tvSleepPlanReload;
    @BindView(R.id.device_sleep_plan_status)
    TextView tvSleepPlanStatus;
    @BindView(R.id.txt_cruise_desc)
    TextView txtCruiseDesc;
    @BindView(R.id.dev_carema_gesture)
    TextView txtGestureReload;
    @BindView(R.id.dev_carema_led)
    TextView txtLedReload;
    CloudControlView cloudWidget;
    @BindView(R.id.voice_help_rl)
    RelativeLayout voiceHelp;
    HistoryPresenter historyPresenter;
    CvrPresenter cloudSdPresenter;
    CloudControlView cameraWidget;
    VisibilityViews sleepWidget;
    private int deviceState = 0;
    private boolean autoPlayFailed = false;
    /**
     * Each flag is raised by an error callback just before it sets the matching switch back to its
     * previous state, so the flag is already true while that reverting change is applied.
     */
    boolean gestureFailed = false;
    boolean cloudFailed = false;
    boolean cameraFailed = false;
    boolean ledFailed = false;
    boolean motionFailed = false;
    /**
     * Bound to the main looper and given this activity. While calibration is DOING it receives
     * message 0 after 5000 ms, and when calibration completes or fails it receives message 1
     * straight away.
     */
    private final Handler calibrationHandler = new PollHandler(this, Looper.getMainLooper());
    /**
     * Both start at 100 until the device reports its volume. previousVolume is what
     * onVolumeError restores.
     */
    int previousVolume = 100;
    int volume = 100;
    /**
     * Set by onVolumeLoaded and cleared by onVolumeChanged; onClickDeviceVolume opens no dialog
     * while it is false, so the dialog never starts from the default volume of 100.
     */
    private boolean volumeLoaded = false;

    /**
     * Opens the screen with startActivityForResult under request code 1066, so the caller receives
     * the RESULT_OK that onClickIrRemote sets; initData reads the id back under the same
     * "device_id" key.
     */
    public static void start(Activity activity, String deviceId) {
        Intent intent = new Intent(activity, SettingActivity.class);
        intent.putExtra("device_id", deviceId);
        activity.startActivityForResult(intent, 1066);
    }

    /**
     * Decides whether the call-enhance row is shown and what status text it has. The standalone
     * flavor returns without touching the row at all.
     */
    private void checkCallEnhanceView() {
        if (VelravikApplication.isStandaloneFlavor()) {
            return;
        }
        // The row appears only on API 23 or later, for a cached device that is not shared, and
        // only when PropertyUtil reports a non-empty UI version; every other case falls through
        // and hides the row.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (this.device != null) && !DeviceHelper.isShareDevice(this.device)) {
            String uiVersion = PropertyUtil.getEmuiVersion(this);
            PowerManager pm = (PowerManager)getSystemService("power");
            // True when this package is exempt from battery optimization, which the status text
            // reports as opened.
            boolean hasIgnored = pm.isIgnoringBatteryOptimizations(getPackageName());
            LogUtil.d(TAG, "checkCallEnhanceViewVisibility hasIgnored = " + hasIgnored);
            if (!TextUtils.isEmpty(uiVersion)) {
                LogUtil.d(TAG, "checkCallEnhanceViewVisibility Emotion UI version = " + uiVersion);
                this.callEnhanceRl.setVisibility(View.VISIBLE);
                if (hasIgnored) {
                    this.tvCallEnhanceState.setText(R.string.status_opened);
                } else {
                    this.tvCallEnhanceState.setText(R.string.status_not_open);
                }
                return;
            }
        }
        // Reached whenever any condition above fails, including a null device or an empty UI
        // version string.
        LogUtil.d(TAG, "checkCallEnhanceViewVisibility false build int = " + Build.VERSION.SDK_INT);
        this.callEnhanceRl.setVisibility(View.GONE);
    }


    /**
     * Overlay permission only exists as a runtime setting from API 23 on, so older systems hide
     * the row. This runs once from initData, so the status text shows the permission as it was
     * when the screen was created.
     */
    private void checkPipPermissionView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean hasOverlayPermission = Settings.canDrawOverlays(this);
            if (hasOverlayPermission) {
                this.tvOverlayPermissionState.setText(R.string.status_opened);
            } else {
                this.tvOverlayPermissionState.setText(R.string.status_not_open);
            }
            this.rlPipPermission.setVisibility(View.VISIBLE);
            // The hint text is formatted with the application's display name.
            this.pipPermissionHint.setText(this.getString(R.string.smarthome_pip_permission_tip, VelravikApplication.get().getAppName()));
        } else {
            this.rlPipPermission.setVisibility(View.GONE);
        }
    }


    /**
     * Shows or hides the feature rows that depend on both control rights and the device's current
     * ROM version. Only initData calls it, and only with a non-null device.
     */
    private void checkDeviceFeatureVisibility() {
        boolean supportControl;
        LogUtil.d(TAG, "checkVolumeDvkitCompat device = " + this.device.getProductCode());
        RomCheckEntity romInfo = this.device.getRomInfo();
        // Without ROM info nothing below runs, so every row keeps the visibility it already had,
        // including the model-specific hides at the end.
        if (romInfo == null) {
            return;
        }
        // In the smart-home flavor, control means the device is an owned device rather than a
        // shared one; in other flavors it follows the application's private-permission flag.
        // initData, onClickName and onClickPosition use the same rule.
        supportControl = VelravikApplication.isSmartHomeFlavor() ? this.device != null && !DeviceHelper.isShareDevice(this.device) : VelravikApplication.get().isPrivatePermission();
        if (supportControl && DeviceFeatureCompat.isDvKitSettingCompat(this.device, romInfo.deviceRomCurVer)) {
            this.rlDvkitEntry.setVisibility(View.VISIBLE);
        } else {
            this.rlDvkitEntry.setVisibility(View.GONE);
        }
        if (supportControl && DeviceFeatureCompat.isVolumeSettingCompat(this.device, romInfo.deviceRomCurVer)) {
            this.rlDeviceVolume.setVisibility(View.VISIBLE);
        } else {
            this.rlDeviceVolume.setVisibility(View.GONE);
        }
        if (supportControl && DeviceFeatureCompat.isPlanOffDeviceCompat(this.device, romInfo.deviceRomCurVer)) {
            this.sleepPlanRl.setVisibility(View.VISIBLE);
        } else {
            this.sleepPlanRl.setVisibility(View.GONE);
        }
        // Share management needs control rights, a compatible ROM and the smart-home flavor; any
        // other combination hides it.
        if (supportControl && DeviceFeatureCompat.isShareManagerCompat(this.device, romInfo.deviceRomCurVer)) {
            if (VelravikApplication.isSmartHomeFlavor()) {
                this.shareManageRl.setVisibility(View.VISIBLE);
            } else {
                this.shareManageRl.setVisibility(View.GONE);
            }
        } else {
            this.shareManageRl.setVisibility(View.GONE);
        }
        if (supportControl && DeviceFeatureCompat.isLocalVideoManagerCompat(this.device, romInfo.deviceRomCurVer)) {
            this.localRecordLayout.setVisibility(View.VISIBLE);
        } else {
            this.localRecordLayout.setVisibility(View.GONE);
        }
        // These model checks can hide rows that earlier checks showed, for example call enhance
        // after checkCallEnhanceView made it visible.
        if (DeviceModel.isRq3lModel()) {
            this.voiceHelp.setVisibility(View.GONE);
            Log.d(TAG, "isRQ3L, voiceHelp hide");
        }
        if (DeviceModel.isDz01Model()) {
            this.callEnhanceRl.setVisibility(View.GONE);
            Log.d(TAG, "isDZ01, hide call enhance");
        }
    }


    /**
     * Builds the per-device folder under the application's files directory from the gallery id and
     * passes its path to onLocalFilesDir. Nothing happens when the application has no local file
     * model.
     */
    final void refreshLocalRecordPath() {
        DeviceGalleryId deviceGalleryId = VelravikApplication.get().getLocalFileModel();
        if (deviceGalleryId != null) {
            String devicePath = FilePathUtil.getDeviceFilesDir(VelravikApplication.get().getApplicationContext(), deviceGalleryId.getGalleryId()).getPath();
            this.onLocalFilesDir(devicePath);
        }
    }

    /**
     * Gesture support depends only on the device model, so the result is the same at initWidgets,
     * onResume and every later call.
     */
    private boolean isGestureSupported() {
        return DeviceModel.isStandardModel();
    }

    /**
     * Wraps the bound views into widget groups and creates every presenter. It must run after
     * ButterKnife.bind, since each widget is built from bound views, and before onResume, which
     * calls these presenters and widgets.
     */
    private void initWidgets() {
        this.cloudWidget = new CloudControlView(this.progressCloud, this.cloudSwitch, this.tvCloudReload);
        this.sleepWidget = new VisibilityViews(this.sleepPlanProgress, this.tvSleepPlanStatus, this.tvSleepPlanReload);
        this.cameraWidget = new CloudControlView(this.deviceProgressBar, this.deviceCaremaToggle, this.deviceTxtReload);
        this.ledWidget = new CloudControlView(this.progressLED, this.ledbtn, this.txtLedReload);
        this.flipWidget = new CloudControlView(this.flipProgressBar, this.flipToggle, this.flipReload);
        // The gesture widget and presenter are created together, and onResume checks the same
        // condition before calling fetchMode.
        if (this.isGestureSupported()) {
            this.gestureWidget = new CloudControlView(this.progressGesture, this.gesturebtn, this.txtGestureReload);
            this.gesturePresenter = new GestureCallPresenterImpl(this);
        }
        this.historyPresenter = new HistoryPresenter(this);
        this.cloudSdPresenter = new CvrInfoPresenter(this);
        this.ledPresenter = new LedPresenter(this);
        this.calibrationPresenter = new PtzCalibrationPresenter(this);
        this.irPresenter = new IrNightModePresenter(this);
        this.renamePresenter = new DeviceRenamerImpl(this);
        this.roomNamePresenter = new RoomNameSetterImpl(this);
        this.motionTrackPresenter = new MotionTrackPresenter(this);
        this.flipPresenter = new FlipPresenter(this);
        this.devicePresenter = this.provideWithParams(SettingPresenterImpl.class, this);
        this.hqfrsPresenter = new FaceUserPresenterImpl(this);
        this.statusPresenter = new DevStatusPresenterImpl(this);
        this.firmwarePresenter = new FirmwareVersionPresenter(this);
        this.volumePresenter = new VolumeSettingPresenter(this);
        this.sharePresenter = new TosPresenterImpl(this);
        this.sleepPresenter = new SleepPlanPresenter(this);
    }

    /**
     * Loads the device and decides the screen's static layout: title, plugin version, delete row,
     * calibration row and the rows hidden by flavor or permission. It runs before initWidgets, so
     * it only touches bound views and never the presenters.
     */
    private void initData() {
        // The id can be absent from the intent; the cache lookup then yields no device, and the
        // null checks elsewhere take over.
        this.deviceId = this.getIntent().getStringExtra("device_id");
        this.device = DeviceCache.getInstance().getDevice(this.deviceId);
        this.msgTitle.setText(R.string.set);
        TextView versionTv = (TextView)this.findViewById(R.id.plugin_version);
        versionTv.setText(this.getString(R.string.plugin_version_template, VelravikApplication.get().getPluginConfigInfo().getVersionName()));
        if (!TextUtils.isEmpty(VelravikApplication.get().getRole())) {
            // Members whose role is "family" do not see the delete row; 8 and 0 are View.GONE and
            // View.VISIBLE.
            this.cancelBindRl.setVisibility(VelravikApplication.get().getRole().equals("family") ? 8 : 0);
        }
        // PTZ calibration is offered only when a cached device says it supports it; without a
        // device the row is hidden.
        if (this.device != null ? this.device.isSupportPtzCalib() : false) {
            this.automaticCalibration.setVisibility(View.VISIBLE);
        } else {
            this.automaticCalibration.setVisibility(View.GONE);
        }
        // Without control rights, every editing and account row is hidden, including the edit
        // arrows next to the name and position.
        boolean eVisible = VelravikApplication.isSmartHomeFlavor() ? this.device != null && !DeviceHelper.isShareDevice(this.device) : VelravikApplication.get().isPrivatePermission();
        if (!eVisible) {
            this.timingCruiseRl.setVisibility(View.GONE);
            this.aiRl.setVisibility(View.GONE);
            this.IRnightRl.setVisibility(View.GONE);
            this.flipRl.setVisibility(View.GONE);
            this.cloudServiceRl.setVisibility(View.GONE);
            this.stopCloudRl.setVisibility(View.GONE);
            this.removeCloudRl.setVisibility(View.GONE);
            this.deviceInitRl.setVisibility(View.GONE);
            this.findViewById(R.id.term_service_rl_line).setVisibility(View.GONE);
            this.cancelBindRl.setVisibility(View.GONE);
            this.denyServiceRl.setVisibility(View.GONE);
            this.imageNameView.setVisibility(View.GONE);
            this.imagePosition.setVisibility(View.GONE);
            this.gestureRl.setVisibility(View.GONE);
            this.shareManageRl.setVisibility(View.GONE);
            this.llAiCloudLayoutGroup.setVisibility(View.GONE);
            this.llCancelBindLayoutGroup.setVisibility(View.GONE);
        }
        if (VelravikApplication.isSmartHomeFlavor()) {
            SmarthomeManager2.getInstance(VelravikApplication.get().getClientKey()).voiceConrol(new VoiceHelpCallback(this), false);
            // The stored auto-play state is applied before SettingToggleListener is attached
            // below, so restoring it is not taken as a user change.
            this.autoSwitch.setChecked(AutoPlayStorage.getAutoPlay(this.deviceId));
        } else {
            // Other flavors hide the rows that depend on the smart-home host, whatever the control
            // rights.
            this.findViewById(R.id.dvkit_entry_rl).setVisibility(View.GONE);
            this.findViewById(R.id.call_enhance_rl).setVisibility(View.GONE);
            this.findViewById(R.id.voice_help_rl).setVisibility(View.GONE);
            this.findViewById(R.id.share_manage_rl).setVisibility(View.GONE);
            this.findViewById(R.id.auto_play_layout).setVisibility(View.GONE);
            this.findViewById(R.id.term_service_rl).setVisibility(View.GONE);
            this.findViewById(R.id.deny_term_service_rl).setVisibility(View.GONE);
            this.findViewById(R.id.privacy_rl).setVisibility(View.GONE);
            this.findViewById(R.id.about_rl).setVisibility(View.GONE);
            // The divider above the version row is hidden only when the rows around it were hidden
            // above as well.
            if (!eVisible) {
                this.findViewById(R.id.version_rl_line).setVisibility(View.GONE);
            }
        }
        // Attached only after any stored state has been applied to the switch, so later changes
        // come from the user.
        this.autoSwitch.setOnCheckedChangeListener(new SettingToggleListener(this));
        this.checkCallEnhanceView();
        this.checkPipPermissionView();
        // checkDeviceFeatureVisibility reads the device without a null check of its own, so it is
        // guarded here.
        if (this.device != null) {
            this.checkDeviceFeatureVisibility();
        }
    }


    /**
     * Opens the system list of battery optimization exemptions; below API 23 the call does
     * nothing.
     */
    final void openBatteryOptimizationSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
            // Starting the intent throws when no activity handles it; the error is logged and the
            // screen stays as it is.
            try {
                this.startActivity(intent);
            }
            catch (Exception e) {
                LogUtil.s(TAG, "onClickCallEnhance startActivity e = " + e.getMessage());
            }
        }
    }


    /**
     * Shows a picker of rooms, preselected with the current region code. When either the region
     * code or the room list is missing, a toast is shown and no dialog opens.
     */
    private void showDevicePositionWindow() {
        PositionDialog positionDialog = PositionDialog.create(this);
        positionDialog.setTitle(this.getResources().getString(R.string.position));
        if (VelravikApplication.get().getRegionCode() == null || VelravikApplication.get().getRoomNameList() == null) {
            ToastUtil.showShortResource(this, R.string.setting_room_list_null);
            Log.save(TAG, "showDevicePositionWindow, room or room list is null");
            return;
        }
        positionDialog.setCurrentPosition(VelravikApplication.get().getRegionCode());
        positionDialog.setPositions(VelravikApplication.get().getRoomNameList());
        positionDialog.show();
        // The listener is attached after show, and the selection result comes back through
        // onRenameSucceeded or onRenameFailed.
        positionDialog.setListener(new DevicePositionDialogListener(this));
    }

    /**
     * Opens a text input prefilled with deviceNameText, which onResume sets; the listener receives
     * the new name, and the rename result returns through onRenameSuccess or onRenameFailed.
     */
    private void showDeviceNameDialog() {
        EditDialog editDialog = EditDialog.create(this);
        editDialog.setTitle(this.getResources().getString(R.string.device_setting_naming));
        editDialog.showInput(80, this.deviceNameText);
        editDialog.show();
        editDialog.setListener(new DeviceNameDialogListener(this));
    }

    /**
     * Handles camera on/off errors. Messages containing "get=" are read failures and put the
     * camera widget into state 2, the state used for failures and missing devices. Other messages
     * are failed writes: the switch is set back and a toast is shown. errorMsg must not be null,
     * since contains is called on it.
     */
    @Override
    public void showError(String errorMsg) {
        if (!errorMsg.contains("get=")) {
            this.cameraFailed = true;
            this.deviceCaremaToggle.setChecked(!this.deviceCaremaToggle.isChecked());
            // A message containing "3001" gets the net_time_out_failed toast; any other write
            // failure gets the generic set_status_failed toast.
            if (errorMsg.contains("3001")) {
                ToastUtil.showShortMessage(this, this.getResources().getString(R.string.net_time_out_failed));
            } else {
                ToastUtil.showShortMessage(this, this.getResources().getString(R.string.set_status_failed));
            }
        } else {
            this.cameraWidget.setVisibilityState(this.cameraWidget, 2);
        }
    }

    /**
     * Presenter results may arrive off the main thread; runOnUiThread runs the task at once on the
     * main thread and posts it from any other thread.
     */
    @Override
    public void onRemoveCloudSuccess() {
        this.runOnUiThread(new RemoveCloudSuccessTask(this));
    }

    /**
     * progressDialog is only created by showCleaningDialog, so this is a no-op until that has run.
     */
    public void dismissProgressDialog() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * The version string is not read; any reported version just reveals the network info row.
     */
    @Override
    public void showCurrentVersion(String netInfoResponse) {
        this.devNetRl.setVisibility(View.VISIBLE);
    }

    /**
     * Reattaches the gesture switch listener after showMode or showUpdatedMode has set the switch
     * with it removed.
     */
    public void bindGestureListener() {
        this.gesturebtn.setOnCheckedChangeListener(new SwitchCheckedChangeListener(this));
    }

    public void bindLedListener() {
        this.ledbtn.setOnCheckedChangeListener(new SwitchCheckedListener(this));
    }

    /**
     * Creates a new dialog each time and keeps it in progressDialog, replacing any earlier
     * reference, so dismissProgressDialog closes only the latest one.
     */
    public void showCleaningDialog() {
        this.progressDialog = com.garviza.video.plugin.message.widget.LoadingDialog.create(this);
        this.progressDialog.setMessage(this.getResources().getString(R.string.cleaning_record));
        this.progressDialog.show();
    }

    /**
     * Same write-failure handling as showError, but for the motion-track switch, and without a
     * "get=" branch, so every error reverts the switch.
     */
    @Override
    public void onTrackError(String errorMsg) {
        this.motionFailed = true;
        this.motionTrackStb.setChecked(!this.motionTrackStb.isChecked());
        if (errorMsg.contains("3001")) {
            ToastUtil.showShortMessage(this, this.getResources().getString(R.string.net_time_out_failed));
        } else {
            ToastUtil.showShortMessage(this, this.getResources().getString(R.string.set_status_failed));
        }
    }

    /**
     * Hands the new name to SetDeviceNameRunnable on the main thread.
     */
    @Override
    public void onRenameSuccess(String message) {
        this.runOnUiThread(new SetDeviceNameRunnable(this, message));
    }

    /**
     * Follows the showError pattern for the gesture switch. The "get=" branch assumes
     * gestureWidget exists, which holds only for models where isGestureSupported is true.
     */
    public void onGestureError(String errorMsg) {
        if (!errorMsg.contains("get=")) {
            this.gestureFailed = true;
            this.gesturebtn.setChecked(!this.gesturebtn.isChecked());
            if (errorMsg.contains("3001")) {
                ToastUtil.showShortMessage(this, this.getResources().getString(R.string.net_time_out_failed));
            } else {
                ToastUtil.showShortMessage(this, this.getResources().getString(R.string.set_status_failed));
            }
        } else {
            this.gestureWidget.setVisibilityState(this.gestureWidget, 2);
        }
    }

    /**
     * Reads from the same private "Velravik" preferences file that saveIntPreference writes; a key
     * that was never stored reads as 0.
     */
    public int getIntPreference(String key) {
        SharedPreferences sharedPreferences = this.getSharedPreferences("Velravik", MODE_PRIVATE);
        return sharedPreferences.getInt(key, 0);
    }

    /**
     * new Handler() binds to the calling thread's looper, so this must run on a thread with a
     * looper; DeleteFailRunnable runs after 6000 ms.
     */
    @Override
    public void showEmpty() {
        new Handler().postDelayed(new DeleteFailRunnable(this), 6000L);
    }

    /**
     * Sets the cloud switch back to its state before the failed close and reports the failure.
     */
    @Override
    public void onCloseCloudFailed() {
        this.cloudFailed = true;
        this.cloudSwitch.setChecked(!this.cloudSwitch.isChecked());
        ToastUtil.showShortResource(this, R.string.close_cloud_failed);
    }

    /**
     * Binds to the host's remote control service again, with the same CommunicateCallback used by
     * onCreate.
     */
    @Override
    public void onAuthFailed() {
        HostRemoteControlManager.getInstance().bindRemoteService(this, new CommunicateCallback(this));
    }

    /**
     * Closes the cleaning dialog first so that the failure dialog is not hidden behind it; this
     * dialog hides its buttons and only shows the "know" text.
     */
    @Override
    public void showRemoveCloudError() {
        this.dismissProgressDialog();
        this.dialog = CommonDialog.create(this).setButtonsVisible(false).setListener(new DismissDialogListener(this));
        this.dialog.setTitleRes(R.string.remove_cloud_fail);
        this.dialog.setOkText(R.string.know);
        this.dialog.show();
    }

    /**
     * Shared-flag sessions go straight to the AI settings, with DZ01 models using the house-guard
     * screen; otherwise the AI protocol screen opens first.
     */
    @OnClick(value={R.id.setting_ai_rl})
    void onClickAI() {
        if (VelravikApplication.get().isSharedFlag()) {
            if (DeviceModel.isDz01Model()) {
                HouseGuardSettingActivity.start(this, this.deviceId);
            } else {
                SettingAIActivity.start(this, this.deviceId);
            }
        } else {
            // Face recognition support is false unless the device and its ROM info are both
            // present and the ROM version passes the compatibility check.
            boolean isSupportFaceRecognition = false;
            if (this.device != null && this.device.getRomInfo() != null) {
                isSupportFaceRecognition = DeviceFeatureCompat.isFaceDetectionCompat(this.device, this.device.getRomInfo().deviceRomCurVer);
            }
            AIprotocolActivity.start(this, this.deviceId, isSupportFaceRecognition);
        }
    }

    @OnClick(value={R.id.about_rl})
    void onClickAbout() {
        AboutUsActivity.start(this);
    }

    /**
     * The row stays disabled until a COMPLETED or ERROR calibration status enables it again.
     */
    @OnClick(value={R.id.velravik_setting_automatic_calibration_rl})
    void onClickAutomaticCalibration() {
        this.calibrationPresenter.startCalibration(this.deviceId);
        this.automaticCalibration.setEnabled(false);
    }

    @OnClick(value={R.id.img_titlebar_left})
    public void onClickBack() {
        this.onBackPressed();
    }

    /**
     * Any earlier dialog is dismissed before a new one is created, so repeated taps never stack
     * dialogs; ConfirmDialogListener handles the "go setting" action.
     */
    @OnClick(value={R.id.call_enhance_rl})
    void onClickCallEnhance() {
        if (this.callEnhanceDialog != null) {
            this.callEnhanceDialog.dismiss();
        }
        this.callEnhanceDialog = InfoDialog.create(this).setTitleRes(R.string.setting_voip_call_enhance).setOkText(R.string.go_setting).setListener(new ConfirmDialogListener(this));
        this.callEnhanceDialog.show();
    }

    /**
     * Does nothing outside the smart-home flavor; VmallCallback receives the result of opening the
     * product page.
     */
    @OnClick(value={R.id.camera_decorate_rl})
    void onClickCameraDecorate() {
        if (VelravikApplication.isSmartHomeFlavor()) {
            SmarthomeManager2.getInstance(VelravikApplication.get().getClientKey()).openVmall("https://m.vmall.com/product/10086401941487.html", new VmallCallback(this));
        }
    }

    /**
     * The service type comes from the first product type in the device's list, so the device must
     * report at least one; without a cached device the tap does nothing.
     */
    @OnClick(value={R.id.cloud_rl})
    public void onClickCloud() {
        if (this.device != null) {
            OrderDetailWebViewActivity.launchWithDevice(this, this.deviceId, DeviceHelper.getServiceType((ProductType)this.device.getProductTypes().get(0)), this.device.getAlias(), ProductTypeMapper.getProductTypes(this.device.getDeviceType()), false, 0);
        }
    }

    /**
     * Cruise settings stay closed while calibration runs, and a toast explains why.
     */
    @OnClick(value={R.id.timing_cruise_rl})
    void onClickCruise() {
        if (this.calibrating) {
            ToastUtil.showShortResource(this, R.string.setting_pan_tilt_calibrating_calibrating);
        } else {
            TimingCruiseActivity.start(this, this.deviceId);
        }
    }

    /**
     * Only shows a confirmation; CloudDialogListener gets the dialog and handles the delete.
     */
    @OnClick(value={R.id.cancel_bind_rl})
    void onClickDelete() {
        PermissionSettingDialog permissionDialog = new PermissionSettingDialog(this);
        permissionDialog.setTitle(this.getResources().getString(R.string.delete_device));
        permissionDialog.setMessage(this.getResources().getString(R.string.unbind_carema_dialog_desc));
        permissionDialog.setOkButton(this.getResources().getString(R.string.delete), this.getResources().getColor(R.color.hm_delete));
        permissionDialog.setCallback(new CloudDialogListener(this, permissionDialog));
        permissionDialog.show();
    }

    /**
     * The reset confirmation is kept in the shared dialog field, replacing any earlier dialog
     * reference.
     */
    @OnClick(value={R.id.deny_term_service_rl})
    void onClickDenyService() {
        this.dialog = CommonDialog.create(this).setTitleRes(R.string.deny_term_of_service_tip).setListener(new ResetDeviceDialogListener(this));
        this.dialog.show();
    }

    @OnClick(value={R.id.dev_info_rl})
    void onClickDevInfo() {
        DeviceInfoActivity.start(this, this.deviceId);
    }

    /**
     * Any open volume dialog is dismissed even when no volume has loaded yet, and only then does
     * volumeLoaded decide whether a new one opens.
     */
    @OnClick(value={R.id.dev_volume_rl})
    void onClickDeviceVolume() {
        if (this.volumeDialog != null) {
            this.volumeDialog.dismiss();
        }
        if (!this.volumeLoaded) {
            return;
        }
        // The dialog starts at the last loaded volume, and VolumeLevelListener receives the level
        // the user picks.
        this.volumeDialog = VolumeDialog.show(this, this.getString(R.string.device_volume)).setVolume(this.volume).setListener(new VolumeLevelListener(this));
        this.volumeDialog.show();
    }

    @OnClick(value={R.id.dvkit_entry_rl})
    void onClickDvKit() {
        DeviceDvKitManageActivity.start(this, this.deviceId);
    }

    /**
     * Starts a new gesture read and shows the loading state (0) until showMode or onGestureError
     * answers.
     */
    @OnClick(value={R.id.dev_carema_gesture})
    void onClickGestureReload() {
        if (this.device != null) {
            this.gesturePresenter.fetchMode(this.deviceId);
            this.gestureWidget.setVisibilityState(this.gestureWidget, 0);
        }
    }

    @OnClick(value={R.id.dev_guide_rl})
    void onClickGuide() {
        UserGuideActivity.start(this, this.deviceId);
    }

    @OnClick(value={R.id.histoy_rl})
    void onClickHistory() {
        HistoryActivity.launch(this, this.deviceId);
    }

    /**
     * Passes the current mode as an int so the night mode screen starts from it.
     */
    @OnClick(value={R.id.ir_night_rl})
    void onClickIRnight() {
        if (this.irNightValue != null) {
            IRNightActivity.start(this, this.deviceId, this.irNightValue.intVal());
        } else {
            IRNightActivity.start(this, this.deviceId, IrNightMode.EMPTY.intVal());
        }
    }

    @OnClick(value={R.id.dev_init_rl})
    void onClickInit() {
        InitDeviceActivity.start(this, this.deviceId);
    }

    @OnClick(value={R.id.dev_remote_rl})
    void onClickIrRemote() {
        // Returned to the caller that opened this screen through start.
        this.setResult(RESULT_OK);
        this.finish();
    }

    @OnClick(value={R.id.local_file_rl})
    void onClickLocalFile() {
        FileExplore.start(this);
    }

    @OnClick(value={R.id.local_record_rl})
    void onClickLockRecord() {
        LocalRecordManageActivityDZ01.start(this, this.deviceId);
    }

    /**
     * Renaming is allowed under the same control rule as checkDeviceFeatureVisibility; without it
     * the tap does nothing.
     */
    @OnClick(value={R.id.name_rl})
    void onClickName() {
        boolean isEditEnabled = VelravikApplication.isSmartHomeFlavor() ? this.device != null && !DeviceHelper.isShareDevice(this.device) : VelravikApplication.get().isPrivatePermission();
        if (isEditEnabled) {
            this.showDeviceNameDialog();
        }
    }

    @OnClick(value={R.id.dev_net_info_rl})
    void onClickNetInfo() {
        NetInfoActivity.start(this, this.deviceId);
    }

    @OnClick(value={R.id.notify_manange_rl})
    void onClickNotify() {
        SafeGuardPlanActivity.start(this, this.deviceId, 1);
    }

    /**
     * The "package:" URI opens the overlay setting for this application only; failures to start it
     * are logged and ignored.
     */
    @OnClick(value={R.id.pip_permission_rl})
    void onClickPipPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
            Uri uri = Uri.parse("package:" + VelravikApplication.get().getPackageName());
            intent.setData(uri);
            try {
                this.startActivity(intent);
            }
            catch (Exception e) {
                LogUtil.s(TAG, "onClickPipPermission startActivity e = " + e.getMessage());
            }
        }
    }

    /**
     * Same control rule as onClickName, here for the room picker.
     */
    @OnClick(value={R.id.position_rl})
    void onClickPosition() {
        boolean isEditEnabled = VelravikApplication.isSmartHomeFlavor() ? this.device != null && !DeviceHelper.isShareDevice(this.device) : VelravikApplication.get().isPrivatePermission();
        if (isEditEnabled) {
            this.showDevicePositionWindow();
        }
    }

    @OnClick(value={R.id.privacy_rl})
    void onClickPrivacy() {
        PrivacyActivity.start(this);
    }

    /**
     * ClearRecordDialogListener handles the confirmation; removal then reports through
     * onRemoveCloudSuccess or showRemoveCloudError.
     */
    @OnClick(value={R.id.remove_cloud_rl})
    void onClickRemoveCloud() {
        this.dialog = CommonDialog.create(this).setListener(new ClearRecordDialogListener(this));
        this.dialog.setTitleRes(R.string.remove_cloud_tip2);
        this.dialog.show();
    }

    @OnClick(value={R.id.sd_plan_manage_rl})
    void onClickSD() {
        SdManageActivity.start(this, this.deviceId);
    }

    @OnClick(value={R.id.security_rl})
    void onClickSecurity() {
        SettingSecurityActivity.start(this, this.deviceId);
    }

    @OnClick(value={R.id.share_manage_rl})
    void onClickShareManage() {
        ShareManageActivity.launch(this, this.deviceId);
    }

    @OnClick(value={R.id.term_service_rl})
    void onClickTermService() {
        TermServiceActivity.start(this);
    }

    /**
     * Calls voiceConrol with true, while initData calls it with false at startup.
     */
    @OnClick(value={R.id.voice_help_rl})
    void onClickVoice() {
        if (VelravikApplication.isSmartHomeFlavor()) {
            SmarthomeManager2.getInstance(VelravikApplication.get().getClientKey()).voiceConrol(new EmptyCallback(this), true);
        }
    }

    @OnClick(value={R.id.dev_volume_reload})
    void onClickVolumeReload() {
        // The spinner replaces both the value and the reload text until onVolumeLoaded or
        // onVolumeChanged arrives.
        if (this.volumePresenter != null) {
            this.deviceVolumeProgress.setVisibility(View.VISIBLE);
            this.tvDeviceVolumeReload.setVisibility(View.GONE);
            this.tvDeviceVolume.setVisibility(View.GONE);
            // This is the same presenter call onResume uses to read the volume.
            this.volumePresenter.onVolumeSet(this.deviceId, 1);
        }
    }

    /**
     * Order matters: views are bound before initData touches them, and initData runs before
     * initWidgets, which builds the presenters that onResume then uses.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_setting_c314);
        ButterKnife.bind(this);
        this.initData();
        this.initWidgets();
        // In the smart-home flavor the position row is always shown, and the activity binds to the
        // host service under this plugin's package name.
        if (VelravikApplication.isSmartHomeFlavor()) {
            this.devicePositionRl.setVisibility(View.VISIBLE);
            SmarthomeManager2.getInstance(VelravikApplication.get().getClientKey()).bindService(this, "com.garviza.video.plugin", new CommunicateCallback(this));
        }
    }

    /**
     * The flip failure is recognized only by exact equality with the localized set_flip_fail
     * string and marks the flip widget FAILED. Every other message is handled the same way as
     * showError, for the camera switch.
     */
    @Override
    public void onError(String errorMsg) {
        if (BaseApplication.instance.getString(R.string.set_flip_fail).equals(errorMsg)) {
            this.flipWidget.setState(StatusViews.ViewState.FAILED);
        } else if (!errorMsg.contains("get=")) {
            this.cameraFailed = true;
            this.deviceCaremaToggle.setChecked(!this.deviceCaremaToggle.isChecked());
            if (errorMsg.contains("3001")) {
                ToastUtil.showShortMessage(this, this.getResources().getString(R.string.net_time_out_failed));
            } else {
                ToastUtil.showShortMessage(this, this.getResources().getString(R.string.set_status_failed));
            }
        } else {
            this.cameraWidget.setVisibilityState(this.cameraWidget, 2);
        }
    }

    /**
     * Sets the newly created loading dialog to ignore outside touches through
     * LoadingDialog.getCurrent, which dismissLoading also uses to find it.
     */
    @Override
    public void onLoading() {
        LoadingDialog.createLoading(this).show();
        LoadingDialog.getCurrent().setCanceledOnTouchOutside(false);
    }

    /**
     * Runs on every return to the screen, so every setting is read again after a child screen
     * closes. Without a device, the widgets are put into their failed state (2) and nothing is
     * requested.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (this.device != null) {
            // An offline device gets its controls disabled and dimmed to half alpha. An online
            // device only gets the camera and init rows enabled again here; the other controls
            // wait for the device status result to reach onDevStatusLoaded.
            if (OnlineType.OFFLINE.equals(this.device.getOnlineType())) {
                Log.w(TAG, "device offline");
                this.setControlsEnabled(1);
                this.rlCameraOnOff.setAlpha(0.5f);
                this.cameraWidget.setEnabled(false);
                this.deviceInitRl.setAlpha(0.5f);
                this.deviceInitRl.setEnabled(false);
            } else {
                this.rlCameraOnOff.setAlpha(1.0f);
                this.cameraWidget.setEnabled(true);
                this.deviceInitRl.setAlpha(1.0f);
                this.deviceInitRl.setEnabled(true);
            }
            // Each request answers through a different callback of this activity, such as setLevel
            // for the LED, onDevStatusLoaded for the camera, showFlip, onVolumeLoaded,
            // showShutdownConf and onDeviceCVRInfo.
            this.ledPresenter.loadLedStatus(this.deviceId);
            this.devicePresenter.getAlarm(this.deviceId, 1);
            this.statusPresenter.getDevStatus(this.deviceId);
            // Name and position come from the application's values rather than from the device
            // entry, and they overwrite any text set by an earlier rename callback.
            this.deviceNameText = VelravikApplication.get().getProductName();
            this.devicePositionText = VelravikApplication.get().getRegionCode();
            this.deviceName.setText(VelravikApplication.get().getProductName());
            this.devicePosition.setText(VelravikApplication.get().getRegionCode());
            this.irPresenter.loadNightMode(this.deviceId);
            this.flipPresenter.getFlip(this.device);
            this.firmwarePresenter.fetchCurrentVersion(this.deviceId);
            this.volumePresenter.onVolumeSet(this.deviceId, 1);
            this.sleepPresenter.getSleepPlan(this.deviceId, 1);
            if (this.isGestureSupported()) {
                this.gesturePresenter.fetchMode(this.deviceId);
            }
            this.cloudSdPresenter.loadCvrInfo(this.deviceId);
            this.cloudSdPresenter.checkCvrPaused(this.deviceId, 1);
        } else {
            this.cameraWidget.setVisibilityState(this.cameraWidget, 2);
            this.ledWidget.setVisibilityState(this.ledWidget, 2);
            this.cloudWidget.setVisibilityState(this.cloudWidget, 2);
            this.flipWidget.setVisibilityState(this.flipWidget, 2);
            this.sleepWidget.setVisibilityState(this.sleepWidget, 2);
            if (this.isGestureSupported()) {
                this.gestureWidget.setVisibilityState(this.gestureWidget, 2);
            }
        }
    }

    /**
     * Mirror of onCloseCloudFailed for a failed open.
     */
    @Override
    public void onOpenCloudFailed() {
        this.cloudFailed = true;
        this.cloudSwitch.setChecked(!this.cloudSwitch.isChecked());
        ToastUtil.showShortResource(this, R.string.open_cloud_failed);
    }

    /**
     * Shows the loading state (0) and asks for the device status again; the answer arrives in
     * onDevStatusLoaded.
     */
    @OnClick(value={R.id.dev_carema_reload})
    public void reLoad() {
        if (this.device != null) {
            this.statusPresenter.getDevStatus(this.deviceId);
            this.cameraWidget.setVisibilityState(this.cameraWidget, 0);
        }
    }

    @OnClick(value={R.id.dev_carema_led})
    public void reLoadLed() {
        if (this.device != null) {
            this.ledPresenter.loadLedStatus(this.deviceId);
            this.ledWidget.setVisibilityState(this.ledWidget, 0);
        }
    }

    /**
     * Both cloud requests are repeated: the service list for the status text and the paused check
     * for the switch.
     */
    @OnClick(value={R.id.reload_cloud})
    public void reloadCloud() {
        if (this.device != null) {
            this.cloudWidget.setVisibilityState(this.cloudWidget, 0);
            this.cloudSdPresenter.loadCvrInfo(this.deviceId);
            this.cloudSdPresenter.checkCvrPaused(this.deviceId, 1);
        }
    }

    @OnClick(value={R.id.dev_flip_reload})
    void reloadFlip() {
        if (this.device != null) {
            this.flipPresenter.getFlip(this.device);
            this.flipWidget.setVisibilityState(this.flipWidget, 0);
        }
    }

    /**
     * Only the id and the presenter are checked, so this also works when the device is missing
     * from the cache.
     */
    @OnClick(value={R.id.device_sleep_plan_reload})
    public void reloadSleepPlan() {
        if (this.deviceId != null && this.sleepPresenter != null) {
            this.sleepWidget.setVisibilityState(this.sleepWidget, 0);
            this.sleepPresenter.getSleepPlan(this.deviceId, 1);
        }
    }

    /**
     * The guide dialog has only its OK button; ActionDialogDismissListener closes it.
     */
    @OnClick(value={R.id.gesture_guide_help})
    void showGestureHelp() {
        GestureGuideDialog.create(this).setCancelVisible(false).setOkText(R.string.know).setListener(new ActionDialogDismissListener(this)).show();
    }

    /**
     * The dialog is passed to its own callback so DialogCloseListener can close it.
     */
    @OnClick(value={R.id.led_guide_help})
    public void showLedHelp() {
        LedGuideDialog guideDialog = new LedGuideDialog(this, R.drawable.led_help_img);
        guideDialog.setCallback(new DialogCloseListener(this, guideDialog));
        guideDialog.show();
    }

    @OnClick(value={R.id.sleep_plan_rl})
    void sleep() {
        if (this.device != null) {
            SleepManageActivity.start(this, this.deviceId);
        }
    }

    /**
     * Sleep plan reads that fail leave the row in the failed state (2), with its reload text
     * available.
     */
    @Override
    public void onLoadFailed() {
        this.sleepWidget.setVisibilityState(this.sleepWidget, 2);
    }

    /**
     * LED read and write errors follow the showError pattern: "get=" marks a failed read, and
     * anything else reverts the LED switch and shows a toast.
     */
    @Override
    public void showMessage(String errorMsg) {
        if (!errorMsg.contains("get=")) {
            this.ledFailed = true;
            this.ledbtn.setChecked(!this.ledbtn.isChecked());
            if (errorMsg.contains("3001")) {
                ToastUtil.showShortMessage(this, this.getResources().getString(R.string.net_time_out_failed));
            } else {
                ToastUtil.showShortMessage(this, this.getResources().getString(R.string.set_status_failed));
            }
        } else {
            this.ledWidget.setVisibilityState(this.ledWidget, 2);
        }
    }

    /**
     * Any message other than "open" or "close", in any letter case, counts as a failure of the
     * auto-play change and gets a toast; the switch itself is not reverted. A null message throws
     * at contains.
     */
    @Override
    public void onFRSStateChanged(String errorMessage) {
        if (!("open".equalsIgnoreCase(errorMessage) || "close".equalsIgnoreCase(errorMessage))) {
            this.autoPlayFailed = true;
            if (errorMessage.contains("3001")) {
                ToastUtil.showShortMessage(this, this.getResources().getString(R.string.net_time_out_failed));
            } else {
                ToastUtil.showShortMessage(this, this.getResources().getString(R.string.set_status_failed));
            }
        }
    }

    /**
     * 0 enables every device control at full alpha; any other value, such as the 1 used for an
     * offline device, disables them at 0.5 alpha.
     */
    public void setControlsEnabled(int state) {
        if (state == 0) {
            this.ledRl.setEnabled(true);
            this.ledRl.setAlpha(1.0f);
            this.ledWidget.setEnabled(true);
            this.IRnightRl.setEnabled(true);
            this.IRnightRl.setAlpha(1.0f);
            this.flipRl.setEnabled(true);
            this.flipRl.setAlpha(1.0f);
            this.flipWidget.setEnabled(true);
            this.automaticCalibration.setEnabled(true);
            this.automaticCalibration.setAlpha(1.0f);
            this.timingCruiseRl.setEnabled(true);
            this.timingCruiseRl.setAlpha(1.0f);
            this.sleepPlanRl.setEnabled(true);
            this.sleepPlanRl.setAlpha(1.0f);
            this.rlDeviceVolume.setEnabled(true);
            this.rlDeviceVolume.setAlpha(1.0f);
            this.rlDvkitEntry.setEnabled(true);
            this.rlDvkitEntry.setAlpha(1.0f);
            this.gestureRl.setEnabled(true);
            this.gestureRl.setAlpha(1.0f);
            if (this.gestureWidget != null) {
                this.gestureWidget.setEnabled(true);
            }
            // The camera-enabled flag is also stored in the application object, so state outside
            // this screen follows the same value.
            VelravikApplication.get().setCameraEnabled(true);
        } else {
            this.ledRl.setEnabled(false);
            this.ledRl.setAlpha(0.5f);
            this.ledWidget.setEnabled(false);
            this.IRnightRl.setEnabled(false);
            this.IRnightRl.setAlpha(0.5f);
            this.flipRl.setEnabled(false);
            this.flipRl.setAlpha(0.5f);
            this.flipWidget.setEnabled(false);
            this.automaticCalibration.setEnabled(false);
            this.automaticCalibration.setAlpha(0.5f);
            this.timingCruiseRl.setEnabled(false);
            this.timingCruiseRl.setAlpha(0.5f);
            this.sleepPlanRl.setEnabled(false);
            this.sleepPlanRl.setAlpha(0.5f);
            this.rlDeviceVolume.setEnabled(false);
            this.rlDeviceVolume.setAlpha(0.5f);
            this.rlDvkitEntry.setEnabled(false);
            this.rlDvkitEntry.setAlpha(0.5f);
            this.gestureRl.setEnabled(false);
            this.gestureRl.setAlpha(0.5f);
            if (this.gestureWidget != null) {
                this.gestureWidget.setEnabled(false);
            }
            VelravikApplication.get().setCameraEnabled(false);
        }
    }

    /**
     * Runs after the device was deleted: clears stored pre-auth data and the user data under the
     * sanitized device id before handing the UI update to DeleteDeviceSuccessTask.
     */
    @Override
    public void refreshView() {
        LogUtil.e("DELETE", "DELETE plugin onDeviceDeleted : ");
        PreAuthStorageHelper.getInstance().clearData();
        PreferenceUtil.clearUserData(DeviceIdSanitizer.sanitize(this.deviceId));
        this.runOnUiThread(new DeleteDeviceSuccessTask(this));
    }

    /**
     * Closes the current loading dialog before reporting the timeout.
     */
    public void onTimeout() {
        this.dismissLoading();
        ToastUtil.showShortResource(this, R.string.timeout);
    }

    /**
     * Closes whichever dialog LoadingDialog.getCurrent returns; when none exists, nothing happens.
     */
    public void dismissLoading() {
        LoadingDialog loadingDialog = LoadingDialog.getCurrent();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void hideLoading() {
        this.dismissLoading();
    }

    /**
     * Applies an LED state where 1 means on and any other value means off. The listener is removed
     * first so the change is not handled as a user toggle, and bindLedListener adds it back.
     */
    @Override
    public void setInterval(int ledStateGet) {
        this.ledbtn.setOnCheckedChangeListener(null);
        if (ledStateGet == 1) {
            this.ledbtn.setChecked(true);
        } else {
            this.ledbtn.setChecked(false);
        }
        this.bindLedListener();
    }

    /**
     * Sent through the SDK builder's context, so receivers outside this activity learn whether
     * calibration is running.
     */
    public void sendCalibratingBroadcast(boolean status) {
        Intent intent = new Intent();
        intent.setAction(CALIBRATING_ACTION);
        intent.putExtra(EXTRA_STATUS, status);
        Velravik.get().getBuilder().getContext().sendBroadcast(intent);
    }

    /**
     * The failure message is shown by SetDeviceNameFailRunnable on the main thread.
     */
    @Override
    public void onRenameFailed(String message) {
        this.runOnUiThread(new SetDeviceNameFailRunnable(this, message));
    }


    /**
     * First gesture read: marks the widget loaded (1), then sets the switch with its listener
     * removed; 1 means on and any other value means off.
     */
    @Override
    public void showMode(int state) {
        this.gestureWidget.setVisibilityState(this.gestureWidget, 1);
        this.gesturebtn.setOnCheckedChangeListener(null);
        if (state == 1) {
            this.gesturebtn.setChecked(true);
        } else {
            this.gesturebtn.setChecked(false);
        }
        this.bindGestureListener();
    }

    /**
     * Shows the reload text instead of the value, closes the dialog and sets volume back to
     * previousVolume. For example, after a failed change from 100 to 40, volume returns to 100 and
     * the hidden label reads 100.
     */
    @Override
    public void onVolumeError(int errorCode) {
        this.deviceVolumeProgress.setVisibility(View.GONE);
        this.tvDeviceVolumeReload.setVisibility(View.VISIBLE);
        this.tvDeviceVolume.setVisibility(View.GONE);
        if (this.volumeDialog != null) {
            this.volumeDialog.dismiss();
        }
        this.volume = this.previousVolume;
        this.tvDeviceVolume.setText(String.valueOf(this.volume));
        ToastUtil.showShortResource(this, R.string.setting_volume_set_failed);
        LogUtil.d(TAG, "onSetVolumeFailed " + errorCode);
    }

    /**
     * Stores the device's volume and shows it; this is the only place that enables
     * onClickDeviceVolume.
     */
    @Override
    public void onVolumeLoaded(int volume) {
        this.volume = volume;
        // This flag gates onClickDeviceVolume and is cleared again by onVolumeChanged.
        this.volumeLoaded = true;
        this.deviceVolumeProgress.setVisibility(View.GONE);
        this.tvDeviceVolumeReload.setVisibility(View.GONE);
        this.tvDeviceVolume.setVisibility(View.VISIBLE);
        this.tvDeviceVolume.setText(String.valueOf(this.volume));
        LogUtil.d(TAG, "onGetVolumeSuccess " + volume);
    }

    /**
     * The volume field is not changed here; the dialog only hides its seek bar after a successful
     * set.
     */
    @Override
    public void onVolumeSet(int volume) {
        this.deviceVolumeProgress.setVisibility(View.GONE);
        this.tvDeviceVolumeReload.setVisibility(View.GONE);
        this.tvDeviceVolume.setVisibility(View.VISIBLE);
        if (this.volumeDialog != null) {
            this.volumeDialog.showSeekBar(false);
        }
        LogUtil.d(TAG, "onSetVolumeSuccess");
    }

    /**
     * Like showMode but for later updates, so the widget state is left as it is.
     */
    @Override
    public void showUpdatedMode(int state) {
        this.gesturebtn.setOnCheckedChangeListener(null);
        if (state == 1) {
            this.gesturebtn.setChecked(true);
        } else {
            this.gesturebtn.setChecked(false);
        }
        this.bindGestureListener();
    }

    /**
     * Position change failure, handled by SetPositionFailTask on the main thread.
     */
    @Override
    public void onRenameFailed() {
        this.runOnUiThread(new SetPositionFailTask(this));
    }

    /**
     * Despite its name, this shows a device-deletion failure through DeleteDeviceFailTask on the
     * main thread.
     */
    @Override
    public void showTitle(String message) {
        this.runOnUiThread(new DeleteDeviceFailTask(this, message));
    }

    /**
     * A successful position change; DevicePositionUpdater applies the new text on the main thread.
     */
    @Override
    public void onRenameSucceeded(String message) {
        this.runOnUiThread(new DevicePositionUpdater(this, message));
    }

    /**
     * Passes the new camera state straight on, so 0 enables the controls and anything else
     * disables them.
     */
    @Override
    public void onDevStatusSet(int state) {
        this.setControlsEnabled(state);
    }

    /**
     * Same listener handling as setInterval, but also marks the LED widget loaded (1).
     */
    @Override
    public void setLevel(int state) {
        this.ledWidget.setVisibilityState(this.ledWidget, 1);
        this.ledbtn.setOnCheckedChangeListener(null);
        if (state == 1) {
            this.ledbtn.setChecked(true);
        } else {
            this.ledbtn.setChecked(false);
        }
        this.bindLedListener();
    }

    @Override
    public void onDeviceCVRState(boolean isPaused) {
        LogUtil.d(TAG, "onDeviceCVRState, isPaused=" + isPaused);
        // The listener is detached while the reported state is applied, so the switch does not
        // react to it. A fresh CheckedChangeListener is attached afterwards.
        this.cloudSwitch.setOnCheckedChangeListener(null);
        // Both branches mark the widget loaded (1); only the switch position differs, and it is on
        // when recording is not paused.
        if (!isPaused) {
            this.cloudWidget.setVisibilityState(this.cloudWidget, 1);
            this.cloudSwitch.setChecked(true);
        } else {
            this.cloudWidget.setVisibilityState(this.cloudWidget, 1);
            this.cloudSwitch.setChecked(false);
        }
        this.cloudSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this));
    }

    /**
     * A command of 0 means the camera is on: the switch is checked and the controls are enabled.
     * Any other value unchecks it and disables the controls, with ToggleCheckedListener attached
     * only after both changes.
     */
    @Override
    public void onDevStatusLoaded(int command) {
        this.deviceCaremaToggle.setOnCheckedChangeListener(null);
        this.deviceCaremaToggle.setChecked(command == 0);
        this.setControlsEnabled(command);
        this.cameraWidget.setVisibilityState(this.cameraWidget, 1);
        this.deviceCaremaToggle.setOnCheckedChangeListener(new ToggleCheckedListener(this));
    }

    /**
     * Stores the terms decision as "current" with false for this device, then closes the loading
     * dialog and finishes every activity on the stack.
     */
    @Override
    public void reload() {
        this.sharePresenter.saveTermsVersion(this.deviceId, false, "current");
        this.refreshLocalRecordPath();
        this.dismissLoading();
        ActivityStack.finishAllActivities();
    }

    /**
     * Depth first: files in a directory are deleted first, then each subdirectory recursively, and
     * then the directory itself, because File.delete only removes empty directories. For a/x and
     * a/b/y, the order is x, y, b, a. A plain file passed in directly is left in place.
     */
    public static void deleteRecursively(File file) {
        if (file != null && file.exists() && file.isDirectory()) {
            for (File child : file.listFiles()) {
                if (child.isFile()) {
                    child.delete();
                    continue;
                }
                if (!child.isDirectory()) continue;
                SettingActivity.deleteRecursively(child);
            }
            file.delete();
        }
    }

    /**
     * This is the failed volume read: the reload text replaces the value and volumeLoaded is
     * cleared, so the dialog cannot open until a later read succeeds.
     */
    @Override
    public void onVolumeChanged(int errorCode) {
        this.deviceVolumeProgress.setVisibility(View.GONE);
        this.tvDeviceVolumeReload.setVisibility(View.VISIBLE);
        this.tvDeviceVolume.setVisibility(View.GONE);
        this.volumeLoaded = false;
        LogUtil.d(TAG, "onGetVolumeFailed " + errorCode);
    }

    /**
     * Answers a start-calibration request. DOING sets the flag, shows the spinner and schedules
     * message 0 after 5000 ms. ERROR clears the flag, enables the row again and sends message 1 at
     * once.
     */
    @Override
    public void onConfigureSaved(CalibrationStatus status) {
        switch (status) {
            case DOING: {
                this.calibrating = true;
                this.automaticCalibrationProgressBar.setVisibility(View.VISIBLE);
                this.calibrationHandler.sendEmptyMessageDelayed(0, 5000L);
                ToastUtil.showShortResource(this, R.string.setting_calibrating);
                break;
            }
            case ERROR: {
                this.calibrating = false;
                this.automaticCalibrationProgressBar.setVisibility(View.GONE);
                ToastUtil.showShortResource(this, R.string.setting_calibrating_failed);
                this.automaticCalibration.setEnabled(true);
                this.calibrationHandler.sendEmptyMessage(1);
                break;
            }
            default:
                break;
        }
        // The broadcast also goes out for other statuses, carrying the flag unchanged.
        this.sendCalibratingBroadcast(this.calibrating);
    }

    /**
     * Picks the cloud status text from the service list. Attribute services and regular cloud
     * services are tracked apart, each by its latest expiry converted from seconds to
     * milliseconds, and a service counts as open when that expiry is after now.
     */
    @Override
    public void onDeviceCVRInfo(List<DeviceCVRInfo> cloudInfoList) {
        LogUtil.d(TAG, "onDeviceCVRInfo, list=" + cloudInfoList);
        boolean displayActionLayouts = true;
        // A null or empty list means no service at all.
        if (cloudInfoList == null || cloudInfoList.size() == 0) {
            this.tvCloud.setText(R.string.not_open);
            LogUtil.s(TAG, "onDeviceCVRInfo, list is empty");
            displayActionLayouts = false;
        } else {
            long now = System.currentTimeMillis();
            boolean cloudFlag = false;
            long attrServiceExpire = 0L;
            long cloudServiceExpire = 0L;
            // cloudFlag records that at least one regular cloud service exists, even if it has
            // expired, which is how "expired" is told apart from "not open".
            for (DeviceCVRInfo item : cloudInfoList) {
                if (item.isAttributeService()) {
                    attrServiceExpire = Math.max(attrServiceExpire, item.getServiceExpireTimeSecond() * 1000L);
                    continue;
                }
                cloudServiceExpire = Math.max(cloudServiceExpire, item.getServiceExpireTimeSecond() * 1000L);
                cloudFlag = true;
            }
            boolean attrServiceOpen = attrServiceExpire > now;
            boolean cloudServiceOpen = cloudServiceExpire > now;
            LogUtil.d(TAG, "onDeviceCVRInfo, attr=" + attrServiceExpire + ", cloud=" + cloudServiceExpire);
            LogUtil.s(TAG, "onDeviceCVRInfo, attr=" + attrServiceOpen + ", cloud=" + cloudServiceOpen + ", flag=" + cloudFlag);
            if (cloudServiceOpen) {
                // within seven days of expiry the remaining days are shown
                if (now + 604800000L >= cloudServiceExpire) {
                    LogUtil.s(TAG, "onDeviceCVRInfo, valid service, less than x days");
                    // Integer division drops partial days: an expiry 3 days and 5 hours away gives
                    // 3 days plus 18000000 ms, so 3 is shown.
                    int untilExpireDays = (int)((cloudServiceExpire - now) / 1000L / 3600L / 24L);
                    LogUtil.d(TAG, "onDeviceCVRInfo, valid service, until expire days=" + untilExpireDays);
                    this.tvCloud.setText(this.getString(R.string.remain) + untilExpireDays + this.getString(R.string.days) + this.getString(R.string.expire));
                } else {
                    LogUtil.s(TAG, "onDeviceCVRInfo, service opened");
                    this.tvCloud.setText(R.string.opened_cloud);
                }
                displayActionLayouts = true;
            } else if (attrServiceOpen) {
                LogUtil.s(TAG, "onDeviceCVRInfo, attr valid");
                this.tvCloud.setText(R.string.not_open);
            } else if (cloudFlag) {
                LogUtil.s(TAG, "onDeviceCVRInfo, cloud service expired");
                this.tvCloud.setText(R.string.has_expired);
                displayActionLayouts = false;
            } else {
                this.tvCloud.setText(R.string.not_open);
                displayActionLayouts = false;
            }
        }
        LogUtil.s(TAG, "onDeviceCVRInfo, displayActionLayouts=" + displayActionLayouts);
        // The stop and remove rows depend only on whether this is an owned device, not on the
        // service state chosen above.
        if (this.device != null && !DeviceHelper.isShareDevice(this.device)) {
            this.stopCloudRl.setVisibility(View.VISIBLE);
            this.removeCloudRl.setVisibility(View.VISIBLE);
        } else {
            this.stopCloudRl.setVisibility(View.GONE);
            this.removeCloudRl.setVisibility(View.GONE);
        }
    }

    /**
     * commit writes synchronously on the calling thread.
     */
    public void saveIntPreference(String key, int value) {
        // Uses the same "Velravik" preferences file that getIntPreference reads.
        SharedPreferences sharedPreferences = this.getSharedPreferences("Velravik", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Anything other than ON or OFF, including null, is shown as auto, and the mode is kept for
     * onClickIRnight.
     */
    @Override
    public void onConfigureLoaded(IrNightMode mode) {
        this.irNightValue = mode;
        if (mode == IrNightMode.ON) {
            this.tvIRvalue.setText(R.string.on);
        } else if (mode == IrNightMode.OFF) {
            this.tvIRvalue.setText(R.string.off);
        } else {
            this.tvIRvalue.setText(R.string.auto);
        }
    }

    /**
     * Failure of the paused check puts the cloud widget into state 2, as a failed service list
     * read does.
     */
    @Override
    public void onDeviceCVRStateError(Throwable error) {
        this.cloudWidget.setVisibilityState(this.cloudWidget, 2);
    }

    /**
     * UPRIGHT unchecks the switch and TURN180 checks it; any other flip type leaves it as it was.
     * The listener is detached during the change and a new FlipCheckedListener is attached
     * afterwards.
     */
    @Override
    public void showFlip(FlipType flipType) {
        this.flipType = flipType;
        this.flipToggle.setOnCheckedChangeListener(null);
        this.flipWidget.setVisibilityState(this.flipWidget, 1);
        if (flipType == FlipType.UPRIGHT) {
            this.flipToggle.setChecked(false);
        } else if (flipType == FlipType.TURN180) {
            this.flipToggle.setChecked(true);
        }
        this.flipToggle.setOnCheckedChangeListener(new FlipCheckedListener(this));
    }

    /**
     * Only OPEN checks the switch; every other status unchecks it.
     */
    @Override
    public void onTrackStatus(MotionTrackStatus status) {
        this.motionTrackStb.setOnCheckedChangeListener(null);
        if (status == MotionTrackStatus.OPEN) {
            this.motionTrackStb.setChecked(true);
        } else {
            this.motionTrackStb.setChecked(false);
        }
        this.motionTrackStb.setOnCheckedChangeListener(new MotionTrackCheckedListener(this));
    }

    /**
     * Handles a calibration status that was read rather than started here. COMPLETED and ERROR
     * clear the flag, send message 1 and enable the row again; DOING schedules message 0 after
     * 5000 ms without the toast that onConfigureSaved shows.
     */
    @Override
    public void onConfigureLoaded(CalibrationStatus calibrationStatus) {
        switch (calibrationStatus) {
            case COMPLETED: {
                this.calibrating = false;
                this.automaticCalibration.setEnabled(true);
                this.automaticCalibrationProgressBar.setVisibility(View.GONE);
                this.calibrationHandler.sendEmptyMessage(1);
                ToastUtil.showShortResource(this, R.string.setting_calibrating_completed);
                break;
            }
            case DOING: {
                this.calibrating = true;
                this.automaticCalibrationProgressBar.setVisibility(View.VISIBLE);
                this.calibrationHandler.sendEmptyMessageDelayed(0, 5000L);
                break;
            }
            case ERROR: {
                this.calibrationHandler.sendEmptyMessage(1);
                this.calibrating = false;
                this.automaticCalibrationProgressBar.setVisibility(View.GONE);
                ToastUtil.showShortResource(this, R.string.setting_calibrating_failed);
                this.automaticCalibration.setEnabled(true);
                break;
            }
            default:
                break;
        }
        this.sendCalibratingBroadcast(this.calibrating);
    }

    /**
     * An opt type of 1 shows the plan as on and any other type as off; a null response puts the
     * widget into its failed state (2).
     */
    @Override
    public void showShutdownConf(GetShutdownConfResponse getShutdownConfResponse) {
        if (getShutdownConfResponse != null) {
            if (getShutdownConfResponse.getOpt_type() == 1) {
                this.tvSleepPlanStatus.setText(R.string.setting_on);
            } else {
                this.tvSleepPlanStatus.setText(R.string.setting_off);
            }
            this.sleepWidget.setVisibilityState(this.sleepWidget, 1);
        } else {
            this.sleepWidget.setVisibilityState(this.sleepWidget, 2);
        }
    }

    @Override
    public void onDeviceCVRInfoError(Throwable error) {
        this.cloudWidget.setVisibilityState(this.cloudWidget, 2);
    }

    /**
     * This callback and every method after it in the class have empty bodies, so those events
     * leave the screen unchanged.
     */
    @Override
    public void onFaceUserAdded(String newStatus) {
    }

    @Override
    public void onCloudRefresh() {
    }

    @Override
    public void onCloudTaskStart() {
    }

    @Override
    public void onCloudTaskEnd() {
    }

    @Override
    public void showCloudLoading() {
    }

    @Override
    public void hideContent() {
    }

    @Override
    public void onSdFormatStart() {
    }

    @Override
    public void onFlipSet() {
    }

    @Override
    @Deprecated
    public void showCloudInfo(CloudInfo info) {
    }

    @Override
    public void setSwitchState(Boolean status) {
    }

    public void onLocalFilesDir(String path) {
    }

    @Override
    public void onTermsUpdated(String motionTrackStatus, String motionCalibStatus, String extra) {
    }

    @Override
    public void onConfigureSaved(IrNightMode mode) {
    }

    @Override
    public void setAvailable(boolean result) {
    }

    @Override
    public void onTrackStarted() {
    }

    @Override
    public void hideCloudLoading() {
    }

    @Override
    public void onFaceUserDeleted(int index) {
    }

    @Override
    public void onFaceImagesDeleted(List<String> paths) {
    }

    @Override
    public void showFaceUserList(List<UserFaceInfo> userFaceInfos) {
    }

    @Override
    @Deprecated
    public void showLoading() {
    }

    @Override
    public void onSdStatus(int index) {
    }

    @Override
    public void showFRSState(int level) {
    }

    @Override
    public void showNewVersion(String cameraNotify) {
    }

    @Override
    public void onRemoveSdSuccess() {
    }

    @Override
    public void onFaceUserUpdated(String status) {
    }

    @Override
    public void showRemoveCloudFailed(String status) {
    }

}
