/*
 * Screen for a device's recording history settings. It shows the cloud service state with a toggle
 * and offers removing cloud records, removing the SD card and formatting it. onCreate binds views
 * with ButterKnife and builds the CloudControlView, then reads the device id from the intent and
 * creates the presenter. onResume asks the presenter for the cloud status, and the answer comes
 * back through the HistoryView callbacks. User actions open CommonDialog confirmations whose
 * listeners call the presenter; results come back as success toasts or failure dialogs after the
 * loading dialog is dismissed. deviceId, presenter and suppressSwitchEvent are read and written by
 * listener classes in this package.
 */
package com.garviza.video.plugin.c314.setting.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import com.kyleduo.switchbutton.SwitchButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.message.widget.LoadingDialog;
import com.garviza.video.plugin.setting.widget.CloudControlView;
import com.garviza.video.plugin.setting.widget.HMLoadingAnimView;
import com.velravik.cloud.activity.base.BaseActivity;
import com.zendanor.video.cloud.model.CloudInfo;
import com.zendanor.video.cloud.model.CloudStatus;
import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.util.ToastUtil;

public class HistoryActivity extends BaseActivity implements HistoryView {
    /**
     * Comes from the launch intent's "deviceId" extra. It is null until loadIntentData runs in
     * onCreate, and stays null if the activity was started without that extra.
     */
    String deviceId;
    HistoryPresenter presenter;
    CloudStatus cloudStatus;
    /**
     * Holds only the most recently shown dialog. Each new confirmation or failure dialog
     * overwrites the reference.
     */
    CommonDialog confirmDialog;
    /**
     * Set just before the activity flips the switch itself. CloudSwitchListener consumes one
     * change event and clears it.
     */
    boolean suppressSwitchEvent = false;
    @BindView(R.id.stop_cloud_rl)
    RelativeLayout stopCloudRl;
    @BindView(R.id.velravik_init_sd_rl)
    RelativeLayout formatSd;
    @BindView(R.id.remove_sd_rl)
    RelativeLayout removeSDrl;
    @BindView(R.id.remove_cloud_rl)
    RelativeLayout removeCloudRl;
    @BindView(R.id.tv_titlebar_title)
    TextView msgTitle;
    @BindView(R.id.progress_cloud)
    HMLoadingAnimView progressCloud;
    @BindView(R.id.toggle_cloud)
    SwitchButton cloudSwitch;
    @BindView(R.id.reload_cloud)
    TextView tvCloudReload;
    /**
     * Wraps the progress view, the switch and the reload text. Its state is changed through
     * setState with the codes 0, 1 and 2 used in this class.
     */
    private CloudControlView cloudControl;
    /**
     * Replaced on each showLoadingDialog call and null until the first one.
     */
    private LoadingDialog loadingDialog;

    public HistoryActivity() {
    }

    @Override
    public void onSdFormatStart() {
    }

    @OnClick({R.id.remove_cloud_rl})
    void onClickRemoveCloud() {
        // On OK, the listener starts clearRecords with zero start and end times.
        this.confirmDialog = CommonDialog.create(this).setListener(new RemoveCloudConfirmListener(this));
        this.confirmDialog.setTitleRes(R.string.remove_cloud_tip2);
        this.confirmDialog.show();
    }

    @OnClick({R.id.remove_sd_rl})
    void onClickRemoveSD() {
        // Removing the SD card and formatting it share the same tip text. On OK both make the same
        // presenter call, formatSd with channel 1.
        this.confirmDialog = CommonDialog.create(this).setListener(new RemoveSdConfirmListener(this));
        this.confirmDialog.setTitleRes(R.string.remove_sd_tip2);
        this.confirmDialog.show();
    }

    @Override
    public void showRemoveCloudFailed(String message) {
        this.dismissLoadingDialog();
        // Buttons are hidden and the OK text is set, so this dialog only informs. Its listener
        // just dismisses it, and the title is the message passed in unchanged.
        this.confirmDialog = CommonDialog.create(this).setButtonsVisible(false).setListener(new RemoveCloudFailDismissListener(this));
        this.confirmDialog.setTitle(message);
        this.confirmDialog.setOkText(R.string.know);
        this.confirmDialog.show();
    }

    @OnClick({R.id.velravik_init_sd_rl})
    void onClickFormatSD() {
        this.confirmDialog = CommonDialog.create(this).setListener(new FormatSdConfirmListener(this));
        this.confirmDialog.setTitleRes(R.string.remove_sd_tip2);
        this.confirmDialog.show();
    }

    @Override
    public void onRemoveSdSuccess() {
        this.dismissLoadingDialog();
        // The loading dialog is dismissed before the toast. The same order is used by
        // onRemoveCloudSuccess and by both failure dialogs.
        ToastUtil.showShortResource(this, R.string.remove_sd_success);
    }

    @Override
    public void onCloudTaskStart() {
    }

    @Override
    public void onCloudRefresh() {
    }

    @Override
    public void onCloudTaskEnd() {
    }

    @Override
    public void onRemoveCloudSuccess() {
        this.dismissLoadingDialog();
        ToastUtil.showShortResource(this, R.string.remove_cloud_success);
    }

