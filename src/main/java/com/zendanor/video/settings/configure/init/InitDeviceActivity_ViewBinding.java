/*
 * Connects InitDeviceActivity's layout to its fields and click handlers. The constructor looks up
 * each required view by id, stores two of them in activity fields, and gives four views debounced
 * listeners that call the activity's onClick methods. The views are kept here so unbind can clear
 * the fields and listeners, which it allows only once.
 */
package com.zendanor.video.settings.configure.init;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.widget.NormalSettingItem;

public class InitDeviceActivity_ViewBinding implements Unbinder {
  private InitDeviceActivity target;

  private View viewInitSd;

  private View viewRestartDevice;

  private View viewReset;

  private View viewBack;

  @UiThread
  public InitDeviceActivity_ViewBinding(InitDeviceActivity target) {
    // Uses the window's decor view as the root for lookups, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InitDeviceActivity_ViewBinding(final InitDeviceActivity target, View source) {
    this.target = target;

    View view;
    // The same view is both the initSdItem field and the format-SD click target; the description
    // names both for the error raised when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.velravik_init_sd_rl, "field 'initSdItem' and method 'onClickFormatSd'");
    target.initSdItem = Utils.castView(view, R.id.velravik_init_sd_rl, "field 'initSdItem'", NormalSettingItem.class);
    viewInitSd = view;
    view.setOnClickListener(new FormatSdClickListener(this, target));
    target.tvFormatSD = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'tvFormatSD'", TextView.class);
    view = Utils.findRequiredView(source, R.id.velravik_restart_device_rl, "method 'onClickRestart'");
    viewRestartDevice = view;
    view.setOnClickListener(new RestartClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.velravik_reset_rl, "method 'onClickReset'");
    viewReset = view;
    view.setOnClickListener(new ResetClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    viewBack = view;
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    InitDeviceActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.initSdItem = null;
    target.tvFormatSD = null;

    // Removing the listeners drops their references to the activity.
    viewInitSd.setOnClickListener(null);
    viewInitSd = null;
    viewRestartDevice.setOnClickListener(null);
    viewRestartDevice = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
