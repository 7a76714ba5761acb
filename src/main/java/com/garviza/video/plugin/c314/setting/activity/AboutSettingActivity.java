/*
 * Shows the About settings screen for one device. It has a title, terms-of-service and privacy
 * entries, and restart and factory-reset entries whose region visibility and enabled state are
 * recomputed from DeviceCache on each resume. The device id arrives as the "device_id" extra that
 * start puts on the intent. The view binding routes taps to handlers that open confirmation
 * dialogs, and the listeners of those dialogs act on the result. The activity is the view for
 * three presenters created in onCreate: settings, device maintenance and terms storage. Many view
 * callbacks are empty. The others show toasts only while not paused, or show a loading dialog
 * whose text follows pendingAction. reload clears terms, pre-auth data and cached device files,
 * then finishes every activity.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.foundation.storage.FilePathUtil;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.message.widget.LoadingDialog;
import com.garviza.video.plugin.setting.widget.NormalSettingItem;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.zendanor.video.agreement.TermsStore;
import com.zendanor.video.agreement.TosPresenterImpl;
import com.zendanor.video.agreement.TosStateUpdater;
import com.zendanor.video.auth.PreAuthStorageHelper;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.cloud.model.CloudInfo;
import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.dialog.HwInfoDialog;
import com.zendanor.video.localfile.DeviceGalleryId;
import com.zendanor.video.settings.PrivacyActivity;
import com.zendanor.video.settings.TermServiceActivity;
import com.zendanor.video.settings.configure.init.InitDeviceView;
import com.zendanor.video.settings.configure.init.maintenance.DeviceMaintenance;
import com.zendanor.video.settings.configure.init.maintenance.DeviceMaintenancePresenter;
import com.zendanor.video.settings.presenter.SettingPresenter;
import com.zendanor.video.settings.presenter.SettingPresenterImpl;
import com.zendanor.video.settings.view.SettingsView;
import com.zendanor.video.util.ActivityStack;
import com.zendanor.video.util.ToastUtil;

import java.io.File;

public class AboutSettingActivity extends BaseActivity implements SettingsView, InitDeviceView, TosStateUpdater {
    final static String TAG = AboutSettingActivity.class.getSimpleName();

    @BindView(R.id.tv_titlebar_title)
    TextView title;
    @BindView(R.id.velravik_reset_rl)
    NormalSettingItem resetItem;
    @BindView(R.id.velravik_restart_device_rl)
    NormalSettingItem restartItem;
    @BindView(R.id.setting2_region_decline_tos)
    LinearLayout tosRegion;
    @BindView(R.id.setting2_region_restart_reset)
    LinearLayout restartResetRegion;

    /**
     * Each dialog is kept in a field so that a second tap can dismiss the instance still showing
     * before a new one replaces it.
     */
    private CommonDialog denyDialog;
    private CommonDialog restartDialog;
    private HwInfoDialog resetDialog;

    SettingPresenter settingsPresenter;
    DeviceMaintenance configPresenter;
    TermsStore dataService;

    /**
     * Default id kept when the intent has no "device_id" extra; DeviceCache lookups then use this
     * literal string.
     */
    String deviceId = "DEVICE_ID";

    /**
     * Replaced on every showLoading call, so dismissLoading only closes the most recently created
     * dialog.
     */
    private LoadingDialog loadingDialog;
    /**
     * Selects the loading text in showLoading: 0 is restart, 1 is SD format, 2 is reset, and any
     * other value, including the initial -1, gives the generic progress text.
     */
    int pendingAction = -1;

    /**
     * Deletes the directory that FilePathUtil returns for the application's current gallery id.
     * When the application has no local file model, nothing is removed. Called from reload as part
     * of the local cleanup.
     */
    private void showAccountName() {
        DeviceGalleryId deviceGalleryId = VelravikApplication.getInstance().getLocalFileModel();
        if (deviceGalleryId != null) {
            // 清除设备缓存文件
            final File deviceFilesDir = FilePathUtil.getDeviceFilesDir(getApplicationContext(), deviceGalleryId.getGalleryId());
            deleteRecursively(deviceFilesDir);
        }
    }

    /**
     * Reset and restart are usable only for a device found in DeviceCache whose online type is
     * ONLINE. A missing, offline or sleeping device leaves both items disabled and not actionable.
     */
    private void updateItemStates() {
        // With no id there is nothing to look up, so both items are switched off and the cache is
        // not consulted.
        if (deviceId == null) {
            resetItem.setActionable(false);
            restartItem.setActionable(false);
            resetItem.setEnabled(false);
            restartItem.setEnabled(false);
            return;
        }

        Device device = DeviceCache.getInstance().getDevice(deviceId);
        // Calling equals on the constant keeps a null online type from throwing; it just yields
        // false.
        boolean actionable = device != null && OnlineType.ONLINE.equals(device.getOnlineType());

        resetItem.setActionable(actionable);
        restartItem.setActionable(actionable);
        resetItem.setEnabled(actionable);
        restartItem.setEnabled(actionable);
    }

    /**
     * Shows or hides the terms-decline region and the restart/reset region together. Partner
     * builds show them for any cached device that is not shared, and hide them when the device is
     * missing. Other builds show them only when the application reports private permission,
     * whatever the device.
     */
    private void updateRegionVisibility() {
        Device device = DeviceCache.getInstance().getDevice(deviceId);

        boolean visibleRegion;
        if (VelravikApplication.isPartnerFlavor()) {
            // 定制版本的处理方法，是共享不显示，其他都需要显示
            visibleRegion = device != null && !DeviceHelper.isShareDevice(device);
        } else {
            // 普通的处理方法
            visibleRegion = VelravikApplication.getInstance().isPrivatePermission();
        }
        if (visibleRegion) {
            tosRegion.setVisibility(View.VISIBLE);
            restartResetRegion.setVisibility(View.VISIBLE);
        } else {
            tosRegion.setVisibility(View.GONE);
            restartResetRegion.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.img_titlebar_left)
    void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.item_decline_tos)
    void onClickDenyService() {
        // Dismissing a dialog that is still showing before building the next one keeps at most one
        // deny dialog open, with the field pointing at it.
        if (denyDialog != null && denyDialog.isShowing()) {
            denyDialog.dismiss();
        }

        // What happens on confirmation is decided by AboutDenyTosListener, which receives this
        // activity.
        denyDialog = CommonDialog.create(this)
                .setTitleRes(R.string.deny_term_of_service_tip)
                .setListener(new AboutDenyTosListener(this));
        denyDialog.show();
    }

    @OnClick(R.id.item_privacy)
    void onClickPrivacy() {
        PrivacyActivity.start(this);
    }

    @OnClick(R.id.velravik_reset_rl)
    void onClickReset() {
        if (resetDialog != null && resetDialog.isShowing()) {
            resetDialog.dismiss();
        }

        // Reset uses HwInfoDialog with both a title and a detail message, while deny and restart
        // use a title-only CommonDialog.
        resetDialog = HwInfoDialog.create(this)
                .setTitleText(R.string.restore_factory_set)
                .setMessageText(R.string.restore_factory_set_detail)
                .setListener(new AboutResetDeviceListener(this));
        resetDialog.show();
    }

    @OnClick(R.id.velravik_restart_device_rl)
    void onClickRestart() {
        if (restartDialog != null && restartDialog.isShowing()) {
            restartDialog.dismiss();
        }

        // The outcome is handled by AboutRestartDeviceListener, which receives this activity.
        restartDialog = CommonDialog.create(this)
                .setTitleRes(R.string.setting_restart_device)
                .setListener(new AboutRestartDeviceListener(this));
        restartDialog.show();
    }

    @OnClick(R.id.item_tos)
    void onClickTermService() {
        TermServiceActivity.start(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting2_about);
        // Binding must follow setContentView, because the binding looks up required views in the
        // window's decor view and throws when one is absent.
        ButterKnife.bind(this);

        title.setText(R.string.about);

        // The id is read here, but item states and region visibility are filled in later, in
        // onResume.
        readDeviceIdFromIntent();

        settingsPresenter = new SettingPresenterImpl(this);
        configPresenter = new DeviceMaintenancePresenter(this);
        dataService = new TosPresenterImpl(this);
    }

    /**
     * Keeps the default deviceId when there is no intent or the extra is missing, and logs an
     * error in both cases.
     */
    private void readDeviceIdFromIntent() {
        if (getIntent() == null) {
            LogUtil.e(TAG, "xyz||About loadIntent getIntent() == null || deviceId == null");
            return;
        }

        String id = getIntent().getStringExtra("device_id");
        if (id == null) {
            LogUtil.e(TAG, "xyz||About loadIntent getIntent() == null || deviceId == null");
        } else {
            deviceId = id;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so returning from another screen picks up any change to online
        // state or permission made in the meantime.
        updateRegionVisibility();
        updateItemStates();
    }

    @Override
    public void showRestartSuccess() {
        LogUtil.i(TAG, "xyz||About restart device success");
        // The toast is skipped while paused, so a result that arrives after the user has left the
        // screen is only logged.
        if (!isPaused()) {
            ToastUtil.showShortResource(this, R.string.restart_device_success);
        }
    }

    @Override
    public void showResetSuccess() {
        LogUtil.i(TAG, "xyz||About reset device success");
        if (!isPaused()) {
            ToastUtil.showShortResource(this, R.string.reset_device_success);
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onTermsUpdated(String deviceId, String apiVersion, String termsVersion) {
    }

    /**
     * Builds a new dialog on each call. For example, pendingAction 2 shows device_reset_now, while
     * the initial -1 falls through to progress_now.
     */
    @Override
    public void showLoading() {
        String message;
        switch (pendingAction) {
            case 0:
                message = getResources().getString(R.string.device_restart_now);
                break;
            case 1:
                message = getResources().getString(R.string.format_sd_now);
                break;
            case 2:
                message = getResources().getString(R.string.device_reset_now);
                break;
            default:
                message = getResources().getString(R.string.progress_now);
                break;
        }

        loadingDialog = LoadingDialog.create(this);
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    @Override
    public void showEmpty() {
        // An empty result is reported to the user as a timeout.
        ToastUtil.showShortResource(this, R.string.timeout);
    }

    @Override
    public void showError(String info) {
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void showToast(String msg) {
        if (!isPaused()) {
            ToastUtil.showShortMessage(this, msg);
        }
    }

    @Override
    public void hideContent() {
    }

    /**
     * Local cleanup after device data is cleared. It saves the terms state for this device with
     * false and "current" (logged as a ToS reset), clears stored pre-auth data and deletes the
     * device's cached files. Only then does it close every activity.
     */
    @Override
    public void reload() {
        // The timestamp is used only in the log line.
        long currentTimeMillis = System.currentTimeMillis();
        dataService.saveTermsVersion(deviceId, false, "current");
        LogUtil.s(TAG, "onClearDeviceDataSuccess reset ToS state, action time = " + currentTimeMillis);

        PreAuthStorageHelper.getInstance().clearData();

        showAccountName();
        ActivityStack.finishAllActivities();

    }

    @Override
    public void refreshView() {
    }

    @Override
    public void onSettingsDone() {
    }

    @Override
    public void showFormatSuccess() {
    }

    @Override
    public void showCloudInfo(CloudInfo cloudInfo) {
    }

    /**
     * Works depth first: files are deleted and subdirectories are recursed into before the
     * directory itself is removed, since File.delete does not remove a non-empty directory. A
     * null, missing or non-directory argument is ignored, so passing a plain file deletes nothing.
     */
    private void deleteRecursively(File file) {
        if (file != null && file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            for (File tmp : files) {
                if (tmp.isFile()) {
                    tmp.delete();
                } else if (tmp.isDirectory()) {
                    deleteRecursively(tmp);
                }
            }
            file.delete();
        }
    }

    @Override
    public void onProgress(int portion) {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void setAvailable(boolean enabled) {
    }

    @Override
    public void showTitle(String deviceName) {
    }

    @Override
    public void setSwitchState(Boolean hasOpen) {
    }

    /**
     * The id travels as the "device_id" extra that readDeviceIdFromIntent reads. A null id makes
     * the screen keep its default.
     */
    public static void start(Context context, String deviceId) {
        LogUtil.d(TAG, "xyz||About startActivity device id = " + deviceId);
        Intent intent = new Intent(context, AboutSettingActivity.class);
        intent.putExtra("device_id", deviceId);
        context.startActivity(intent);
    }
}
