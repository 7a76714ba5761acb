/*
 * Settings screen for one device, opened through start with its id, that offers restart, factory
 * reset, about, user guide, voice control and a cellular auto-play switch, depending on build
 * flavor, locale and device. onCreate binds the views, reads the id and hides rows that do not
 * apply. onResume then refreshes flavor-specific state each time the screen comes back. Restart
 * and reset open confirmation dialogs whose listeners act on this activity, while the
 * DeviceMaintenancePresenter reports back through the InitDeviceView callbacks that show loading,
 * toasts and results.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.compat.DeviceModel;
import com.garviza.video.plugin.message.widget.LoadingDialog;
import com.garviza.video.plugin.device.setting.UserGuideActivity;
import com.garviza.video.plugin.setting.widget.NormalSettingItem;
import com.garviza.video.plugin.setting.widget.SwitchableSettingItem;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.ui.Utils;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.dialog.HwInfoDialog;
import com.zendanor.video.settings.configure.init.InitDeviceView;
import com.zendanor.video.settings.configure.init.maintenance.DeviceMaintenance;
import com.zendanor.video.settings.configure.init.maintenance.DeviceMaintenancePresenter;
import com.zendanor.video.util.HaiqueStorage;
import com.zendanor.video.util.ToastUtil;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

/**
 * 其他设置界面
 */
public class OtherSettingActivity extends BaseActivity implements InitDeviceView {
    static final String logTag = "OtherSettingActivity";

    @BindView(R.id.tv_titlebar_title)
    TextView title;
    @BindView(R.id.s2_others_setting_cellular_auto_play_rl)
    SwitchableSettingItem mCellularAutoPlayView;
    @BindView(R.id.velravik_reset_rl)
    NormalSettingItem resetItem;
    @BindView(R.id.plugin_version)
    NormalSettingItem pluginVersion;
    @BindView(R.id.velravik_restart_device_rl)
    NormalSettingItem restartItem;
    @BindView(R.id.setting2_region_restart_reset)
    LinearLayout restartResetRegion;

    /**
     * onCreate overwrites this placeholder with the "device_id" intent extra, which is null when
     * the extra is absent; the null checks further down guard against that case.
     */
    String deviceId = "DEVICE_ID";
    private CommonDialog restartDialog;
    private HwInfoDialog resetDialog;
    private LoadingDialog loadingDialog;
    /**
     * Created in onCreate with this activity as its view, so its results arrive through the
     * InitDeviceView overrides below.
     */
    DeviceMaintenance presenter;
    /**
     * Read only by showLoading, which maps 0, 1 and 2 to restart, SD-format and reset messages;
     * any other value, including the initial -1, gets the generic progress text.
     */
    int pendingOperation = -1;

    /**
     * Enables reset and restart only when the id is set, the device is cached, and its online type
     * equals ONLINE; a null id, a cache miss or any other online type disables both rows.
     */
    private void refreshActionableItems() {
        if (deviceId != null) {
            Device device = DeviceCache.getInstance().getDevice(deviceId);
            if (device != null && OnlineType.ONLINE.equals(device.getOnlineType())) {
                resetItem.setActionable(true);
                restartItem.setActionable(true);
            } else {
                resetItem.setActionable(false);
                restartItem.setActionable(false);
            }
        } else {
            resetItem.setActionable(false);
            restartItem.setActionable(false);
        }
    }

