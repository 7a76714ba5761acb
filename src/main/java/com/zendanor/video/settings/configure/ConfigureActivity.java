/*
 * Shows the settings page for one device. It reads a device id from the launching Intent, looks
 * the device up in DeviceCache and shows or hides rows by device feature. It then creates
 * presenters that load the LED, motion-tracking, night-vision and flip state. The presenters
 * report back through the listener and view callbacks implemented here, which set the switches and
 * text labels. Toggling a switch sends the new value through LedCheckedListener or
 * MotionTrackCheckedListener, and tapping a row opens a sub-screen keyed by deviceId. Night-vision
 * mode and flip are reloaded in onResume, so values changed in those sub-screens show up when the
 * user comes back.
 */
package com.zendanor.video.settings.configure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.velravik.sdk.device.constant.FlipType;
import com.velravik.sdk.device.constant.MotionTrackStatus;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.sharepermission.DeviceSharePermissionHelper;
import com.velravik.sdk.utils.device.DeviceFeatureHelper;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.settings.configure.listener.ConfigureResultListener;
import com.zendanor.video.settings.configure.listener.DeviceControlListener;
import com.zendanor.video.settings.configure.listener.MotionTrackListener;
import com.zendanor.video.settings.configure.nightmode.IrNightMode;
import com.zendanor.video.settings.configure.presenter.IrNightModePresenter;
import com.zendanor.video.settings.configure.presenter.LedPresenter;
import com.zendanor.video.settings.configure.presenter.LedView;
import com.zendanor.video.settings.configure.presenter.MotionTrackPresenter;
import com.zendanor.video.settings.configure.init.InitDeviceActivity;
import com.zendanor.video.settings.frame.VideoFlipActivity;
import com.zendanor.video.settings.frame.presenter.FlipPresenter;
import com.zendanor.video.settings.frame.view.FlipView;
import com.zendanor.video.settings.sd_manage.SdManageActivity;
import com.zendanor.video.util.ToastUtil;

