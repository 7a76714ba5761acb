/*
 * Shows the motion and sound alarm levels of one device, identified by an intent extra, on channel
 * 1. onCreate binds the views and builds an AlarmPresenterImpl over an AlarmRepositoryImpl.
 * onResume asks the presenter to load the alarm settings, which come back through showMotionLevel
 * and showSoundLevel. Tapping a row opens an AlarmLevelDialog preset to the last level shown. The
 * motion or sound listener then sends the confirmed level through the same presenter, using the
 * package-visible deviceId, channelNo and presenter fields.
 */
package com.zendanor.video.settings.security;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.velravik.sdk.device.constant.AlarmLevel;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.settings.security.alarm.AlarmRepositoryImpl;
import com.zendanor.video.settings.security.presenter.AlarmPresenter;
import com.zendanor.video.settings.security.presenter.AlarmPresenterImpl;

public class SettingSecurityActivity extends BaseActivity implements SecuritySettingView {

  /**
   * Intent extra key that start writes and loadDeviceId reads.
   */
  public static final String EXTRA_DEVICE_ID = "KEY_DEVICE_ID";

  /**
   * Channel sent with every load and set call; nothing in this class changes it.
   */
  int channelNo = 1;
  String deviceId;
  AlarmPresenter presenter;
  /**
   * Last levels reported by the presenter, used to preselect the dialog; null until loading
   * reports a level.
   */
  private AlarmLevel motionLevel;
  private AlarmLevel soundLevel;

  @BindView(R.id.velravik_setting_security_motion_tv) TextView motionTv;
  @BindView(R.id.velravik_setting_security_sound_tv) TextView soundTv;
  @BindView(R.id.tv_titlebar_title)
  TextView tvTitle;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_setting_security);
    ButterKnife.bind(this);
    tvTitle.setText(R.string.security_set);
    // The presenter has to exist before onResume runs, since onResume loads settings through it.
    presenter = new AlarmPresenterImpl(new AlarmRepositoryImpl(), this);
    loadDeviceId();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Skips loading when no device id was read, so no request is made with an empty id.
    if (TextUtils.isEmpty(deviceId)) {
      return;
    }
    presenter.loadAlarm(deviceId, channelNo);
  }

  private void loadDeviceId() {
    Intent intent = getIntent();
    if (intent == null) {
      finish();
    }
    String deviceId = intent.getStringExtra(EXTRA_DEVICE_ID);
    if (TextUtils.isEmpty(deviceId)) {
      finish();
    }
    this.deviceId = deviceId;
    DeviceCache.getInstance().getDevice(deviceId);
  }

  @OnClick(R.id.img_titlebar_left) void onClickBack() {
    finish();
  }


  @Override public void showError(String msg) {

  }

  @Override public void reloadSettings() {
    onLifecycleHook();
  }

  @Override public void hideLoading() {
    onPauseHook();
  }

  @OnClick(R.id.velravik_setting_security_motion_rl) void onClickMotion() {
    // -1 means no known level, which setSelectedLevel ignores. Otherwise getIntVal is used
    // directly as the dialog row index, so a value of 2 preselects the medium row.
    int selectedLevelIndex = -1;
    if (motionLevel != null) {
      selectedLevelIndex = motionLevel.getIntVal();
    }
    AlarmLevelDialog.create(this, getResources().getString(R.string.setting_security_motion))
        .setListener(new MotionLevelListener(this))
        .setSelectedLevel(selectedLevelIndex)
        .show();
  }

  @OnClick(R.id.velravik_setting_security_sound_rl) void onClickSound() {
    int selectedLevelIndex = -1;
    if (soundLevel != null) {
      selectedLevelIndex = soundLevel.getIntVal();
    }
    AlarmLevelDialog.create(this, getResources().getString(R.string.setting_security_sound))
        .setListener(new SoundLevelListener(this))
        .setSelectedLevel(selectedLevelIndex)
        .show();
  }

  @Override
  public void showMotionLevel(AlarmLevel level) {
    // A null level is ignored, so the earlier level and label stay in place.
    if (level != null) {
      this.motionLevel = level;
      motionTv.setText(levelToText(level));
    }
  }

  @Override
  public void setMotionEnabled(boolean enabled) {

  }

  @Override
  public void showSoundLevel(AlarmLevel level) {
    if (level != null) {
      this.soundLevel = level;
      soundTv.setText(levelToText(level));
    }
  }

  @Override
  public void setSoundEnabled(boolean enabled) {

  }

  /**
   * Maps a level to its label resource; any level outside the four named cases shows the close
   * label.
   */
  private int levelToText(AlarmLevel armLevel) {
    switch (armLevel) {
      case Close:
        return R.string.alarm_level_close;
      case Low:
        return R.string.alarm_level_low;
      case Medium:
        return R.string.alarm_level_medium;
      case High:
        return R.string.alarm_level_high;
      default:
        return R.string.alarm_level_close;
    }
  }

  /**
   * Launches this screen with the device id in the EXTRA_DEVICE_ID extra.
   */
  public static void start(Context context,String deviceId) {
    Intent intent = new Intent(context, SettingSecurityActivity.class);
    intent.putExtra(EXTRA_DEVICE_ID,deviceId);
    context.startActivity(intent);
  }

}
