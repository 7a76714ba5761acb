/*
 * Binds the OtherSettingActivity views by id: it assigns six fields and attaches debounced click
 * listeners that call the activity's six click handlers. unbind later clears those fields and
 * detaches the listeners.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.widget.NormalSettingItem;
import com.garviza.video.plugin.setting.widget.SwitchableSettingItem;

public class OtherSettingActivity_ViewBinding implements Unbinder {
  private OtherSettingActivity target;

  /**
   * These views are kept only so that unbind can remove the listeners set on them.
   */
  private View resetView;

  private View restartView;

  private View backView;

  private View voiceView;

  private View guideView;

  private View aboutView;

  @UiThread
  public OtherSettingActivity_ViewBinding(OtherSettingActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherSettingActivity_ViewBinding(final OtherSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is missing or has the wrong type, so
    // a layout without one of these views fails at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'title'", TextView.class);
    target.mCellularAutoPlayView = Utils.findRequiredViewAsType(source, R.id.s2_others_setting_cellular_auto_play_rl, "field 'mCellularAutoPlayView'", SwitchableSettingItem.class);
    // The reset row is looked up once and serves both as the resetItem field and as the
    // onClickReset target.
    view = Utils.findRequiredView(source, R.id.velravik_reset_rl, "field 'resetItem' and method 'onClickReset'");
    target.resetItem = Utils.castView(view, R.id.velravik_reset_rl, "field 'resetItem'", NormalSettingItem.class);
    resetView = view;
    // The debouncing base class drops a second tap that arrives before the first has finished
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReset();
      }
    });
    target.pluginVersion = Utils.findRequiredViewAsType(source, R.id.plugin_version, "field 'pluginVersion'", NormalSettingItem.class);
    view = Utils.findRequiredView(source, R.id.velravik_restart_device_rl, "field 'restartItem' and method 'onClickRestart'");
    target.restartItem = Utils.castView(view, R.id.velravik_restart_device_rl, "field 'restartItem'", NormalSettingItem.class);
    restartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRestart();
      }
    });
    target.restartResetRegion = Utils.findRequiredViewAsType(source, R.id.setting2_region_restart_reset, "field 'restartResetRegion'", LinearLayout.class);
    // Back, voice, guide and about are wired only to handlers; they have no field on the activity.
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.s2_others_setting_voice_control_rl, "method 'onClickVoice'");
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.s2_others_setting_manual_rl, "method 'onClickGuide'");
    guideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGuide();
      }
    });
    view = Utils.findRequiredView(source, R.id.s2_others_setting_about_rl, "method 'onClickAbout'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAbout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherSettingActivity target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mCellularAutoPlayView = null;
    target.resetItem = null;
    target.pluginVersion = null;
    target.restartItem = null;
    target.restartResetRegion = null;

    // Removing the listeners drops the views' references to this binding and, through it, to the
    // activity.
    resetView.setOnClickListener(null);
    resetView = null;
    restartView.setOnClickListener(null);
    restartView = null;
    backView.setOnClickListener(null);
    backView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
    guideView.setOnClickListener(null);
    guideView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
  }
}
