/*
 * Lets the user pick one of four alarm levels for motion detection and returns the choice through
 * the activity result. onCreate reads the device id and channel, then shows the level cached in
 * GuardPlanCache for that device. Each row tap calls showLevel, which records the level and makes
 * only that row's check image visible. finish is overridden to put the current level under
 * KEY_MOTION_LEVEL with RESULT_OK; back compares it with the cached level and shows a confirmation
 * dialog when they differ.
 */
package com.garviza.video.plugin.setting.safeguard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.safeguard.cache.GuardPlanCache;
import com.velravik.sdk.device.constant.AlarmLevel;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.dialog.VelravikInfoDialog;

public class MotionLevelActivity extends BaseActivity {
	private int channel = 1;
	String deviceId;
	AlarmLevel level;

	public static final int REQUEST_CODE_MOTION = 0x5d;
	/**
	 * Prefixed with SoundLevelActivity's class name, not this one, so readers must use this
	 * constant instead of rebuilding the key.
	 */
	public static final String KEY_MOTION_LEVEL = SoundLevelActivity.class.getName() + ".KEY_MOTION_LEVEL";

	@BindView(R.id.alarm_level_close_cb)
	ImageView imgCloseSelect;
	@BindView(R.id.alarm_level_low_cb)
	ImageView imgLowSelect;
	@BindView(R.id.alarm_level_medium_cb)
	ImageView imgMediumSelect;
	@BindView(R.id.alarm_level_high_cb)
	ImageView imgHighSelect;

	public static void start(Activity activity, String deviceId, int channel, int requestCode) {
		Intent intent = new Intent();
		// This key must match the one read in readIntentExtras exactly.
		intent.putExtra("channle", channel);
		intent.putExtra("deviceId", deviceId);
		intent.setClass(activity, MotionLevelActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_motion_level);
		ButterKnife.bind(this);
		readIntentExtras();
		// The initial selection comes from the cached plan for deviceId, which must exist because
		// getPlan's result is used directly.
		showLevel(GuardPlanCache.getInstance().getPlan(deviceId).getMotionLevel());
	}

	private void readIntentExtras() {
		channel = getIntent().getIntExtra("channle", 1);
		deviceId = getIntent().getStringExtra("deviceId");
	}

	@OnClick(R.id.title_back)
	void onClickBack() {
		if(isLevelChanged()){
			new VelravikInfoDialog(this)
					.setTitleVisible(false)
					.setMessageText(R.string.abandon_all_changes)
					.setListener(new MotionLevelExitDialogListener(this))
					.show();
		}
		else {
			finish();
		}
	}


	@OnClick(R.id.alarm_level_close_rl)
	void onClickClose() {
		showLevel(AlarmLevel.Close);
	}

	@OnClick(R.id.alarm_level_low_rl)
	void onClickLow() {
		showLevel(AlarmLevel.Low);
	}

	@OnClick(R.id.alarm_level_medium_rl)
	void onClickMedium() {
		showLevel(AlarmLevel.Medium);
	}

	@OnClick(R.id.alarm_level_high_rl)
	void onClickHigh() {
		showLevel(AlarmLevel.High);
	}

	private void showLevel(AlarmLevel level) {

		// The level is stored before the check images update; a value outside the four leaves
		// every image as it was.
		this.level = level;
		if (level == AlarmLevel.Close) {
			imgCloseSelect.setVisibility(View.VISIBLE);
			imgLowSelect.setVisibility(View.GONE);
			imgMediumSelect.setVisibility(View.GONE);
			imgHighSelect.setVisibility(View.GONE);
		}else if (level == AlarmLevel.Low) {
			imgCloseSelect.setVisibility(View.GONE);
			imgLowSelect.setVisibility(View.VISIBLE);
			imgMediumSelect.setVisibility(View.GONE);
			imgHighSelect.setVisibility(View.GONE);
		}else if (level == AlarmLevel.Medium) {
			imgCloseSelect.setVisibility(View.GONE);
			imgLowSelect.setVisibility(View.GONE);
			imgMediumSelect.setVisibility(View.VISIBLE);
			imgHighSelect.setVisibility(View.GONE);
		}else if (level == AlarmLevel.High) {
			imgCloseSelect.setVisibility(View.GONE);
			imgLowSelect.setVisibility(View.GONE);
			imgMediumSelect.setVisibility(View.GONE);
			imgHighSelect.setVisibility(View.VISIBLE);
		}
	}

	private boolean isLevelChanged(){
		// Compared by reference (!=) with the cached motion level.
		return level != GuardPlanCache.getInstance().getPlan(deviceId).getMotionLevel();
	}

	@Override
	public void finish() {
		Intent data = new Intent();
		// Returns the displayed level even when the user backs out without changes.
		data.putExtra(KEY_MOTION_LEVEL, level);
		setResult(RESULT_OK, data);
		super.finish();
	}

	@OnClick(R.id.title_ensure)
	void onClickEsure() {
		// finish already carries the result, so confirming just closes the screen.
		finish();
	}

}