    @Override
    public void showRemoveCloudError() {
        this.dismissLoadingDialog();
        this.confirmDialog = CommonDialog.create(this).setButtonsVisible(false).setListener(new RemoveCloudErrorDismissListener(this));
        this.confirmDialog.setTitleRes(R.string.remove_cloud_fail);
        this.confirmDialog.setOkText(R.string.know);
        this.confirmDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_history);
        // ButterKnife.bind must follow setContentView so the views exist. initViews needs the
        // bound views, which is why it comes next.
        ButterKnife.bind(this);
        this.initViews();
        // The presenter and deviceId are set here because onResume, which runs after onCreate,
        // uses both at once.
        this.loadIntentData();
    }

    private void loadIntentData() {
        this.deviceId = this.getIntent().getStringExtra("deviceId");
        this.presenter = new HistoryPresenter(this);
    }

    private void initViews() {
        this.cloudControl = new CloudControlView(this.progressCloud, this.cloudSwitch, this.tvCloudReload);
        this.msgTitle.setText(R.string.history);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the status each time the screen returns to the foreground, not only on first
        // creation.
        this.presenter.loadCloudStatus(this.deviceId);
    }

    @Override
    public void onOpenCloudFailed() {
        // The flag is set before setChecked so that CloudSwitchListener ignores the switch moving
        // back to where it was before the failed toggle.
        this.suppressSwitchEvent = true;
        this.cloudSwitch.setChecked(!this.cloudSwitch.isChecked());
        ToastUtil.showShortResource(this, R.string.open_cloud_failed);
    }

    @Override
    public void onCloseCloudFailed() {
        this.suppressSwitchEvent = true;
        // Same revert as onOpenCloudFailed, with a different toast.
        this.cloudSwitch.setChecked(!this.cloudSwitch.isChecked());
        ToastUtil.showShortResource(this, R.string.close_cloud_failed);
    }

    @Override
    public void hideCloudLoading() {
    }

    @Override
    public void showCloudLoading() {
        // Puts the cloud control into state 2. reload uses 0 and showCloudInfo uses 1.
        this.cloudControl.setState(this.cloudControl, 2);
    }

    @OnClick({R.id.reload_cloud})
    public void reload() {
        // The control is reset to state 0 before the status is requested again, using the same
        // call as onResume.
        this.cloudControl.setState(this.cloudControl, 0);
        this.presenter.loadCloudStatus(this.deviceId);
    }

    @Override
    public void showCloudInfo(CloudInfo cloudInfo) {
        // The listener is removed first, so the setChecked calls below can match the switch to the
        // server state without sending enable or disable requests. It is attached again at the
        // end.
        this.cloudSwitch.setOnCheckedChangeListener(null);
        int days = (int)(cloudInfo.getCloudService().getExpireTime() - System.currentTimeMillis()) / 86400000;
        String serviceId = cloudInfo.getCloudService().getId();
        this.cloudStatus = cloudInfo.getStatus();
        // Only OPENED_NORMAL and NEAR_EXPIRE count as open. For any other status, both rows are
        // hidden and neither the control state nor the switch is changed.
        boolean opened = this.cloudStatus == CloudStatus.OPENED_NORMAL || this.cloudStatus == CloudStatus.NEAR_EXPIRE;
        this.stopCloudRl.setVisibility(opened ? View.VISIBLE : View.GONE);
        this.removeCloudRl.setVisibility(opened ? View.VISIBLE : View.GONE);
        // When open, pause status 2 shows the switch off and any other value shows it on. For
        // example, NEAR_EXPIRE with pause status 2 gives state 1 and an unchecked switch.
        if (opened && cloudInfo.getCloudService().getPauseStatus() == 2) {
            this.cloudControl.setState(this.cloudControl, 1);
            this.cloudSwitch.setChecked(false);
        }

        if (opened && cloudInfo.getCloudService().getPauseStatus() != 2) {
            this.cloudControl.setState(this.cloudControl, 1);
            this.cloudSwitch.setChecked(true);
        }

        // The new listener captures this serviceId, so later toggles use the service from the
        // latest status load.
        this.cloudSwitch.setOnCheckedChangeListener(new CloudSwitchListener(this, serviceId));
    }

    public void dismissLoadingDialog() {
        // Does nothing when no loading dialog has been created or it is already hidden. Result
        // callbacks can therefore call it without checking first.
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }

    }

    public void showLoadingDialog() {
        // Builds a new dialog on each call. The message is the cleaning_record string for both
        // record and SD operations.
        this.loadingDialog = LoadingDialog.create(this);
        this.loadingDialog.setMessage(this.getResources().getString(R.string.cleaning_record));
        this.loadingDialog.show();
    }

    @Override
    public void onSdStatus(int status) {
    }

    /**
     * The device id is the only extra this screen reads.
     */
    public static void launch(Context context, String deviceId) {
        Intent intent = new Intent(context, HistoryActivity.class);
        intent.putExtra("deviceId", deviceId);
        context.startActivity(intent);
    }

    @OnClick({R.id.img_titlebar_left})
    void onClickBack() {
        this.finish();
    }
}
