/*
 * Lets the user choose a night-vision mode (off, on or auto) for one device and marks the choice
 * with a selected dot beside one of three rows. The starting mode comes from the int extra set by
 * start and is drawn at once. Each tap sends the new mode through IrNightModePresenter and redraws
 * right away. The presenter reports back through ConfigureResultListener, which shows a success or
 * failure toast.
 */
package com.zendanor.video.settings.configure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.settings.configure.listener.ConfigureResultListener;
import com.zendanor.video.settings.configure.nightmode.IrNightMode;
import com.zendanor.video.settings.configure.presenter.IrNightModePresenter;
import com.zendanor.video.util.ToastUtil;

public class IRNightActivity extends BaseActivity implements ConfigureResultListener {

	@BindView(R.id.img_ir_off_right)
	ImageView imgOff;
	@BindView(R.id.img_ir_on_right)
	ImageView imgOn;
	@BindView(R.id.img_ir_auto_right)
	ImageView imgAuto;

    @BindView(R.id.tv_titlebar_title)
    TextView titleTv;

	private IrNightModePresenter presenter;
	/**
	 * Int form of the starting mode as sent by ConfigureActivity; it is read only in onCreate.
	 */
	private int irState;
	private String deviceId;

	/**
	 * 进入夜视模式
	 *
	 * @param context
	 */
	public static void start(Context context, String deviceId, int irState) {
		Intent intent = new Intent(context, IRNightActivity.class);
		intent.putExtra("deviceId", deviceId); //向下个Activity传入数据
		intent.putExtra("irState", irState);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_irnight);
		// 初始化组件
		ButterKnife.bind(this);
		titleTv.setText(R.string.ir_night);

		// Created before the extras are read; this screen starts no load of its own, so the first
		// dots come from the Intent value.
		presenter = new IrNightModePresenter(this);

		// 获取设备的id和当前红外模式
		Intent intent = getIntent();
		deviceId = intent.getStringExtra("deviceId");
		// Without the extra the value defaults to 0, which is then mapped by getIRNightMode like
		// any other value.
		irState = intent.getIntExtra("irState", 0);
		renderIrMode(IrNightMode.getIRNightMode(irState));
	}

	@OnClick(R.id.img_titlebar_left)
	void onClickBack() {
		finish();
	}

	@OnClick(R.id.ir_off_Layout) // 关闭
	void onClickOff() {
		// The dots are redrawn immediately; onConfigureSaved shows only a toast and does not
		// redraw.
		presenter.setNightMode(deviceId, IrNightMode.OFF);// 设置关
		renderIrMode(IrNightMode.OFF);
	}

	@OnClick(R.id.ir_on_Layout) // 开启
	void onClickOn() {
		presenter.setNightMode(deviceId, IrNightMode.ON);// 设置开
		renderIrMode(IrNightMode.ON);
	}

	@OnClick(R.id.ir_auto_Layout)//自动
	void onClickAuto() {
		presenter.setNightMode(deviceId, IrNightMode.AUTO);// 设置自动模式
		renderIrMode(IrNightMode.AUTO);
	}

	/**
	 * OFF, ON and AUTO each mark exactly one dot; any other value, including null, clears all
	 * three.
	 */
	private void renderIrMode(IrNightMode irNightMode) {
		if (irNightMode == IrNightMode.OFF) {
			imgAuto.setImageResource(R.drawable.dot_not_choose);
			imgOff.setImageResource(R.drawable.dot_choose);
			imgOn.setImageResource(R.drawable.dot_not_choose);
		} else if (irNightMode == IrNightMode.ON) {
			imgAuto.setImageResource(R.drawable.dot_not_choose);
			imgOff.setImageResource(R.drawable.dot_not_choose);
			imgOn.setImageResource(R.drawable.dot_choose);
		} else if (irNightMode == IrNightMode.AUTO) {
			imgAuto.setImageResource(R.drawable.dot_choose);
			imgOff.setImageResource(R.drawable.dot_not_choose);
			imgOn.setImageResource(R.drawable.dot_not_choose);
		} else {
			imgAuto.setImageResource(R.drawable.dot_not_choose);
			imgOff.setImageResource(R.drawable.dot_not_choose);
			imgOn.setImageResource(R.drawable.dot_not_choose);
		}
	}

	@Override
	public void onConfigureSaved(IrNightMode irNightMode) {
		ToastUtil.showShortResource(getApplicationContext(),R.string.ir_set_success);
	}

	@Override
	public void onError(String error) {
		ToastUtil.showShortResource(getApplicationContext(),
				R.string.set_fail);
	}

	@Override
	public void onConfigureLoaded(IrNightMode irNightMode) {
		// Lets a mode loaded by the presenter replace the one taken from the Intent.
		renderIrMode(irNightMode);
	}

}
