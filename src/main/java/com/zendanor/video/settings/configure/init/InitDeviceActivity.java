/*
 * Screen offering three maintenance actions for one device: formatting its SD card, restarting it,
 * and restoring factory settings. Each row tap opens a confirmation dialog, and that dialog's
 * listener, on OK, stores a pendingAction code and calls the matching presenter method with
 * deviceId and channelIndex. The presenter reports back through the InitDeviceView methods here,
 * and showLoading reads pendingAction to choose its text. The device id arrives as the mDeviceId
 * extra, which start() sets.
 */
package com.zendanor.video.settings.configure.init;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.message.widget.LoadingDialog;
import com.garviza.video.plugin.setting.widget.NormalSettingItem;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.settings.configure.init.maintenance.DeviceMaintenance;
import com.zendanor.video.settings.configure.init.maintenance.DeviceMaintenancePresenter;
import com.zendanor.video.util.ToastUtil;

public class InitDeviceActivity extends BaseActivity implements InitDeviceView {
    /**
     * Built in onCreate after the device id is read, and called directly by the three dialog
     * listeners.
     */
    DeviceMaintenance presenter;
    @BindView(R.id.velravik_init_sd_rl)
    NormalSettingItem initSdItem;
    @BindView(R.id.tv_titlebar_title)
    TextView tvFormatSD;
    private String tag = "InitDeviceActivity";
    /**
     * Channel sent with every presenter call; nothing shown here changes it from 1.
     */
    int channelIndex = 1;
    /**
     * Read by refreshSdItemVisibility: true shows the SD row, false removes it from the layout
     * with GONE.
     */
    boolean sdItemVisible = true;
    String deviceId;
    private CommonDialog dialog;
    private LoadingDialog loadingDialog;

    // 0 = restart, 1 = format SD card, 2 = factory reset
    int pendingAction = -1;

    private void refreshSdItemVisibility() {
        initSdItem.setVisibility(sdItemVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Copies the mDeviceId extra into deviceId; onCreate calls it before the presenter exists.
     */
    private void readDeviceIdFromIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }
        String deviceId = intent.getStringExtra("mDeviceId");
        //如果传进来的是空值直接结束本activity(finish)
        if (TextUtils.isEmpty(deviceId)) {
            finish();
        }
        this.deviceId = deviceId;
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShortMessage(getApplicationContext(), msg);
    }

    @Override
    public void showFormatSuccess() {
        ToastUtil.showShortResource(this, R.string.format_sd_card_success);
    }

    @Override
    public void showRestartSuccess() {
        // The toast is skipped while paused, so a result that lands in the background shows
        // nothing; showResetSuccess and showError follow the same rule.
        if (!isPaused()) {
            ToastUtil.showShortResource(this, R.string.restart_device_success);
        }
    }

    @Override
    public void showResetSuccess() {
        if (!isPaused()) {
            ToastUtil.showShortResource(this, R.string.reset_device_success);
        }
    }

    @Override
    public void onSettingsDone() {

    }

    @Override
    public void onProgress(int percent) {
    }

    @Override
    public void dismissLoading() {
        // Does nothing when no loading dialog was created yet or the last one is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        // Example: after a confirmed restart, pendingAction is 0 and the text is
        // device_restart_now; before any confirmation it is still -1, so the generic progress_now
        // text is used.
        String msg;
        if (pendingAction == 0) {
            msg = getResources().getString(R.string.device_restart_now);
        } else if (pendingAction == 1) {
            msg = getResources().getString(R.string.format_sd_now);
        } else if (pendingAction == 2) {
            msg = getResources().getString(R.string.device_reset_now);
        } else {
            msg = getResources().getString(R.string.progress_now);
        }
        // A new dialog is made on each call and replaces the field, so dismissLoading reaches only
        // the latest one.
        loadingDialog = LoadingDialog.create(this);
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    @OnClick(R.id.img_titlebar_left)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.velravik_init_sd_rl)
    void onClickFormatSd() {
        // Each tap builds a new dialog and overwrites the field; the listener gets this activity
        // so it can reach presenter, deviceId and channelIndex.
        dialog = CommonDialog.create(this).setTitleRes(R.string.confirm_init_sd).setListener(new FormatDialogListener(this));
        dialog.show();
    }

    @OnClick(R.id.velravik_reset_rl)
    void onClickReset() {
        dialog = CommonDialog.create(this).setTitleRes(R.string.restore_factory_set).setListener(new ResetDialogListener(this));
        dialog.show();
    }

    @OnClick(R.id.velravik_restart_device_rl)
    void onClickRestart() {
        dialog = CommonDialog.create(this).setTitleRes(R.string.setting_restart_device).setListener(new RestartDialogListener(this));
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_init_device);
        // Must come before any view use: it fills initSdItem and tvFormatSD and attaches the four
        // click listeners.
        ButterKnife.bind(this);
        readDeviceIdFromIntent();
        // Needs initSdItem, so it has to follow binding.
        refreshSdItemVisibility();
        presenter = new DeviceMaintenancePresenter(this);
        DeviceCache.getInstance().getDevice(deviceId);

        // The title bar text view shows this screen's title.
        tvFormatSD.setText(R.string.iot_setting_device_init);
    }

    /**
     * Uses the same mDeviceId key that readDeviceIdFromIntent reads; an empty id makes the new
     * screen finish.
     */
    public static void start(Context context, String deviceId) {
        Intent starter = new Intent(context, InitDeviceActivity.class);
        starter.putExtra("mDeviceId", deviceId);
        context.startActivity(starter);
    }

    @Override
    public void showError(String msg) {
        if (!isPaused()) {
            // The detailed message goes only to the log; the user sees a generic failure toast.
            Log.e(tag, " showError: " + msg);
            ToastUtil.showShortResource(this, R.string.setting_fail_operation);
        }
    }
}
