/*
 * Settings hub for one device, opened with a device_id extra; the Device is resolved from
 * DeviceCache. onCreate binds views and the smart home service, then creates the settings
 * presenter and the terms presenter. onResume decides whether the recording/security region and
 * the delete entry are shown. The SettingsView callbacks drive the delete flow: onLoading shows a
 * loading dialog, hideContent closes it, refreshView clears local data, and showMessage and
 * showTitle post failure runnables. The remaining rows open sub-setting screens for the same
 * device id.
 */
package com.garviza.video.plugin.device.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.foundation.device.DeviceIdSanitizer;
import com.garviza.foundation.storage.FilePathUtil;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.activity.DeviceSettingActivity;
import com.garviza.video.plugin.c314.setting.activity.GeneralSettingActivity;
import com.garviza.video.plugin.c314.setting.activity.OtherSettingActivity;
import com.garviza.video.plugin.c314.setting.activity.RecordingSettingActivity;
import com.garviza.video.plugin.c314.setting.activity.SecuritySettingActivity;
import com.garviza.video.plugin.setting.widget.NormalSettingItem;
import com.garviza.video.plugin.widget.PermissionSettingDialog;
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
import com.zendanor.video.dialog.LoadingDialog;
import com.zendanor.video.localfile.DeviceGalleryId;
import com.zendanor.video.localfile.FileExplore;
import com.zendanor.video.settings.presenter.SettingPresenter;
import com.zendanor.video.settings.presenter.SettingPresenterImpl;
import com.zendanor.video.settings.view.SettingsView;
import com.zendanor.video.util.PreferenceUtil;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

import java.io.File;

public class SettingActivity2 extends BaseActivity implements SettingsView, TosStateUpdater {
    static final String TAG = SettingActivity2.class.getSimpleName();
    SettingPresenter presenter;
    @BindView(R.id.tv_titlebar_title)
    TextView title;
    /**
     * Replaced in onCreate by the device_id extra, which is null when the extra is absent; every
     * sub-screen and the cleanup in refreshView use this value.
     */
    @Nullable
    String deviceId = "DEVICE_ID";


    /**
     * Null when DeviceCache has no entry for the id; on the Huawei flavor, both the visibility
     * rule and the delete tap treat null as not allowed.
     */
    @Nullable
    private Device device;

    @BindView(R.id.setting2_region_recording_security_ll)
    LinearLayout recordingSecurityRegion;

    @BindView(R.id.s2_delete_device_rl)
    NormalSettingItem deleteDeviceItem;
    @BindView(R.id.s2_delete_device_separator)
    View deleteSeparator;

    /**
     * Created in onCreate as a TosPresenterImpl, with this activity as its TosStateUpdater;
     * refreshView uses it to record a terms version entry for the deleted device.
     */
    private TermsStore deviceController;

