/*
 * Local-recording screen for a device. It shows the SD card state and usage, lets the user format
 * the card, and shows or edits the recording schedule. On resume it opens a reusable loading
 * dialog and asks SdCardPresenter for the card status. A NORMAL or FORMATTING state then makes
 * RecordPlanPresenter load the plan, which arrives in bindPlanItem and is drawn by
 * refreshPlanView. The on/off switch, its progress animation and the reload text are driven
 * together through one CloudControlView. Time edits come back from SdTimePlanActivity, are merged
 * into recordPlan and are sent through applyPlans.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.message.widget.LoadingDialog;
import com.garviza.video.plugin.c314.setting.sd_manage.MergedRecordPlan;
import com.garviza.video.plugin.c314.setting.sd_manage.SdManageView;
import com.garviza.video.plugin.c314.setting.sd_manage.SdStateView;
import com.garviza.video.plugin.c314.setting.sd_manage.sdcard.RecordPlanPresenter;
import com.garviza.video.plugin.c314.setting.sd_manage.sdcard.SdCardContract;
import com.garviza.video.plugin.c314.setting.sd_manage.sdcard.SdCardPresenter;
import com.garviza.video.plugin.setting.widget.CloudControlView;
import com.garviza.video.plugin.setting.widget.HMLoadingAnimView;
import com.velravik.sdk.device.bean.RecordPlan;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.util.ToastUtil;
import com.kyleduo.switchbutton.SwitchButton;

public class LocalRecordManageActivityDZ01 extends BaseActivity implements SdStateView, SdManageView {
    private static final String TAG = LocalRecordManageActivityDZ01.class.getSimpleName();
    @BindView(R.id.tv_titlebar_title)
    TextView title;

    @BindView(R.id.reload_local_record)
    TextView localRecordReload;

    @BindView(R.id.tv_local_record)
    TextView localRecordTv;

    @BindView(R.id.used_space_text)
    TextView mUsedSpaceText;

    @BindView(R.id.toggle_local_record)
    SwitchButton localRecord;

    SdCardContract sdCardController;
    RecordPlanPresenter recordPlanController;

    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.progress_local_record)
    HMLoadingAnimView localRecordProgress;

    @BindView(R.id.local_record_rl)
    RelativeLayout localRl;
    @BindView(R.id.no_sd_card_rl)
    RelativeLayout mNoSdCardLayout;

    @BindView(R.id.sd_status_ll)
    RelativeLayout mSdCardStatusLayout;

    /**
     * Null until bindPlanItem delivers a plan. onClickPlan and onActivityResult do nothing while
     * it is null.
     */
    @Nullable MergedRecordPlan recordPlan;
    /**
     * One instance is kept so the code that silences the switch can detach and reattach the same
     * listener.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;
    private CloudControlView loadingView;

    /**
     * onCreate replaces this with the "device_id" extra.
     */
    String deviceId = "DEVICE_ID";

    private LoadingDialog loadingDialog;

    /**
     * onActivityResult applies a result only when EXTRA_HAVE is true and EXTRA_SET_HAVE holds a
     * RecordPlan.
     */
    public static final String EXTRA_HAVE = "HAVE";
    public static final String EXTRA_SET_HAVE = "SET_HAVE";

    @OnClick(R.id.img_titlebar_left) void onClickBack() {
        onBackPressed();
    }

    /**
     * LocalRecordDeviceActionListener handles the confirmation dialog's outcome.
     */
    @OnClick(R.id.format_sd_btn) void onClickFormatSd() {
        CommonDialog.create(this).setTitle(
                getString(R.string.setting_init_sd)).setListener(new LocalRecordDeviceActionListener(this)).show();
    }

    /**
     * Opens the time-plan editor with the plan converted to a RecordPlan. onActivityResult does
     * not check the request code passed here.
     */
    @OnClick(R.id.local_record_rl) void onClickPlan() {
        if (deviceId == null || recordPlan == null) return;
        if ((recordPlan != null && recordPlan.toRecordPlan() != null)) {
            SdTimePlanActivity.launch(this, 231,true, recordPlan.toRecordPlan());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting2_local_record_dz01);
        ButterKnife.bind(this);
        deviceId = getIntent().getStringExtra("device_id");
        title.setText(R.string.local_record);
        recordPlanController = new RecordPlanPresenter(this);
        sdCardController = new SdCardPresenter(this);
        loadingView = new CloudControlView(localRecordProgress, localRecord, localRecordReload);
        // Created once and shared, because refreshPlanView and the failure callbacks swap it out
        // and back in.
        if (checkedChangeListener == null) checkedChangeListener = new LocalRecordCheckedListener(this);
        localRecord.setOnCheckedChangeListener(checkedChangeListener);
        localRecordReload.setOnClickListener(new LocalRecordClickListener(this));
    }

    /**
     * Shows the loading dialog before the status request, so the status callbacks'
     * showDeleteNotice has a dialog to close.
     */
    @Override protected void onResume() {
        super.onResume();
        isLightColor(R.string.loading);
        sdCardController.getSdCardStatus(deviceId, 1);
    }

    /**
     * Puts the switch area into LOADING and requests the plan. Among the callbacks here,
     * bindPlanItem ends that state with SUCCESS, and hideLoading and onPlanSaved end it with
     * FAILED.
     */
    final void showLoadingAndQueryPlan() {
        loadingView.setState(CloudControlView.ViewState.LOADING);
        recordPlanController.loadPlans(deviceId, 1);
    }

    /**
     * Creates the dialog on first use and afterwards only changes its message. setCancelable is
     * never called, so back can still cancel it.
     */
    void isLightColor(int string) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(getString(string));
        loadingDialog.show();
    }

    /**
     * Closes the loading dialog only if it is showing. The status, error and format callbacks call
     * it.
     */
    void showDeleteNotice() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    public static void start(Context context, String deviceId) {
        Intent starter = new Intent(context, LocalRecordManageActivityDZ01.class);
        starter.putExtra("device_id", deviceId);
        context.startActivity(starter);
    }

    /**
     * Uses the reported total. Example: totalSpaceM 30720 and freeSpaceM 10240 give 30 total, 20
     * used and progress round(20 / 30 * 100) = 67. Unlike setState, this leaves the loading dialog
     * open.
     */
    @SuppressLint("SetTextI18n") @Override public void showUsage(int freeSpaceM, int totalSpaceM) {
        float totalGb = totalSpaceM/1024f;
        float usedGb = (totalSpaceM - freeSpaceM)/1024f;
        Log.i(TAG, "showSdCardSpace, totalGb: " + totalGb + "  usedGb: " + usedGb);
        progress.setProgress((int) Math.round((double) usedGb / totalGb * 100.0));
        mUsedSpaceText.setText(String.format(getString(R.string.sd_space_used), usedGb, totalGb));
    }

    /**
     * Draws recordPlan with the switch listener detached, so setting the checked state here does
     * not reach that listener. The plan row is shown only when the plan is open.
     */
    @SuppressLint("DefaultLocale") private void refreshPlanView() {
        if (recordPlan != null) {
            localRecord.setOnCheckedChangeListener(null);
            if (recordPlan.isOpen()) {
                localRl.setVisibility(View.VISIBLE);
                localRecord.setChecked(true);
            } else {
                localRl.setVisibility(View.GONE);
                localRecord.setChecked(false);
            }
            // Equal hours mean all day. A start above the end runs past midnight: start 22 and end
            // 6 print 22, the hour label, a dash, the morrow label, then 6 and the hour label.
            if (recordPlan.getStartHour() == recordPlan.getEndHour()) {
                localRecordTv.setText(R.string.allday);
            } else if (recordPlan.getStartHour() > recordPlan.getEndHour()) {
                localRecordTv.setText(
                        String.format("%d%s - %s%d%s", recordPlan.getStartHour(), getString(R.string.hour),
                                getString(R.string.morrow), recordPlan.getEndHour(), getString(R.string.hour)));
            } else {
                localRecordTv.setText(String.format("%d%s - %d%s", recordPlan.getStartHour(), getString(R.string.hour),
                        recordPlan.getEndHour(), getString(R.string.hour)));
            }
            localRecord.setOnCheckedChangeListener(checkedChangeListener);
        }
    }

    /**
     * Closes the dialog and toasts only while not paused. It does not request the status again.
     */
    @Override public void showErrorMessage(String message) {
        showDeleteNotice();
        if (!isPaused()) ToastUtil.showShortMessage(getApplicationContext(), message);
    }

    /**
     * NORMAL and FORMATTING both start a plan query, and FORMATTING also toasts and shows the
     * no-card layout. Every branch ends by closing the loading dialog.
     */
    @Override public void setState(SdState state) {
        switch (state) {
            case NORMAL:
                showLoadingAndQueryPlan();
                mNoSdCardLayout.setVisibility(View.GONE);
                mSdCardStatusLayout.setVisibility(View.VISIBLE);
                break;
            case NO_SDCARD:
            case FAILED:
                mNoSdCardLayout.setVisibility(View.VISIBLE);
                mSdCardStatusLayout.setVisibility(View.GONE);
                break;
            case FORMATTING:
                showLoadingAndQueryPlan();
                ToastUtil.showShortResource(this, R.string.format_sd_now);
                mNoSdCardLayout.setVisibility(View.VISIBLE);
                mSdCardStatusLayout.setVisibility(View.GONE);
                break;
            default:
                LogUtil.e(TAG, "showSdCardStatus failed, unknown status");
                break;
        }
        showDeleteNotice();
    }

    @Override public void showChannel(int recordLastChannel) {
    }

    @Override public void showLoading() {
        showLoadingAndQueryPlan();
    }

    /**
     * Marks the switch area FAILED and resets the switch to off with its listener detached, so the
     * listener does not react to the reset.
     */
    @Override public void hideLoading() {
        loadingView.setState(CloudControlView.ViewState.FAILED);
        localRecord.setOnCheckedChangeListener(null);
        localRecord.setChecked(false);
        localRecord.setOnCheckedChangeListener(checkedChangeListener);
        ToastUtil.showShortResource(this, R.string.set_sd_plan_failed);
    }

    /**
     * Ends the loading state, keeps the delivered plan and draws it.
     */
    @Override public void bindPlanItem(MergedRecordPlan item) {
        loadingView.setState(CloudControlView.ViewState.SUCCESS);
        recordPlan = item;
        refreshPlanView();
    }

    @Override public void onPlanSaved() {
        // The listener is detached while the switch is turned off, so this does not send the plan
        // as closed.
        loadingView.setState(CloudControlView.ViewState.FAILED);
        localRecord.setOnCheckedChangeListener(null);
        localRecord.setChecked(false);
        localRecord.setOnCheckedChangeListener(checkedChangeListener);
        ToastUtil.showShortResource(this, R.string.get_sd_plan_failed);
    }

    /**
     * Re-queries the status and toasts success only while not paused, and sends the query only
     * when both the presenter and deviceId exist.
     */
    @Override public void hideProgress() {
        showDeleteNotice();
        if (!isPaused()) {
            if (sdCardController != null && deviceId != null) {
                sdCardController.getSdCardStatus(deviceId, 1);
            }
            ToastUtil.showShortResource(this, R.string.format_sd_card_success);
        }
    }

    /**
     * Reuses the loading dialog with the formatting message.
     */
    @Override public void hideDialog() {
        isLightColor(R.string.format_sd_now);
    }

    /**
     * Shows the no-card layout in place of the status layout and closes the dialog.
     */
    @Override public void showFormatting() {
        mSdCardStatusLayout.setVisibility(View.GONE);
        mNoSdCardLayout.setVisibility(View.VISIBLE);
        showDeleteNotice();
    }

    /**
     * Needs RESULT_OK, data, a loaded recordPlan and EXTRA_HAVE true. The returned RecordPlan is
     * merged into recordPlan, which is then sent through applyPlans with the same deviceId and 1
     * that loadPlans gets.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (recordPlan != null && data.getBooleanExtra(EXTRA_HAVE, false)) {
                if (data.getSerializableExtra(EXTRA_SET_HAVE) != null) {
                    recordPlan.setMergedPlan((RecordPlan) data.getSerializableExtra(EXTRA_SET_HAVE));
                    recordPlanController.applyPlans(recordPlan, deviceId, 1);
                }
            }
        }
    }
}
