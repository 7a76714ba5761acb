/*
 * Screen that shows a device's SD card state and lets the user format the card. start passes the
 * device id as the "device_id" extra; onCreate binds the views and creates an SdCardPresenter.
 * Each onResume enables the format button only for an online cached device and requests the card
 * status behind a modal loading dialog. The SdStateView methods switch between the no-card, status
 * and loading-failed layouts and close that dialog. At most one loading dialog and one format
 * dialog are kept in fields at a time.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.app.Dialog;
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
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.dialog.HwCommonDialog;
import com.zendanor.video.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class LocalSDRecordManageActivity extends BaseActivity implements SdStateView {
    /**
     * Overwritten in onCreate by the "device_id" extra, which is null when the extra is absent;
     * updateFormatButtonState treats null as no device.
     */
    String deviceId = "DEVICE_ID";

    @BindView(R.id.tv_titlebar_title)
    TextView title;

    @BindView(R.id.used_space_text)
    TextView mUsedSpaceText;

    @BindView(R.id.format_sd_btn)
    Button mFormatSdButton;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    @BindView(R.id.no_sd_card_layout)
    ConstraintLayout mNoSdCardLayout;

    @BindView(R.id.loading_failed_layout)
    ConstraintLayout mLoadingFailedLayout;

    @BindView(R.id.sd_status_ll)
    LinearLayout mSdCardStatusLayout;

    @BindView(R.id.tv_no_sd)
    TextView mTvNoSd;

    @BindView(R.id.tv_no_sd_hint)
    TextView mTvNoSdHint;

    /**
     * 格式化sd卡
     */
    @OnClick(R.id.format_sd_btn)
    void onClickFormatSd() {
        // Closing a still-visible prompt first keeps a repeated tap from stacking a second format
        // dialog.
        if (formatDialog != null && formatDialog.isShowing()) {
            formatDialog.dismiss();
        }
        formatDialog = HwCommonDialog.create(this)
                .setTitleText(R.string.setting_record_sd_format_detail)
                .setListener(new LocalSdFormatConfirmListener(this));
        formatDialog.show();
    }

    @OnClick(R.id.img_titlebar_left)
    void onClickBack() {
        onBackPressed();
    }

    SdCardContract sdManagePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting2_local_record_sd);
        // Must follow setContentView so the ids resolve; every @BindView field stays null until
        // this call.
        ButterKnife.bind(this);

        deviceId = getIntent().getStringExtra("device_id");

        title.setText(R.string.manage_local_recordings);
        // The label stays empty until showUsage fills it.
        resetUsedSpaceText();

        // onResume, which always runs after onCreate, calls refreshSdCardStatus, which uses this
        // presenter.
        sdManagePresenter = new SdCardPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the button follows the device's current online
        // state and the status is fetched again.
        updateFormatButtonState();
        refreshSdCardStatus();
    }

    private void updateFormatButtonState() {
        // A null id, a device missing from DeviceCache, or any online type other than ONLINE all
        // disable the button and dim it to half opacity.
        if (deviceId != null) {
            Device device = DeviceCache.getInstance().getDevice(deviceId);
            if (device != null && OnlineType.ONLINE.equals(device.getOnlineType())) {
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

    private void refreshSdCardStatus() {
        sdManagePresenter.getSdCardStatus(deviceId, 1);
        // The loading dialog opens right after the request; setState, showUsage, showFormatting,
        // showErrorMessage or hideProgress close it.
        isLightColor(R.string.loading);
    }

    @Override
    public void showErrorMessage(String message) {
        dismissLoadingDialog();
        // While paused, the new status request and the toast are skipped; the next onResume
        // requests the status anyway.
        if (!isPaused()) {
            refreshSdCardStatus();
            ToastUtil.showShortMessage(getApplicationContext(), message);
        }
    }

    void resetUsedSpaceText() {
        mUsedSpaceText.setText("");
    }

    @Override
    public void hideProgress() {
        dismissLoadingDialog();
        if (!isPaused()) {
            refreshSdCardStatus();
            ToastUtil.showShortResource(this, R.string.format_sd_card_success);
        }
        // Posted even while paused, so subscribers on the default EventBus learn of the completed
        // format whatever the screen's state.
        EventBus.getDefault().post("formatSdCardSuccess");
    }

    private LoadingDialog loadingDialog;

    void dismissLoadingDialog() {
        Dialog dialog = this.loadingDialog;
        // Does nothing when no dialog was created yet or it is already hidden.
        if (dialog != null && dialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    /**
     * Replaces any current loading dialog with a new one showing the string res; back presses and
     * outside taps can't cancel it, so it stays until dismissLoadingDialog runs.
     */
    void isLightColor(int res) {
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        this.loadingDialog = LoadingDialog.create(this);
        this.loadingDialog.setCancelable(false);
        this.loadingDialog.setCanceledOnTouchOutside(false);
        this.loadingDialog.setOnCancelListener(new LocalSdFormatCancelListener(this));
        this.loadingDialog.setMessage(getString(res));
        this.loadingDialog.show();
    }

    @Override
    public void showFormatting() {
        // Disables the format button and leaves only the loading-failed layout visible of the
        // three; setState hides it again.
        this.mFormatSdButton.setEnabled(false);
        this.mFormatSdButton.setAlpha(0.5f);
        this.mLoadingFailedLayout.setVisibility(View.VISIBLE);
        this.mSdCardStatusLayout.setVisibility(View.GONE);
        this.mNoSdCardLayout.setVisibility(View.GONE);

        this.dismissLoadingDialog();
    }

    @Override
    public void hideDialog() {
        // Reuses the loading dialog with the formatting message instead of the loading one.
        isLightColor(R.string.setting_sd_formatting);
    }

    static final String TAG = "LocalSDRecordManageActivity";
    private HwCommonDialog formatDialog = null;

    /**
     * Setting the "device_id" extra here is what lets onCreate find the device.
     */
    public static void start(Context context, String deviceId) {
        Intent intent = new Intent(context, LocalSDRecordManageActivity.class);
        intent.putExtra("device_id", deviceId);
        context.startActivity(intent);
    }

    @Override
    public void showChannel(int channel) {

    }

    @Override
    public void showUsage(int free, int total) {
        // Both counts are divided by 1024 before display. Example: free 1024 and total 4096 give
        // totalGb 4.0, usedGb 3.0 and progress round(3.0 / 4.0 * 100) = 75.
        float totalGb = (float) total / 1024;
        float usedGb = (float) (total - free) / 1024;
        Log.i(TAG, "showSdCardSpace, totalGb: " + totalGb + "  usedGb: " + usedGb);
        // If total and free are both 0 the ratio is NaN, and Math.round turns it into 0, so the
        // bar shows empty.
        int prog = (int) Math.round((double)usedGb / (double)totalGb * 100);
        progressBar.setProgress(prog);
        // The format string receives the used value first, then the total, both as floats.
        mUsedSpaceText.setText(String.format(getString(R.string.sd_space_used), usedGb, totalGb));
        dismissLoadingDialog();
    }

    @Override
    public void setState(SdStateView.SdState state) {
        // Each case picks which of the no-card and status layouts is visible; only NO_SDCARD also
        // sets the no-card texts.
        switch (state) {
            case NORMAL:
                mNoSdCardLayout.setVisibility(View.GONE);
                mSdCardStatusLayout.setVisibility(View.VISIBLE);
                break;
            case NO_SDCARD:
                mTvNoSd.setText(R.string.no_sd_card2);
                mTvNoSdHint.setText(R.string.setting_no_sd_card_tip);
                // falls through to show the no-SD layout
            case FAILED:
                mNoSdCardLayout.setVisibility(View.VISIBLE);
                mSdCardStatusLayout.setVisibility(View.GONE);
                break;
            // FORMATTING hides both content layouts and only shows a toast.
            case FORMATTING:
                ToastUtil.showShortResource(LocalSDRecordManageActivity.this, R.string.setting_sd_formatting);
                mNoSdCardLayout.setVisibility(View.GONE);
                mSdCardStatusLayout.setVisibility(View.GONE);
                break;
            default:
                LogUtil.e(TAG, "showSdCardStatus failed, unknown status");
        }
        // Runs after every case, including the logged unknown one, so the loading-failed layout
        // shown by showFormatting is cleared and the loading dialog closed.
        this.mLoadingFailedLayout.setVisibility(View.GONE);
        dismissLoadingDialog();
    }
}