    /**
     * Binds the SmarthomeManager2 instance for the application's client key under the plugin
     * package name; SmartHomeBindCallback receives the result.
     */
    private void bindSmarthomeService() {
        SmarthomeManager2 smarthome2 = SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey());
        smarthome2.bindService(this, "com.garviza.video.plugin", new SmartHomeBindCallback(this));
    }

    /**
     * Deletes the whole files directory of the application's current gallery id through
     * deleteRecursively; nothing happens when no local file model is set.
     */
    final void updateAlbumThumbnail() {
        DeviceGalleryId galleryId = VelravikApplication.getInstance().getLocalFileModel();
        if (galleryId != null) {
            File pluginCacheDir = FilePathUtil.getDeviceFilesDir(getApplicationContext(), galleryId.getGalleryId());
            deleteRecursively(pluginCacheDir);
        }

    }

    private void checkOnlineStatus() {
        if (device != null) {
            OnlineType onlineType = device.getOnlineType();
            if (onlineType.equals(OnlineType.ONLINE)) {
            }
        }
    }

    /**
     * Shows or hides the recording/security region, the delete entry and its separator together.
     * On the Huawei flavor they appear only for a cached device that is not shared; otherwise the
     * application's private-permission flag decides. The same rule is repeated in onClickDelete,
     * so both must change together.
     */
    private void updateSettingVisibility() {
        boolean isShow = false;
        if (VelravikApplication.isHuaWeiFlavor()) {
            if (device != null && !DeviceHelper.isShareDevice(device)) {
                isShow = true;
            }
        } else {
            isShow = (VelravikApplication.getInstance().isPrivatePermission());
        }
        if (!isShow) {
            recordingSecurityRegion.setVisibility(View.GONE);
            deleteDeviceItem.setVisibility(View.GONE);
            deleteSeparator.setVisibility(View.GONE);
        } else {
            recordingSecurityRegion.setVisibility(View.VISIBLE);
            deleteDeviceItem.setVisibility(View.VISIBLE);
            deleteSeparator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Serves as the successful-delete path. It clears pre-auth storage and the user preferences
     * keyed by the sanitized device id, and records a terms version entry for the device. These
     * steps run on the calling thread; only then is DeleteDeviceSuccessRunnable posted to the UI
     * thread.
     */
    @Override
    public void refreshView() {
        LogUtil.e("DELETE", "DELETE plugin onDeviceDeleted : ");
        PreAuthStorageHelper.getInstance().clearData();
        PreferenceUtil.clearUserData(DeviceIdSanitizer.sanitize(deviceId));
        deviceController.saveTermsVersion(deviceId, false, "current");
        runOnUiThread(new DeleteDeviceSuccessRunnable(this));
    }

    @Override
    public void showEmpty() {
    }

    /**
     * Closes the loading dialog opened by onLoading if one is still current; when there is none,
     * nothing happens.
     */
    @Override
    public void hideContent() {
        LoadingDialog loadingDialog = LoadingDialog.getCurrent();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void reload() {

    }

    /**
     * Hands the message to DeleteDeviceFailRunnable on the UI thread, so a caller on a worker
     * thread never touches views directly.
     */
    @Override
    public void showMessage(String msg) {
        runOnUiThread(new DeleteDeviceFailRunnable(this, msg));
    }

    /**
     * The title argument is not passed on; only a DeleteDeviceFailToastRunnable is posted to the
     * UI thread.
     */
    @Override
    public void showTitle(String title) {
        runOnUiThread(new DeleteDeviceFailToastRunnable(this));
    }

    /**
     * Shows a loading dialog that taps outside it cannot close; it stays up until hideContent
     * dismisses the current one.
     */
    @Override
    public void onLoading() {
        LoadingDialog.createLoading(this).show();
        LoadingDialog.getCurrent().setCanceledOnTouchOutside(false);
    }

    @Override
    public void setAvailable(boolean available) {

    }

    @Override
    public void showCloudInfo(CloudInfo cloudInfo) {

    }

    @Override
    public void setSwitchState(Boolean state) {

    }

    @OnClick(R.id.img_titlebar_left)
    void onClickBack() {
        this.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting2);
        // Must follow setContentView, because binding looks views up in the inflated layout; title
        // is usable only after this call.
        ButterKnife.bind(this);
        title.setText(R.string.set);
        deviceId = getIntent().getStringExtra("device_id");
        // May be null for an unknown id; the code only logs here and leaves the null checks to the
        // visibility and delete logic.
        device = DeviceCache.getInstance().getDevice(deviceId);
        if (device != null) {
            LogUtil.d(TAG, "Setting2 onCreate check dev online status = " + device.getOnlineType());
        } else {
            LogUtil.s(TAG, "Setting2 onCreate check dev online status device == null");
        }
        //绑定华为智慧中心服务
        bindSmarthomeService();
        // Uses BaseActivity's provideWithParams to create the presenter, passing this activity
        // along with the presenter class.
        presenter = provideWithParams(SettingPresenterImpl.class, this);
        deviceController = new TosPresenterImpl(this);
    }

    /**
     * A tap does nothing when the visibility rule would hide the entry. Otherwise it shows a
     * PermissionSettingDialog titled for deleting the device, with a delete-coloured OK button;
     * DeleteDeviceDialogListener handles the answer.
     */
    @OnClick(R.id.s2_delete_device_rl)
    void onClickDelete() {
        boolean isShow = false;
        if (VelravikApplication.isHuaWeiFlavor()) {
            if (device != null && !DeviceHelper.isShareDevice(device)) {
                isShow = true;
            }
        } else {
            isShow = (VelravikApplication.getInstance().isPrivatePermission());
        }
        if (isShow) {
            final PermissionSettingDialog dialog = new PermissionSettingDialog(this);
            dialog.setTitle(getResources().getString(R.string.delete_device));
            dialog.setMessage(getResources().getString(R.string.unbind_carema_dialog_desc));
            dialog.setOkButton(getResources().getString(R.string.delete), getResources().getColor(R.color.hm_delete));
            dialog.setCallback(new DeleteDeviceDialogListener(this, dialog));
            dialog.show();
        }
    }

    @OnClick(R.id.s2_recording_album_rl)
    void onClickLocalFile() {
        FileExplore.start(this);
    }

    /**
     * Each settings row passes the current deviceId to its sub-screen's starter; the security
     * screen uses launch instead of start.
     */
    @OnClick(R.id.s2_general_setting_rl)
    void onGeneralSettingClick() {
        GeneralSettingActivity.start(this, deviceId);
    }

    @OnClick(R.id.s2_device_setting_rl)
    void onDeviceSettingClick() {
        DeviceSettingActivity.start(this, deviceId);
    }

    @OnClick(R.id.s2_recording_setting_rl)
    void onRecordingSettingClick() {
        RecordingSettingActivity.start(this, deviceId);
    }

    @OnClick(R.id.s2_security_setting_rl)
    void onSecuritySettingClick() {
        SecuritySettingActivity.launch(this, deviceId);
    }

    @OnClick(R.id.s2_others_setting_rl)
    void onOthersSettingClick() {
        OtherSettingActivity.start(this, deviceId);
    }

    /**
     * Visibility is worked out again on every resume rather than once in onCreate, so state
     * changed elsewhere shows up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateSettingVisibility();
        checkOnlineStatus();
    }

    /**
     * Puts the id under the device_id key that onCreate reads back.
     */
    public static void start(Context context, String deviceId) {
        final Intent intent = new Intent(context, SettingActivity2.class);
        intent.putExtra("device_id", deviceId);
        context.startActivity(intent);
    }


    @Override
    public void onTermsUpdated(String type, String version, String url) {

    }

    /**
     * Deletes depth first: files inside a directory go first, subdirectories are handled by
     * recursion, and the directory itself is deleted last, because File.delete only removes empty
     * directories. A null argument, a missing path or a plain file passed at the top level is left
     * untouched. Example: for dir containing a.txt and sub/b.txt, b.txt and then sub are removed
     * inside the recursive call, a.txt is removed in this loop, and dir goes last.
     */
    public static void deleteRecursively(File file) {
        if (file == null) {
            return;
        }
        if (file.exists() && file.isDirectory()) {
            for (File child : file.listFiles()) {
                if (child.isFile()) {
                    child.delete();
                } else if (child.isDirectory()) {
                    deleteRecursively(child);
                }
            }
            file.delete();
        }
    }
}
