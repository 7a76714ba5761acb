/*
 * Screen that shows a device's SD card state and used space and lets the user format the card. On
 * each resume it sets the format button from the cached device's online state, asks
 * SdCardPresenter for the card status and covers the screen with a blocking loading dialog. The
 * presenter answers through the SdStateView callbacks, which close that dialog. The error and
 * format-success callbacks request the status again while the screen is not paused, which opens a
 * new dialog.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.message.widget.LoadingDialog;
import com.garviza.video.plugin.c314.setting.sd_manage.SdStateView;
import com.garviza.video.plugin.c314.setting.sd_manage.sdcard.SdCardContract;
import com.garviza.video.plugin.c314.setting.sd_manage.sdcard.SdCardPresenter;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.dialog.HwCommonDialog;
import com.zendanor.video.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备本地存储管理界面
 * Device local storage management interface
 */
public class LocalRecordManageActivity extends BaseActivity implements SdStateView {
    static final String TAG = LocalRecordManageActivity.class.getSimpleName();
    @BindView(R.id.tv_titlebar_title)
    TextView title;


    SdCardContract sdCardController;

    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.loading_failed_layout)
    ConstraintLayout mLoadingFailedLayout;
    @BindView(R.id.used_space_text)
    TextView mUsedSpaceText;
    @BindView(R.id.format_sd_btn)
    Button mFormatSdButton;

    @BindView(R.id.sd_status_ll)
    LinearLayout mSdCardStatusLayout;

    @BindView(R.id.no_sd_card_layout)
    ConstraintLayout mNoSdCardLayout;

    /**
     * onCreate overwrites this with the "device_id" extra, so it is null when the extra is
     * missing; refreshFormatButton handles that case.
     */
    String deviceId = "DEVICE_ID";
    private LoadingDialog loadingDialog;
    private HwCommonDialog formatDialog = null;

    @OnClick(R.id.img_titlebar_left) void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.format_sd_btn) void onClickFormatSd() {
        // Closes an earlier confirmation dialog that is still showing, so repeated taps do not
        // stack dialogs.
        if (formatDialog != null && formatDialog.isShowing()) formatDialog.dismiss();
        formatDialog = HwCommonDialog.create(this).setTitleText(
                R.string.setting_record_format_detail).setListener(new LocalRecordFormatSdListener(this));
        formatDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting2_local_record);
        // Views must be bound before clearUsedSpaceText touches mUsedSpaceText. The presenter is
        // created last and receives this activity as its view.
        ButterKnife.bind(this);
        deviceId = getIntent().getStringExtra("device_id");
        title.setText(R.string.manage_local_recordings);
        clearUsedSpaceText();
        sdCardController = new SdCardPresenter(this);
    }

    @Override protected void onResume() {
        super.onResume();
        refreshFormatButton();
        requestSdCardStatus();
    }

    /**
     * The button is enabled at full opacity only when deviceId is set, the device is in
     * DeviceCache and its online type equals ONLINE. Every other case disables it at half opacity.
     */
    private void refreshFormatButton() {
        if (deviceId != null) {
            Device dev = DeviceCache.getInstance().getDevice(deviceId);
            if (dev != null && OnlineType.ONLINE.equals(dev.getOnlineType())) {
                mFormatSdButton.setEnabled(true);
                mFormatSdButton.setAlpha(1.0f);
            } else {
                mFormatSdButton.setEnabled(false);
                mFormatSdButton.setAlpha(0.5f);
            }
        } else {
            mFormatSdButton.setEnabled(false);
            mFormatSdButton.setAlpha(0.5f);
        }
    }

    /**
     * Replaces any earlier loading dialog with a new one that back and outside taps cannot cancel,
     * using the given string resource as its message.
     */
    void isLightColor(int string) {
        if (loadingDialog != null) loadingDialog.dismiss();
        loadingDialog = LoadingDialog.create(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setOnCancelListener(new LocalRecordFormatCancelListener(this));
        loadingDialog.setMessage(getString(string));
        loadingDialog.show();
    }
    /**
     * Sends the status request, then shows the loading dialog that the status callbacks close.
     */
    private void requestSdCardStatus() {
        sdCardController.getSdCardStatus(deviceId, 1);
        isLightColor(R.string.loading);
    }

    void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    /**
     * Builds the intent with the "device_id" extra that onCreate reads.
     */
    public static void start(Context context, String deviceId) {
        Intent starter = new Intent(context, LocalRecordManageActivity.class);
        starter.putExtra("device_id", deviceId);
        context.startActivity(starter);
    }

    /**
     * Used space is the model's capacity minus free space; totalSpaceM is not used. Capacity
     * starts at 32 and becomes 64 for GD02 or GD3K devices. It stays 32 when the device is not
     * cached. Example: freeSpaceM 20480 on a GD02 gives 64 - 20 = 44 used and progress round(44 /
     * 64 * 100) = round(68.75) = 69.
     */
    @Override public void showUsage(int freeSpaceM, int totalSpaceM) {
        float totalProductGb = 32;
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        if (device != null) {
            if (DeviceHelper.isGD01Device(device)) {
                totalProductGb = 32;
            } else if (DeviceHelper.isGD02Device(device)) {
                totalProductGb = 64;
            } else if (DeviceHelper.isGD3KDevice(device)) {
                totalProductGb = 64;
            }
        }

        float usedGb = totalProductGb - freeSpaceM/1024f;
        Log.i(TAG, "showSdCardSpace, totalProductGb: " + totalProductGb + "  usedGb: " + usedGb);
        progressBar.setProgress((int) Math.round((double) usedGb / totalProductGb * 100.0));
        mUsedSpaceText.setText(String.format(getString(R.string.sd_space_used), usedGb, totalProductGb));
        dismissLoadingDialog();
    }

   /**
    * Closes the dialog. Only while the screen is not paused does it request the status again
    * (reopening the dialog) and toast the message.
    */
   @Override public void showErrorMessage(String message) {
        dismissLoadingDialog();
        if (!isPaused()) {
            requestSdCardStatus();
            ToastUtil.showShortMessage(getApplicationContext(), message);
        }
    }

    /**
     * NORMAL shows the status layout. NO_SDCARD and FAILED show the no-card layout. FORMATTING
     * toasts and hides both layouts. After any state, the loading-failed layout is hidden and the
     * dialog is closed.
     */
    @Override public void setState(SdState state) {
        switch (state) {
            case NORMAL:
                mNoSdCardLayout.setVisibility(View.GONE);
                mSdCardStatusLayout.setVisibility(View.VISIBLE);
                break;
            case NO_SDCARD:
            case FAILED:
                mNoSdCardLayout.setVisibility(View.VISIBLE);
                mSdCardStatusLayout.setVisibility(View.GONE);
                break;
            case FORMATTING:
                ToastUtil.showShortResource(this, R.string.setting_emmc_formatting);
                mNoSdCardLayout.setVisibility(View.GONE);
                mSdCardStatusLayout.setVisibility(View.GONE);
                break;
            default:
                LogUtil.e(TAG, "showSdCardStatus failed, unknown status");
        }
        mLoadingFailedLayout.setVisibility(View.GONE);
        dismissLoadingDialog();
    }

    @Override public void showChannel(int recordLastChannel) {
    }

    void clearUsedSpaceText() {
        mUsedSpaceText.setText("");
    }

    /**
     * Re-queries the status and toasts success only while the screen is not paused. It posts the
     * "formatSdCardSuccess" string on the default EventBus in either case.
     */
    @Override public void hideProgress() {
        dismissLoadingDialog();
        if (!isPaused()) {
            requestSdCardStatus();
            ToastUtil.showShortResource(this, R.string.format_sd_card_success);
        }
        EventBus.getDefault().post("formatSdCardSuccess");
    }

    @Override public void hideDialog() {
        isLightColor(R.string.setting_emmc_formatting);
    }

    /**
     * Disables the format button at half opacity. Only onResume, through refreshFormatButton,
     * enables it again. Shows the loading-failed layout instead of both card layouts.
     */
    @Override public void showFormatting() {
        mFormatSdButton.setEnabled(false);
        mFormatSdButton.setAlpha(0.5f);
        mLoadingFailedLayout.setVisibility(View.VISIBLE);
        mSdCardStatusLayout.setVisibility(View.GONE);
        mNoSdCardLayout.setVisibility(View.GONE);
        dismissLoadingDialog();
    }
}
