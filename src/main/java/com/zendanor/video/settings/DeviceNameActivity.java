/*
 * Lets the user edit the device name and passes a valid name, together with the device id, to a
 * DeviceRenamerImpl presenter. It implements the RenameView callbacks that report the outcome.
 * onCreate binds the views, creates the presenter, and then fills the field with the application's
 * product name, with the cursor placed at the end. Outcomes are moved onto the UI thread as small
 * task objects, and an authentication failure rebinds the host remote service.
 */
package com.zendanor.video.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.settings.rename.RenameView;
import com.zendanor.video.settings.rename.impl.DeviceRenamerImpl;
import com.zendanor.video.util.ToastUtil;
import com.huawei.smarthome.plugin.communicate.HostRemoteControlManager;

public class DeviceNameActivity extends BaseActivity implements RenameView {
    @BindView(R.id.tv_titlebar_title)
    TextView tvTitle;
    @BindView(R.id.edt_rename)
    EditText edtRename;
    DeviceRenamerImpl presenter;
    String deviceId;

    private void initViews() {
        // Null if the activity was started without the devId extra; the value is passed to the
        // presenter as is.
        deviceId = getIntent().getStringExtra("devId");
        tvTitle.setText(R.string.device_name);
        edtRename.setText(VelravikApplication.getInstance().getProductName());
        edtRename.requestFocus();
        // Puts the cursor after the last character of the prefilled name.
        edtRename.setSelection(VelravikApplication.getInstance().getProductName().length());

    }

    static public void start(Context context, String deviceId) {
        Intent intent = new Intent(context, DeviceNameActivity.class);
        intent.putExtra("devId", deviceId);
        context.startActivity(intent);
    }

    @OnClick(R.id.img_titlebar_left)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.img_rename_clear)
    void onClickClear() {
        edtRename.setText("");
    }

    @OnClick(R.id.save_btn)
    void onClickSave() {
        String name = edtRename.getText().toString();
        // Example: an empty field shows the null-name toast, a 33-character name shows the
        // max-length toast, and 1 to 32 characters go to the presenter; length counts UTF-16
        // units.
        if (name.length() == 0) {
            ToastUtil.showShortMessage(this, getResources().getString(R.string.device_name_null));
        } else if (name.length() > 32) {
            ToastUtil.showShortMessage(this, getResources().getString(R.string.device_name_max_char));
        } else {
            presenter.rename(deviceId, name);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_name);
        ButterKnife.bind(this);
        // Created before initViews, so the presenter already exists when any save click reaches
        // onClickSave.
        presenter = new DeviceRenamerImpl(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRenameSuccess(String message) {
        // runOnUiThread runs the task at once when already on the main thread; otherwise it posts
        // the task there.
        runOnUiThread(new DeviceNameSaveTask(this,message));
    }

    @Override
    public void onRenameFailed(String message) {
        runOnUiThread(new DeviceNameToastTask(this,message));
    }

    @Override
    public void onAuthFailed() {
        HostRemoteControlManager.getInstance().bindRemoteService(this, new DeviceNameCallback(this));
    }
}
