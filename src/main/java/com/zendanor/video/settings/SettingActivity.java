/*
 * Drives the device settings screen. onCreate binds views, reads the device id from the intent and
 * looks the device up in DeviceCache. It then creates a renamer, a settings presenter and a
 * face-user presenter, each given this activity as its view. Every onResume asks the presenters
 * for alarm, cloud and face-recognition state and refreshes the name and position labels from
 * application-wide values. Results come back through the view methods below, and several of them
 * post runnables with runOnUiThread. Clicks open the related setting screens, delete the device,
 * or ask to deny the terms of service.
 */
package com.zendanor.video.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.velravik.cloud.activity.OrderDetailWebViewActivity;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.cloud.ServiceType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.v5.UserFaceInfo;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.cloud.model.CloudInfo;
import com.zendanor.video.cloud.model.CloudStatus;
import com.zendanor.video.devicekind.ProductTypeMapper;
import com.zendanor.video.dialog.VelravikInfoDialog;
import com.zendanor.video.dialog.InputDialog;
import com.zendanor.video.localfile.FileExplore;
import com.zendanor.video.settings.configure.ConfigureActivity;
import com.zendanor.video.settings.frame.FrameSettingActivity;
import com.zendanor.video.settings.hqfrs.FaceUserView;
import com.zendanor.video.settings.hqfrs.HqFrsActivity;
import com.zendanor.video.settings.presenter.SettingPresenter;
import com.zendanor.video.settings.product.DeviceInfoActivity;
import com.zendanor.video.settings.rename.RenameView;
import com.zendanor.video.settings.rename.impl.DeviceRenamer;
import com.zendanor.video.settings.rename.impl.DeviceRenamerImpl;
import com.zendanor.video.settings.security.SettingSecurityActivity;
import com.zendanor.video.settings.view.SettingsView;
import com.zendanor.video.util.ActivityStack;
import com.zendanor.video.util.StoragePathUtil;
import com.zendanor.video.util.ToastUtil;
import com.huawei.smarthome.plugin.communicate.HostRemoteControlManager;

import java.io.File;
import java.util.List;

/**
 * 设备设置界面
 */
public class SettingActivity extends BaseActivity implements SettingsView, FaceUserView, RenameView {
    @BindView(R.id.tv_titlebar_title)
    TextView tvTitle;

    @BindView(R.id.tv_security_value)
    TextView tvSecurity;

    @BindView(R.id.tv_name_value)
    TextView tvDevName;

    @BindView(R.id.tv_position_value)
    TextView tvPosition;

    @BindView(R.id.tv_cloud_value)
    TextView tvCloud;

    /**
     * Set once in initDeviceInfo from the intent extra, and null when that extra is absent.
     */
    private String deviceId;
    /**
     * Looked up from DeviceCache by deviceId; onClickCloud reads its product types, alias and
     * device type.
     */
    private Device device;
    /**
     * Holds the status most recently shown by showCloudInfo.
     */
    CloudStatus cloudStatus;

    @BindView(R.id.ir_romote_rl)
    RelativeLayout remoteRl;//设备远程控制
    /**
     * Refreshed on every resume and used as the initial text of the rename dialog.
     */
    String devName;//设备名称

    DeviceRenamer settingPresenter;
    private com.zendanor.video.settings.hqfrs.presenter.FaceUserPresenter frsPresenter;

    /**
     * Stores deviceId as the "deviceId" extra that initDeviceInfo reads back; no other extras are
     * set.
     */
    public static void launch(Context context, String deviceId) {
        Intent i = new Intent(context, SettingActivity.class);
        i.putExtra("deviceId", deviceId);
        context.startActivity(i);
    }

    private SettingPresenter deletePresenter;
    private int state = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must come after setContentView and before initDeviceInfo, which writes tvTitle and
        // remoteRl; until binding, those fields are null.
        ButterKnife.bind(this);
        initDeviceInfo();

        // Presenters are created after initDeviceInfo and before onResume, which calls
        // deletePresenter and frsPresenter straight away.
        settingPresenter = new DeviceRenamerImpl(this);
        deletePresenter = new com.zendanor.video.settings.presenter.SettingPresenterImpl(this);
        frsPresenter = new com.zendanor.video.settings.hqfrs.presenter.FaceUserPresenterImpl(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取报警状态
        deletePresenter.getAlarm(deviceId, 1);
        //获取更新云存储状态
        deletePresenter.getCloudState(deviceId);
        //人脸识别
        frsPresenter.getFRSState(deviceId);

        // Read again on each resume, so a name or region saved by the name or position screens
        // shows on return.
        devName = VelravikApplication.getInstance().getProductName();
        tvDevName.setText(VelravikApplication.getInstance().getProductName());
        tvPosition.setText(VelravikApplication.getInstance().getRegionCode());
    }


