/*
 * Runs the cloud-recording settings screen for one device, whose id arrives in the "device_id"
 * intent extra that start() puts there. Each resume asks the presenter for the device's CVR info.
 * The presenter answers through the listener callbacks here: onDeviceCVRInfo judges whether the
 * service exists and is unexpired, then requests the paused state, which onDeviceCVRState turns
 * into the switch position. Errors put the switch item into FAILED, and a tap on its reload area
 * restarts the requests. A reported removal success posts a delayed runnable that onDestroy
 * cancels.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.cloudsd.view.CloudRecordListener;
import com.garviza.video.plugin.c314.cloudsd.presenter.CvrInfoPresenter;
import com.garviza.video.plugin.c314.cloudsd.presenter.CvrPresenter;
import com.garviza.video.plugin.c314.setting.history.HistoryPresenter;
import com.garviza.video.plugin.c314.setting.history.HistoryView;
import com.garviza.video.plugin.message.widget.LoadingDialog;
import com.garviza.video.plugin.setting.widget.NormalSettingItem;
import com.garviza.video.plugin.setting.widget.SwitchableSettingItem;
import com.velravik.sdk.platform.entity.cloud.DeviceCVRInfo;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.cloud.model.CloudInfo;
import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.util.ToastUtil;

import java.util.Iterator;
import java.util.List;

public class CloudServiceSettingActivity extends BaseActivity implements HistoryView, View.OnClickListener,
        CloudRecordListener {

    @BindView(R.id.tv_titlebar_title)
    TextView title;
    @BindView(R.id.cloud_record_item)
    SwitchableSettingItem mCloudRecordItem;
    @BindView(R.id.delete_cloud_record_item)
    NormalSettingItem mDeleteCloudRecordItem;

    /**
     * Set in onCreate and used by onResume, onPause and the reload click, so none of those may run
     * before onCreate has assigned it.
     */
    CvrPresenter cloudPresenter;
    HistoryPresenter historyPresenter;

    private LoadingDialog loadingDialog;

    /**
     * Holds only the delayed remove-success runnable; onDestroy clears all its callbacks so that
     * runnable cannot fire after the activity is destroyed.
     */
    private final Handler removeSuccessHandler = new Handler();

    private static final int MAX_RETRY_COUNT = 2;

    private static final String TAG = CloudServiceSettingActivity.class.getSimpleName();
    private static final int REQUEST_CODE = 27889;

    /**
     * Overwritten in onCreate by the "device_id" extra, and getStringExtra returns null when that
     * extra is absent, so this initial value does not survive onCreate.
     */
    String deviceId = "DEVICE_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting2_cloud_service);
        // Must run before title.setText, because the bound view fields are still null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        title.setText(R.string.cloud_service_setting);
        Intent intent = getIntent();
        deviceId = intent.getStringExtra("device_id");

        historyPresenter = new HistoryPresenter(this);
        // The field is typed CvrPresenter, but the concrete instance is a CvrInfoPresenter
        // reporting back to this activity.
        cloudPresenter = new CvrInfoPresenter(this);
        bindSettingListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen refreshes the state through
        // onDeviceCVRInfo and then onDeviceCVRState.
        cloudPresenter.loadCvrInfo(deviceId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the load in onResume: the presenter's subscriptions are dropped while the
        // screen is paused.
        cloudPresenter.unsubscribeAll();
    }

    @Override
    protected void onDestroy() {
        // Pending callbacks are removed before super.onDestroy so the remove-success runnable
        // never runs against a destroyed activity.
        removeSuccessHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick(R.id.img_titlebar_left)
    void onClickBack() {
        onBackPressed();
    }

    private void bindSettingListeners() {
        mCloudRecordItem.setOnReloadClickListener(this);
        mCloudRecordItem.setOnSwitchCheckedChangeListener(new CloudRecordCheckedListener(this));
        // The confirm dialog is built once here and only shown later by the click listener; the
        // confirm listener gets the activity to act on.
        CommonDialog deleteConfirmDialog =
                CommonDialog.create(this)
                        .setTitleRes(R.string.remove_cloud_tip2)
                        .setCancelText(R.string.cancel)
                        .setOkText(R.string.ensure)
                        .setListener(new CloudServiceClearConfirmListener(this));
        mDeleteCloudRecordItem.setOnClickListener(new CloudServiceShowDialogClickListener(this, deleteConfirmDialog));
    }

    /**
     * Each call creates a fresh LoadingDialog and replaces the reference, so dismissLoadingDialog
     * can only reach the most recent one.
     */
    final void showCleaningDialog() {
        loadingDialog = LoadingDialog.create(this);
        loadingDialog.setMessage(getResources().getString(R.string.cleaning_record));
        loadingDialog.show();
    }

    final void dismissLoadingDialog() {
        // A no-op when no cleaning dialog was ever created or it is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Reload path: the item shows LOADING, then info and paused state are requested; a
        // successful info result calls checkCvrPaused again, so the paused state is requested
        // twice.
        mCloudRecordItem.setState(SwitchableSettingItem.State.LOADING);
        cloudPresenter.loadCvrInfo(deviceId);
        cloudPresenter.checkCvrPaused(deviceId, 1);
    }

    @Override
    public void onDeviceCVRState(boolean isPausing) {
        LogUtil.d(TAG, "onDeviceCVRState, isPaused=" + isPausing);
        // isPausing true means recording is paused, so the switch goes off; false turns it on, and
        // both mark the item loaded.
        if (isPausing) {
            mCloudRecordItem.setSwitchAndMarkLoaded(false);
            return;
        }

        mCloudRecordItem.setSwitchAndMarkLoaded(true);
    }

    @Override
    public void onDeviceCVRInfo(List<DeviceCVRInfo> infoList) {
        LogUtil.d(TAG, "onDeviceCVRInfo, infoList=" + infoList);
        // A null or empty list means no service at all: both items are disabled, and the early
        // return skips the paused-state request.
        if (infoList == null || infoList.size() == 0) {
            // 展示未开通打开状态，变灰
            mCloudRecordItem.setSwitchAndMarkLoaded(false);
            mCloudRecordItem.setActionable(false);
            mDeleteCloudRecordItem.setActionable(false);
            ToastUtil.showShortResource(this, R.string.not_open_cloud);
            return;
        }

        // Stops at the first entry not expired at fetch time; for a list of one expired and one
        // valid entry, hasUsable becomes true on the second.
        boolean hasUsable = false;
        for (DeviceCVRInfo info : infoList) {
            if (!info.isExpiredWhenFetched()) {
                hasUsable = true;
                break;
            }
        }
        // When every entry has expired, only the record item is disabled; the delete item stays
        // actionable, and there is no return here.
        if (!hasUsable) {
            mCloudRecordItem.setSwitchAndMarkLoaded(false);
            mCloudRecordItem.setActionable(false);
            ToastUtil.showShortResource(this, R.string.dev_cloud_has_expired);
        }

        // Reached for any non-empty list, even one where every entry has expired.
        cloudPresenter.checkCvrPaused(deviceId, 1);
    }

    @Override
    public void showCloudInfo(CloudInfo data) {

    }

    @Override
    public void onDeviceCVRStateError(Throwable throwable) {
        // Dereferences throwable, so the presenter must pass a non-null error.
        LogUtil.d(TAG, "onDeviceCVRStateError, throwable=" + throwable.getMessage());
        LogUtil.s(TAG, "onDeviceCVRStateError, throwable=" + LogUtil.codeOf(throwable));
        ToastUtil.showShortResource(this, R.string.fetch_info_failed_tip);
        mCloudRecordItem.setState(SwitchableSettingItem.State.FAILED);
    }

    @Override
    public void onDeviceCVRInfoError(Throwable throwable) {
        LogUtil.d(TAG, "onDeviceCVRStateError, throwable=" + throwable.getMessage());
        LogUtil.s(TAG, "onDeviceCVRInfoError, throwable=" + LogUtil.codeOf(throwable));
        ToastUtil.showShortResource(this, R.string.fetch_info_failed_tip);
        // Both error callbacks end the same way: a toast plus FAILED, from which the reload click
        // in onClick can retry.
        mCloudRecordItem.setState(SwitchableSettingItem.State.FAILED);
    }

    @Override
    public void onRemoveSdSuccess() {

    }

    @Override
    public void onCloudTaskStart() {

    }

    @Override
    public void onCloudTaskEnd() {
        LogUtil.d(TAG, "onResumeCloudServiceSuccess");
        // A finished cloud task leaves the switch on and the item loaded.
        mCloudRecordItem.setSwitchAndMarkLoaded(true);
    }

    @Override
    public void onCloudRefresh() {
        // A refresh resets the switch to off but still marks the item loaded.
        mCloudRecordItem.setSwitchAndMarkLoaded(false);
    }

    @Override
    public void onOpenCloudFailed() {
        mCloudRecordItem.setState(SwitchableSettingItem.State.FAILED);
    }

    @Override
    public void onCloseCloudFailed() {
        mCloudRecordItem.setState(SwitchableSettingItem.State.FAILED);
    }

    @Override
    public void onSdFormatStart() {

    }

    @Override
    public void onSdStatus(int status) {

    }

    @Override
    public void showRemoveCloudError() {
        // The cleaning dialog is closed first so the failure dialog is not shown underneath it.
        dismissLoadingDialog();
        CommonDialog commonDialog = CommonDialog.create(this)
                .setButtonsVisible(false)
                .setListener(new CloudServiceDialogDismissListener(this));
        commonDialog.setTitleRes(R.string.remove_cloud_fail);
        commonDialog.setOkText(R.string.know);
        commonDialog.show();
    }

    @Override
    public void showRemoveCloudFailed(String message) {

    }

    @Override
    public void onRemoveCloudSuccess() {
        // The success runnable runs 6000 ms (6 s) after success is reported, on the looper of the
        // thread that created this activity.
        removeSuccessHandler.postDelayed(new CloudServiceRemoveSuccessRunnable(this), 6000L);
    }

    @Override
    public void showCloudLoading() {

    }

    @Override
    public void hideCloudLoading() {

    }

    /**
     * The extra key here must match the one read in onCreate, or deviceId ends up null.
     */
    public static void start(Context context, String deviceId) {
        Intent intent = new Intent(context, CloudServiceSettingActivity.class);
        intent.putExtra("device_id", deviceId);
        context.startActivity(intent);
    }

}
