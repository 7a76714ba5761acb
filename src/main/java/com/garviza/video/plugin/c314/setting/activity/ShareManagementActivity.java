/*
 * Shows one switch for an advanced sharing permission of the device whose id arrives in the
 * launching intent, backed by a SharePermissionRequester presenter that reports back through the
 * ShareSettingView callbacks. Every onResume and each reload click asks the presenter for the
 * permission with the fixed value 1005 and puts the CloudControlView into state 0, while a failed
 * fetch sets state 2. When setting the permission fails, the switch is flipped back without
 * notifying its checked listener.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import com.kyleduo.switchbutton.SwitchButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.sharepermission.SharePermissionPresenter;
import com.garviza.video.plugin.c314.setting.sharepermission.SharePermissionRequester;
import com.garviza.video.plugin.c314.setting.sharepermission.ShareSettingView;
import com.garviza.video.plugin.setting.widget.CloudControlView;
import com.garviza.video.plugin.setting.widget.HMLoadingAnimView;
import com.zendanor.video.base.context.BaseActivity;

public class ShareManagementActivity extends BaseActivity implements ShareSettingView {

    @BindView(R.id.tv_titlebar_title)
    TextView tvTitle;

    @BindView(R.id.advance_permission_progress)
    HMLoadingAnimView advanceProgress;
    @BindView(R.id.advance_permission_switch)
    SwitchButton advanceSwitch;
    @BindView(R.id.advance_permission_reload)
    TextView advanceReload;

    @OnClick(R.id.img_titlebar_left)
    public void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.advance_permission_reload)
    void onClickAdvanceReload() {
        if (presenter != null && deviceId != null) {
            presenter.getSharePermission(1005, deviceId);
            // The controller is passed to its own setState, and state 0 is the same one onResume
            // sets when a fetch starts.
            advanceController.setState(advanceController, 0);
        }
    }

    SharePermissionRequester presenter;
    String deviceId;
    CloudControlView advanceController;
    private CompoundButton.OnCheckedChangeListener checkedListener;

    /**
     * Stores the id under the "device_id" extra that onCreate reads back; a null id is passed
     * through without a check.
     */
    public static void start(Context context, String deviceId) {
        Intent intent = new Intent(context, ShareManagementActivity.class);
        intent.putExtra("device_id", deviceId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_share_management);
        // Binding has to come before the title and controller setup below, because both use the
        // bound views.
        ButterKnife.bind(this);
        tvTitle.setText(R.string.setting_share_manage);
        deviceId = getIntent().getStringExtra("device_id");
        presenter = new SharePermissionPresenter(this);
        advanceController = new CloudControlView(advanceProgress, advanceSwitch, advanceReload);

        // Kept in a field so onSetSharePermissionFailed can detach and then reattach this same
        // instance.
        checkedListener = new ShareManagementCheckedListener(this);
        advanceSwitch.setOnCheckedChangeListener(checkedListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.getSharePermission(1005, deviceId);
        advanceController.setState(advanceController, 0);
    }

    @Override
    public void showSharePermission(boolean shareAdvancePermission, boolean isShareOwner) {
    }

    @Override
    public void onGetSharePermissionFailed() {
        advanceController.setState(advanceController, 2);
    }

    @Override
    public void onSetSharePermissionSuccess(int shareType) {
    }

    @Override
    public void onSetSharePermissionFailed(boolean isSwitchedOn) {
        // Detaching first stops setChecked from firing ShareManagementCheckedListener, so
        // reverting the switch does not re-enter that listener.
        advanceSwitch.setOnCheckedChangeListener(null);
        // isSwitchedOn is the state the user picked, so its inverse restores what the switch
        // showed before the failed attempt.
        advanceSwitch.setChecked(!isSwitchedOn);
        advanceSwitch.setOnCheckedChangeListener(checkedListener);
    }
}