public class ConfigureActivity extends BaseActivity implements DeviceControlListener, MotionTrackListener,
        ConfigureResultListener, FlipView {
    @BindView(R.id.velravik_setting_sd_rl)
    RelativeLayout sdRl;
    @BindView(R.id.velravik_setting_init_rl)
    RelativeLayout initRl;
    @BindView(R.id.ir_night_rl)
    RelativeLayout IRnightRl;
    @BindView(R.id.velravik_setting_led_rl)
    RelativeLayout ledRl;
    @BindView(R.id.velravik_setting_led_stb)
    Switch ledbtn;
    @BindView(R.id.velravik_setting_motion_track_rl)
    RelativeLayout motionTrackRl;
    @BindView(R.id.velravik_setting_motion_track_stb)
    Switch motionTrackStb;
    @BindView(R.id.tv_ir_value)
    TextView tvIRvalue;

    @BindView(R.id.tv_titlebar_title)
    TextView titleTv;

    @BindView(R.id.tv_flip_value)
    TextView tvFlip;

    /**
     * Last night-vision mode reported by onConfigureLoaded; it stays null until the first load,
     * and onClickIRnight does nothing while it is null.
     */
    private IrNightMode irMode;

    /**
     * Last flip value reported by showFlip and handed to VideoFlipActivity; it is null until the
     * flip presenter first reports.
     */
    private FlipType flipType;
    Device device;
    /**
     * Package-private so LedCheckedListener and MotionTrackCheckedListener can read it at the
     * moment a switch changes.
     */
    String deviceId;

    /**
     * Read by LedCheckedListener on every toggle, so it must be assigned before that listener is
     * attached in initPresenters.
     */
    LedView ledPresenter;
    private IrNightModePresenter irNightPresenter;

    private FlipPresenter framePresenter;

    MotionTrackPresenter motionTrackPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configure);
        // Binding must come first because applyFeatureVisibility and initPresenters both touch the
        // bound views.
        ButterKnife.bind(this);
        loadDeviceFromIntent();// 从intent加载设备信息
        // Runs after loadDeviceFromIntent because the feature checks need the Device looked up
        // there.
        applyFeatureVisibility();// 根据设备特性显示隐藏相关界面
        initPresenters();
    }

    private void initPresenters() {
        ledPresenter = new LedPresenter(ConfigureActivity.this);
        irNightPresenter = new IrNightModePresenter(this);
        ledPresenter.loadLedStatus(deviceId);
        // Attached only after ledPresenter and deviceId are set, so any toggle has both available.
        ledbtn.setOnCheckedChangeListener(new LedCheckedListener(this));

        motionTrackPresenter = new MotionTrackPresenter(this);
        motionTrackPresenter.loadMotionTrackStatus(deviceId);
        motionTrackStb.setOnCheckedChangeListener(new MotionTrackCheckedListener(this));

        // No load is started here; getFlip first runs from onResume, which follows onCreate, and
        // the result arrives through showFlip.
        framePresenter = new FlipPresenter(this);
    }

    /**
     * 根据设备特性显示隐藏相关界面
     */
    private void applyFeatureVisibility() {
        // 权限检查的结果未被使用，SD卡入口始终隐藏
        if (DeviceFeatureHelper.isSupportSD(device) && !DeviceHelper.isMyDevice(device) && !DeviceHelper.isMyDevice(device)
                && DeviceSharePermissionHelper.isGivenSettingsPermission(device)) {
            DeviceSharePermissionHelper.isGivenSDCloudWatchPermission(device);
        }
        titleTv.setText(R.string.dev_item);
        sdRl.setVisibility(View.GONE);
        // The LED row is visible only when the device reports LED switch control support;
        // otherwise it is set GONE.
        if (DeviceFeatureHelper.isSupportLedSwitchControl(device)) {
            ledRl.setVisibility(View.VISIBLE);
        } else {
            ledRl.setVisibility(View.GONE);
        }
    }

    /**
     * 从intent加载设备信息
     */
    private void loadDeviceFromIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }
        // Reads the same "deviceId" extra that start writes.
        String temp = intent.getStringExtra("deviceId");
        if (TextUtils.isEmpty(temp)) {
            finish();
        }
        deviceId = temp;
        // The presenters receive deviceId, while the flip presenter and the feature checks receive
        // this cached Device.
        device = DeviceCache.getInstance().getDevice(deviceId);
    }

    @Override
    public void onConfigureSaved(IrNightMode irMode) {

    }

    @OnClick(R.id.img_titlebar_left)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.velravik_setting_sd_rl)
    void onClickSd() {
        SdManageActivity.start(this, deviceId);

    }

    @OnClick(R.id.velravik_setting_init_rl)
    void onClickInit() {
        InitDeviceActivity.start(this, deviceId);
    }

    @OnClick(R.id.flip_rl)
    void onClickFlip() {
        VideoFlipActivity.start(this, deviceId, flipType);
    }

    @OnClick(R.id.ir_night_rl)
    void onClickIRnight() {
        // A tap before the first night-vision load is ignored; the mode is passed on in its int
        // form, and IRNightActivity converts it back with getIRNightMode.
        if (irMode != null) {
            IRNightActivity.start(this, deviceId, irMode.intVal());
        }
    }

    /**
     * Builds the Intent with the "deviceId" extra that loadDeviceFromIntent reads.
     */
    public static void start(Context context, String deviceId) {
        Intent intent = new Intent(context, ConfigureActivity.class);
        intent.putExtra("deviceId", deviceId);
        context.startActivity(intent);
    }

    @Override
    public void onError(String reason) {
        // Failure callbacks show the generic set_fail toast; the reason text is not displayed.
        ToastUtil.showShortMessage(getApplicationContext(), getString(R.string.set_fail));
    }

    @Override
    public void showMessage(String reason) {
        ToastUtil.showShortMessage(getApplicationContext(), getString(R.string.set_fail));
    }

    @Override
    public void onConfigureLoaded(IrNightMode irMode) {
        this.irMode = irMode;
        // Any value other than ON or OFF, including null, is shown as auto.
        if (irMode == IrNightMode.ON) {
            tvIRvalue.setText(R.string.on);
        } else if (irMode == IrNightMode.OFF) {
            tvIRvalue.setText(R.string.off);
        } else {
            tvIRvalue.setText(R.string.auto);
        }
    }

    @Override
    public void onFlipSet() {

    }

    @Override
    public void onTrackStarted() {

    }

    @Override
    public void onTrackError(String reason) {

    }

    @Override
    public void showFlip(FlipType fliptype) {
        this.flipType = fliptype;
        // A flip value outside these four leaves the previous label unchanged, but flipType is
        // still updated and passed on.
        if (fliptype == FlipType.UPRIGHT) {
            tvFlip.setText(R.string.upright);
        } else if (fliptype == FlipType.HORIZONTAL) {
            tvFlip.setText(R.string.horizontal);
        } else if (fliptype == FlipType.VERTICAL) {
            tvFlip.setText(R.string.vertical);
        } else if (fliptype == FlipType.TURN180) {
            tvFlip.setText(R.string.rotate_180);
        }
    }

    @Override
    public void onTrackStatus(MotionTrackStatus motionTrackStatus) {
        // Any status other than OPEN, including null, unchecks the switch.
        if (motionTrackStatus == MotionTrackStatus.OPEN) {
            motionTrackStb.setChecked(true);
        } else {
            motionTrackStb.setChecked(false);
        }
    }

    @Override
    public void setLevel(int level) {
        // Level 1 means on; any other value, for example 0 or 2, unchecks the LED switch.
        // LedCheckedListener writes back 1 or 0.
        if (level == 1) {
            ledbtn.setChecked(true);
        } else {
            ledbtn.setChecked(false);
        }
    }

    @Override
    public void setInterval(int level) {
        if (level == 1) {
            ledbtn.setChecked(true);
        } else {
            ledbtn.setChecked(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so a change made in
        // IRNightActivity or VideoFlipActivity shows when the user returns.
        irNightPresenter.loadNightMode(deviceId);
        framePresenter.getFlip(device);
    }
}