    /**
     * The HuaWei flavor leaves the region untouched. Other flavors show restart and reset only
     * with private permission, which can undo the GONE set in onCreate for flavors other than
     * HaiQue.
     */
    private void updateRestartResetRegion() {
        if (VelravikApplication.isHuaWeiFlavor()) {
            return;
        }
        DeviceCache.getInstance().getDevice(deviceId);
        if (!VelravikApplication.getInstance().isPrivatePermission()) {
            //隐藏重启和恢复出厂设置功能
            restartResetRegion.setVisibility(View.GONE);
            // When the region is hidden, the separator line next to the plugin version row is
            // hidden too.
            View view = findViewById(R.id.plugin_version_line);
            view.setVisibility(View.GONE);
        }else {
            restartResetRegion.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showRestartSuccess() {
        LogUtil.i(logTag, "pxl||About restart device success");
        // Toasts are skipped while the activity is paused, so a result that arrives in the
        // background is only logged.
        if (!isPaused()){
            ToastUtil.showShortResource(this, R.string.restart_device_success);
        }
    }

    @Override
    public void showResetSuccess() {
        LogUtil.i(logTag, "pxl||About reset device success");
        if (!isPaused()){
            ToastUtil.showShortResource(this, R.string.reset_device_success);
        }
    }

    @Override
    public void onSettingsDone() {

    }

    @Override
    public void dismissLoading() {
        Dialog dialog = loadingDialog;
        // Checks isShowing so that a call made when no dialog was created, or after it was
        // dismissed, does nothing.
        if (dialog != null && dialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        String tip;
        // For example, pendingOperation 2 selects device_reset_now.
        if (pendingOperation == 0) {
            //0表示重启
            tip = getResources().getString(R.string.device_restart_now);
        } else if (pendingOperation == 1) {
            //1表示格式化SD卡
            tip = getResources().getString(R.string.format_sd_now);
        } else if (pendingOperation == 2) {
            //2表示重置
            tip = getResources().getString(R.string.device_reset_now);
        } else {
            tip = getResources().getString(R.string.progress_now);
        }
        // A new dialog is built on every call, and loadingDialog then points at the latest one,
        // which is the one dismissLoading closes.
        loadingDialog = LoadingDialog.create(this);
        loadingDialog.setMessage(tip);
        loadingDialog.show();
    }

    @Override
    public void showFormatSuccess() {

    }

    @Override
    public void showError(String info) {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void showToast(String message) {
        if (!isPaused()){
            ToastUtil.showShortMessage(this, message);
        }
    }

    @OnClick(R.id.s2_others_setting_about_rl)
    void onClickAbout() {
        AboutSettingActivity.start(this, deviceId);
    }

    @OnClick(R.id.img_titlebar_left)
    void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.s2_others_setting_manual_rl)
    void onClickGuide() {
        UserGuideActivity.start(this, deviceId);
    }

    @OnClick(R.id.velravik_reset_rl)
    void onClickReset() {
        // Dismisses a still-visible earlier dialog before building a new one, so repeated taps
        // leave only one confirmation on screen. The reset itself is left to
        // OtherSettingResetListener.
        Dialog dialog = resetDialog;
        if (dialog != null && dialog.isShowing()) {
            resetDialog.dismiss();
        }
        resetDialog = HwInfoDialog.create(this)
                .setTitleText(R.string.restore_factory_set)
                .setMessageText(R.string.restore_factory_set_detail)
                .setListener(new OtherSettingResetListener(this));
        resetDialog.show();
    }

    @OnClick(R.id.velravik_restart_device_rl)
    void onClickRestart() {
        // Same single-dialog rule as reset; OtherSettingRestartListener handles the user's choice.
        Dialog dialog = restartDialog;
        if (dialog != null && dialog.isShowing()) {
            restartDialog.dismiss();
        }
        restartDialog = CommonDialog.create(this)
                .setTitleRes(R.string.setting_restart_device)
                .setListener(new OtherSettingRestartListener(this));
        restartDialog.show();
    }

    @OnClick(R.id.s2_others_setting_voice_control_rl)
    void onClickVoice() {
        // The manager instance is looked up by the application's client key, and
        // OtherSettingCallback receives the result of the voice-control request.
        SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey()).voiceConrol(new OtherSettingCallback(this), true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting2_other);
        // Binding must come before any use of title, pluginVersion or the other @BindView fields,
        // which are null until then.
        ButterKnife.bind(this);
        title.setText(R.string.setting2_other_setting);
        pluginVersion.setStatusText(VelravikApplication.getInstance().getPluginConfigInfo().getVersionName());

        // This key must match the one start puts in the intent.
        deviceId = getIntent().getStringExtra("device_id");

        if (VelravikApplication.isHuaWeiFlavor()) {
            // Only the HuaWei flavor listens for switch changes; onResume in that flavor loads the
            // stored auto-play value into the switch.
            mCellularAutoPlayView.setOnSwitchCheckedChangeListener(new OtherSettingCheckedListener(this));
        }

        presenter = new DeviceMaintenancePresenter(this);

        boolean isOverSea = false;
        // With an empty id, or a device missing from the cache, the device is treated as not
        // overseas.
        if (!TextUtils.isEmpty(deviceId)) {
            Device device = DeviceCache.getInstance().getDevice(deviceId);
            if (device != null && device.isOverseaProduct()) {
                isOverSea = true;
            }
        }
        // The user guide row and its line are shown only for a Chinese locale on a device that is
        // not an overseas product.
        if (!Utils.isChinese() || isOverSea) {
            findViewById(R.id.s2_others_setting_manual_rl).setVisibility(View.GONE);
            findViewById(R.id.s2_others_setting_manual_rl_bottom_line).setVisibility(View.GONE);
        }

        // HaiQue shows restart/reset and hides about, cellular auto-play and voice control. Other
        // flavors hide restart/reset here, although updateRestartResetRegion in onResume may show
        // it again.
        if (VelravikApplication.isHaiQueFlavor()) {
            findViewById(R.id.setting2_region_restart_reset).setVisibility(View.VISIBLE);
            findViewById(R.id.s2_others_setting_about_rl).setVisibility(View.GONE);
            findViewById(R.id.s2_others_setting_cellular_auto_play_rl).setVisibility(View.GONE);
            findViewById(R.id.s2_others_setting_cellular_auto_play_rl_line).setVisibility(View.GONE);
            findViewById(R.id.s2_others_setting_voice_control_rl).setVisibility(View.GONE);
            findViewById(R.id.s2_others_setting_voice_control_rl_line).setVisibility(View.GONE);
        } else {
            findViewById(R.id.setting2_region_restart_reset).setVisibility(View.GONE);
            findViewById(R.id.s2_others_setting_about_rl).setVisibility(View.VISIBLE);
            // GD01 devices also lose the voice control row and its separator.
            if (DeviceModel.isGd01Model()) {
                findViewById(R.id.s2_others_setting_voice_control_rl).setVisibility(View.GONE);
                findViewById(R.id.s2_others_setting_voice_control_rl_line).setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the switch, the region visibility and the online-dependent rows
        // reflect changes made while the screen was in the background.
        if (VelravikApplication.isHuaWeiFlavor()) {
            mCellularAutoPlayView.setSwitchAndMarkLoaded(HaiqueStorage.getAutoPlay(deviceId));
        } else {
            updateRestartResetRegion();
            refreshActionableItems();
        }
    }

    /**
     * Entry point for other screens; the id travels as the "device_id" extra that onCreate reads.
     */
    public static void start(Context context, String deviceId) {
        Intent intent = new Intent(context, OtherSettingActivity.class);
        intent.putExtra("device_id", deviceId);
        context.startActivity(intent);
    }

}