    /**
     * Recursively deletes the whole base storage directory for the current user id.
     */
    final void clearCachedFiles() {
        deleteDirectoryByPath(StoragePathUtil.getBasePath(VelravikApplication.getInstance().getUserId2()));
    }

    private void initDeviceInfo() {
        TextView plugin_version = (TextView) findViewById(R.id.plugin_version);
        plugin_version.setText(VelravikApplication.getInstance().getVersionName());
        deviceId = getIntent().getStringExtra("deviceId");
        device = DeviceCache.getInstance().getDevice(deviceId);
        tvTitle.setText(R.string.set);
        //设备远程控制
        boolean isMyDev = VelravikApplication.getInstance().isAutoLogin() && DeviceHelper.isMyDevice(device);
        // The remote control row shows only when the app is auto-logged-in and DeviceHelper counts
        // the cached device as the user's own.
        remoteRl.setVisibility(isMyDev ? View.VISIBLE : View.GONE);

    }

    private void showRenameDialog() {
        // Prefilled with devName, the name cached at the last resume; SettingNameDialogCallback is
        // set as the dialog's listener.
        InputDialog dialog = InputDialog.create(this);
        dialog.setTitleText(getResources().getString(R.string.device_setting_naming));
        dialog.setInputText(80, devName);
        dialog.show();
        dialog.setListener(new SettingNameDialogCallback(this));
    }

