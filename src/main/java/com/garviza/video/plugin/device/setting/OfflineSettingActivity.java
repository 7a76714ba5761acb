/*
 * Settings screen for an offline device. It shows the stored device name and region code, opens
 * the name and position screens, and opens a confirm-delete dialog. The labels are read from
 * VelravikApplication on every resume, so values changed on the child screens appear when the user
 * returns. showDeleteNotice passes a DeleteDeviceCallback to SmarthomeManager2.bindService.
 * refreshOnUiThread and showMessage post their runnables to the UI thread, so any thread may call
 * them.
 */
package com.garviza.video.plugin.device.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.dialog.LoadingDialog;
import com.zendanor.video.settings.DeviceNameActivity;
import com.zendanor.video.settings.DevicePositionActivity;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

public class OfflineSettingActivity extends BaseActivity {
	@BindView(R.id.tv_titlebar_title)
	TextView msgTitle;
	@BindView(R.id.name_rl)
	RelativeLayout deviceNameRl;
	@BindView(R.id.tv_name_value)
	TextView deviceName;
	@BindView(R.id.position_rl)
	RelativeLayout devicePositionRl;
	@BindView(R.id.tv_position_value)
	TextView devicePosition;
	/**
	 * Replaced with a new dialog each time the delete row is tapped.
	 */
	CommonDialog deleteDialog;
	/**
	 * Starts the screen with no extras; everything it shows comes from the application object.
	 */
	public static void start(Context context){
		Intent intent = new Intent(context,OfflineSettingActivity.class);
		context.startActivity(intent);
	}
	
	private void initTitle() {
		msgTitle.setText(R.string.set);
	}
	
	@OnClick(R.id.img_titlebar_left)
	void onClickBack(){
		this.finish();
	}
	
	@OnClick(R.id.name_rl)
	void onClickName(){
		// Passes the device's id from the application so the name screen can work with this
		// device.
		DeviceNameActivity.start(this, VelravikApplication.getInstance().getDeviceId2());
	}
	@OnClick(R.id.position_rl)
	void onClickPosition(){
		DevicePositionActivity.start(this);
	}
	@OnClick(R.id.cancel_bind_rl)
	void onClickDelete(){
		deleteDialog = CommonDialog.create(this).setTitleRes(R.string.confirm_delete).setListener(new OfflineDialogListener(this));
		deleteDialog.show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before ButterKnife.bind, and bind must run before initTitle;
		// otherwise msgTitle is still null.
		setContentView(R.layout.activity_offline_setting);
		ButterKnife.bind(this);
		initTitle();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// These labels are refreshed here rather than in onCreate, so edits made on the name or
		// position screens show up on return.
		deviceName.setText(VelravikApplication.getInstance().getProductName());
		devicePosition.setText(VelravikApplication.getInstance().getRegionCode());
	}
	
	public void onLoading() {
		LoadingDialog.createLoading(this).show();
		// Assumes getCurrent returns the dialog just shown; after this call, touches outside the
		// dialog do not dismiss it.
		LoadingDialog.getCurrent().setCanceledOnTouchOutside(false);
	}
	
	public void showDeleteNotice() {
		// Only the Huawei flavor binds the service. Other flavors have no delete here, so they
		// end the loading with the failure message.
		if (VelravikApplication.isHuaWeiFlavor()) {
			Object object = new DeleteDeviceCallback(this);
			SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey())
                    .bindService(BaseApplication.applicationContext,
                            "com.garviza.video.plugin",
                            ((com.huawei.smarthome.plugin.communicate.ICallback)(object)));
		} else {
			showMessage("");
		}
	}
	
	public void dismissLoading() {
		// Does nothing when no loading dialog exists.
		LoadingDialog loadingDialog = LoadingDialog.getCurrent();
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}
	
	/**
	 * Posts to the UI thread, so this may be called from a callback thread.
	 */
	public void refreshOnUiThread() {
		runOnUiThread(new DeleteSuccessRunnable(this));
	}
	
	public void showMessage(String msg) {
		runOnUiThread(new DeleteFailureRunnable(this, msg));
	}
}
