/*
 * Drives the general settings screen, which shows the device name and room position. Tapping a row
 * opens a rename dialog, a room picker, device info or network info. onCreate reads the device id
 * from the intent, looks the device up in DeviceCache and creates the presenters. onResume then
 * reloads the names from application state each time the screen is shown. Presenter callbacks are
 * posted through runOnUiThread as small task objects. Standalone mode hides the position row and
 * skips the room-related callbacks. Host mode creates the room name presenter and changes the
 * rules for renaming.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.net.NetInfoActivity;
import com.garviza.video.plugin.setting.widget.NormalSettingItem;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.dialog.EditDialog;
import com.zendanor.video.dialog.PositionDialog;
import com.zendanor.video.settings.product.DeviceInfoActivity;
import com.zendanor.video.settings.rename.RenameView;
import com.zendanor.video.settings.rename.impl.DeviceRenamer;
import com.zendanor.video.settings.rename.impl.DeviceRenamerImpl;
import com.zendanor.video.settings.room.RoomNameSetterImpl;
import com.zendanor.video.settings.roomview.RoomNameView;
import com.zendanor.video.util.ToastUtil;
import com.huawei.smarthome.plugin.communicate.HostRemoteControlManager;

public class GeneralSettingActivity extends BaseActivity implements RenameView, RoomNameView {

    /** @description: 常规设置 */
    private static final String TAG = "GeneralSettingActivity";

    /**
     * Created in initPresenters with this activity as its RenameView.
     */
    DeviceRenamer presenter;
    String deviceName;

    /**
     * Created only in host mode, so it stays null in every other mode.
     */
    RoomNameSetterImpl devicePresenter;
    String roomName;
    /**
     * Null until onCreate reads it. It stays null if the intent has no "device_id" extra, and the
     * info and network screens then receive that null.
     */
    @Nullable
    private String deviceId = null;
    /**
     * Null when the cache has no entry for deviceId. In host mode onClickName treats a null device
     * as not renamable.
     */
    @Nullable
    private Device device = null;

    @BindView(R.id.item_device_name)
    NormalSettingItem mRenameItem;

    @BindView(R.id.item_device_position)
    NormalSettingItem mPositionItem;
    @BindView(R.id.tv_titlebar_title)
    TextView title;


    private void initPresenters() {
        this.presenter = new DeviceRenamerImpl(this);
        if (VelravikApplication.isHostMode()) {
            this.devicePresenter = new RoomNameSetterImpl(this);
        }
    }

    /** @description: 显示房间名称 */
    private void showDevicePositionWindow() {
        // Does nothing in standalone mode, matching onCreate hiding the position row there.
        if (!VelravikApplication.isStandalone()) {
            PositionDialog dialog = PositionDialog.create(this);
            dialog.setTitle(this.getResources().getString(R.string.position));
            // Needs both the current room and the room list. If either is missing, the user sees a
            // toast and a log entry instead of an empty picker.
            if (VelravikApplication.getInstance().getRoomName() != null && VelravikApplication.getInstance().getRoomList() != null) {
                dialog.setCurrentPosition(VelravikApplication.getInstance().getRoomName());
                dialog.setPositions(VelravikApplication.getInstance().getRoomList());
                dialog.setListener(new DeviceNameDialogListener(this));
                dialog.show();
            } else {
                ToastUtil.showShortResource(this, R.string.setting_room_list_null);
                Log.save(TAG, "showDevicePositionWindow, room or room list is null");
            }
        }
    }

    /** @description: 设备名称编辑框 */
    private void showRenameDialog() {
        EditDialog dialog = EditDialog.create(this);
        dialog.setTitle(this.getResources().getString(R.string.device_setting_naming));
        // Prefills the input with deviceName, which refreshNames set during the last onResume.
        dialog.showInput(80, this.deviceName);
        dialog.setListener(new DeviceNameInputCallback(this));
        dialog.show();
    }

    /** @description: 刷新名称 */
    private void refreshNames() {
        // Names come from application state, not from the presenters. The room row is refreshed
        // only in host mode.
        this.deviceName = VelravikApplication.getInstance().getProductName();
        this.mRenameItem.setStatusText(this.deviceName);
        if (VelravikApplication.isHostMode()) {
            this.roomName = VelravikApplication.getInstance().getRoomName();
            this.mPositionItem.setStatusText(this.roomName);
        }
    }

    /** @description: 获取名称显示宽度，汉字计 2 */
    final int countDisplayWidth(String roomName) {
        int width = 0;

        int next;
        for(int index = 0; index < roomName.length(); index = next) {
            // next is assigned inside the condition, so the loop moves forward exactly one char
            // per pass.
            if (roomName.substring(index, next = index + 1).matches("[一-龥]")) {
                width += 2;
            } else {
                ++width;
            }
        }

        return width;
    }

    /**
     * Skipped in standalone mode. Otherwise the position task is posted to the UI thread.
     */
    @Override
    public void onRenameFailed() {
        if (!VelravikApplication.isStandalone()) {
            runOnUiThread(new GeneralSettingPositionTask(this));
        }
    }

    @Override
    public void onRenameSuccess(String name) {
        // runOnUiThread runs the task at once when already on the UI thread, and posts it
        // otherwise.
        runOnUiThread(new DeviceRenameTask(this, name));
    }

    @Override
    public void onRenameFailed(String message) {
        runOnUiThread(new SettingToastRunnable(this, message));
    }

    @Override
    public void onAuthFailed() {
        // Rebinds the host remote control service with a callback when auth fails, except in
        // standalone mode.
        if (!VelravikApplication.isStandalone()) {
            HostRemoteControlManager.getInstance().bindRemoteService(this, new GeneralSettingCallback(this));
        }
    }

    @Override
    public void onRenameSucceeded(String name) {
        if (!VelravikApplication.isStandalone()) {
            runOnUiThread(new SetPositionSuccessRunnable(this, name));
        }
    }

    @OnClick({2131296927})
    void onClickBack() {
        this.onBackPressed();
    }

    @OnClick({2131296962})
    void onClickDeviceInfo() {
        DeviceInfoActivity.start(this, this.deviceId);
    }

    @OnClick({2131296964})
    void onClickDeviceNetwork() {
        NetInfoActivity.start(this, this.deviceId);
    }

    @OnClick({2131296963})
    void onClickName() {
        // In host mode a name can change only for a cached device that is not shared. Other modes
        // defer to the application's canRename. A tap on a non-renamable name is silently ignored.
        boolean renamable;
        if (VelravikApplication.isHostMode()) {
            renamable = this.device != null && !DeviceHelper.isShareDevice(device);
        } else {
            renamable = VelravikApplication.getInstance().canRename();
        }

        if (renamable) {
            this.showRenameDialog();
        }

    }

    @OnClick({2131296965})
    void onClickPosition() {
        // Shared devices cannot change position. showDevicePositionWindow also blocks standalone
        // mode.
        if (!DeviceHelper.isShareDevice(device)) {
            this.showDevicePositionWindow();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_setting2_general);
        // Must follow setContentView so the bindings find the inflated views. The title is set
        // right after, so it needs the binding in place.
        ButterKnife.bind(this);
        this.title.setText(R.string.setting2_general_setting);
        this.deviceId = this.getIntent().getStringExtra("device_id");
        // The device is read from the cache once per creation and is not refreshed in onResume.
        this.device = DeviceCache.getInstance().getDevice(this.deviceId);
        this.initPresenters();
        // Hides both the position row and its divider line, so the layout shows no stray
        // separator.
        if (VelravikApplication.isStandalone()) {
            this.findViewById(R.id.item_device_position).setVisibility(View.GONE);
            this.findViewById(R.id.item_device_position_divide_line).setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        this.refreshNames();
    }

    /**
     * Stores deviceId under "device_id", the same key onCreate reads back.
     */
    public static void start(Context context, String deviceId) {
        Intent intent = new Intent(context, GeneralSettingActivity.class);
        intent.putExtra("device_id", deviceId);
        context.startActivity(intent);
    }

}