    @OnClick(R.id.img_titlebar_left)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.btn_delete)
    void onClickDelete() {
        // onLoading does nothing in this class, so the delete request starts with no visible
        // change.
        onLoading();
        deletePresenter.deleteDevice(deviceId);
    }

    @OnClick(R.id.name_rl)
    void onClickName() {
        // Passes the application's device group, not deviceId, to the name screen.
        String groupName = VelravikApplication.getInstance().getDeviceGroup();
        DeviceNameActivity.start(this, groupName);
    }

    @OnClick(R.id.position_rl)
    void onClickPosition() {
        DevicePositionActivity.start(this);
    }

    @OnClick(R.id.dev_info_rl)
    void onClickDevInfo() {
        DeviceInfoActivity.start(this, deviceId);
    }

    @OnClick(R.id.security_rl)
    void onClickSecurity() {
        SettingSecurityActivity.start(this, deviceId);
    }

    @OnClick(R.id.dev_config_rl)
    void onClickConfig() {
        ConfigureActivity.start(this, deviceId);
    }

    @OnClick(R.id.dev_frame_rl)
    void onClickFrame() {
        FrameSettingActivity.start(this, deviceId);
    }

    @OnClick(R.id.cloud_rl)
    void onClickCloud() {
        //进入到云存储订单界面展示
        //订单界面
        ServiceType serviceType = DeviceHelper.getServiceType(device.getProductTypes().get(0));
        // Needs device to be in the cache with a non-empty product type list, because only the
        // first entry picks the service type.
        OrderDetailWebViewActivity.launchWithDevice(this, deviceId,
                serviceType, device.getAlias(), ProductTypeMapper.getProductTypes(device.getDeviceType()),
                false, 0);
    }

    @OnClick(R.id.face_dect_rl)
    public void onClickFaceDect() {
        HqFrsActivity.start(this, deviceId);
    }

    @OnClick(R.id.local_file_rl)
    void onClickLocalFile() {
        FileExplore.start(this);
    }

    @OnClick(R.id.term_service_rl)
    void onClickTermService() {
        TermServiceActivity.start(this);
    }

    @OnClick(R.id.privacy_rl)
    void onClickPrivacy() {
        PrivacyActivity.start(this);
    }

    @OnClick(R.id.about_rl)
    void onClickAbout() {
        AboutUsActivity.start(this);
    }

    @OnClick(R.id.deny_term_service_rl)
    void onClickDenyService() {
        // SettingOkDialogCallback is attached as the listener of this confirmation dialog.
        VelravikInfoDialog.create(this)
                .setMessageText(R.string.deny_term_of_service_tip)
                .setTitleText(R.string.deny_term_of_service)
                .setListener(new SettingOkDialogCallback(this)).show();
    }

    /**
     * This method and the other empty overrides below make those presenter callbacks have no
     * effect on this screen.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    public void setSwitchState(Boolean checked) {

    }

    @Override
    public void setAvailable(boolean success) {
        // true shows the on string in the security row, false shows the off string.
        tvSecurity.setText(success ? R.string.on : R.string.off);
    }

    @Override
    public void showTitle(String title) {

    }

    /**
     * A path that names a plain file is left in place, because deleteRecursive removes only
     * directories.
     */
    public static void deleteDirectoryByPath(String path) {
        File dir = new File(path);
        deleteRecursive(dir);
    }

    public static void deleteRecursive(File fileOrDirectory) {
        // Null or missing input does nothing. For a directory a holding file b and subdirectory c
        // with file d, b is deleted, then the recursive call deletes d and then c, and a is
        // deleted last, since File.delete removes only empty directories. Return values of delete
        // are not checked.
        if (fileOrDirectory != null && fileOrDirectory.exists()) {
            if (fileOrDirectory.isDirectory()) {
                for (File child : fileOrDirectory.listFiles()) {
                    if (child.isFile()) {
                        child.delete();
                    } else if (child.isDirectory()) {
                        deleteRecursive(child);
                    }
                }
                fileOrDirectory.delete();
            }
        }
    }

    @Override
    public void reload() {

    }

    @Override
    public void onRenameSuccess(String message) {
        // runOnUiThread lets this be called from any thread; DeviceNameUpdateRunnable receives the
        // message.
        runOnUiThread(new DeviceNameUpdateRunnable(this, message));

    }

    @Override
    public void onRenameFailed(final String message) {
        // The failure message is handed to ShowMessageRunnable on the UI thread.
        runOnUiThread(new ShowMessageRunnable(this, message));
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void refreshView() {
        // Toasts through the application context because every activity in the stack, this one
        // included, is finished next.
        ToastUtil.showShortResource(getApplicationContext(), R.string.delete_dev_success);

        ActivityStack.finishAllActivities();
    }

    @Override
    public void showMessage(final String message) {
        // The delete failure message is handed to DeleteDeviceFailRunnable on the UI thread.
        runOnUiThread(new DeleteDeviceFailRunnable(this, message));
    }

    @Override
    public void onAuthFailed() {
        // On an auth failure it binds to the host's remote service, with SettingCallback as the
        // callback.
        HostRemoteControlManager.getInstance().bindRemoteService(this, new SettingCallback(this));
    }

    @Override
    public void showCloudInfo(CloudInfo cloudInfo) {
        // the long difference is cast to int before the division
        int remainingDays = (int) (cloudInfo.getUserCloudInfo().getExpireTime() - System.currentTimeMillis())
                / (24 * 60 * 60 * 1000);
        // For an expiry 2 days 5 hours ahead, the difference of 190,800,000 ms fits in an int and
        // divides by 86,400,000 to give 2. An expiry in the past gives zero or a negative count.
        cloudStatus = cloudInfo.getStatus();
        // Only the four listed statuses change tvCloud; any other value leaves the previous text.
        switch (cloudStatus) {
            case NOT_OPEN:
                tvCloud.setText(R.string.not_open);
                break;
            case HAS_EXPIRED:
                tvCloud.setText(R.string.has_expired);
                break;
            case NEAR_EXPIRE:
                // remainingDays is used only in this case, placed before three concatenated
                // resource strings.
                tvCloud.setText(remainingDays + getString(2131624634) + getString(2131624142)
                        + getString(2131624223));
                break;
            case OPENED_NORMAL:
                tvCloud.setText(R.string.opened_cloud);
                break;
        }
    }

    @Override
    public void onFaceUserAdded(String msg) {

    }

    @Override
    public void onFaceUserUpdated(String id) {

    }

    @Override
    public void onFaceUserDeleted(int position) {

    }

    @Override
    public void onFaceImagesDeleted(List<String> deleteSuccessList) {

    }

    @Override
    public void showFaceUserList(List<UserFaceInfo> response) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void hideContent() {

    }

    @Override
    public void onFRSStateChanged(final String msg) {
    }

    @Override
    public void showFRSState(int state) {
    }
}
