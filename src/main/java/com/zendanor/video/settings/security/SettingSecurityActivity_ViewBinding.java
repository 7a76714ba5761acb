/*
 * Butterknife binding for SettingSecurityActivity. The two-argument constructor finds the three
 * text views and stores them in the activity's fields. It then attaches a debouncing click
 * listener to the back icon, the motion row and the sound row, each calling the matching activity
 * method. unbind reverses this by clearing the fields and listeners. Calling unbind a second time
 * throws, because the first call nulls activity.
 */
package com.zendanor.video.settings.security;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class SettingSecurityActivity_ViewBinding implements Unbinder {
  private SettingSecurityActivity activity;

  private View backView;
  private View motionView;
  private View soundView;

  @UiThread
  public SettingSecurityActivity_ViewBinding(SettingSecurityActivity settingSecurityActivity) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before binding.
    this(settingSecurityActivity, settingSecurityActivity.getWindow().getDecorView());
  }

  @CallSuper
  @Override public void unbind() {
    SettingSecurityActivity target = this.activity;
    // activity doubles as the bound flag: null means unbind has already run.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    target.motionTv = null;
    target.soundTv = null;
    target.tvTitle = null;
    // Detaching the listeners drops the views' references to the activity held inside each
    // listener.
    backView.setOnClickListener(null);
    backView = null;
    motionView.setOnClickListener(null);
    motionView = null;
    soundView.setOnClickListener(null);
    soundView = null;
  }

  @UiThread
  public SettingSecurityActivity_ViewBinding(SettingSecurityActivity settingSecurityActivity,
      View view) {
    this.activity = settingSecurityActivity;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    settingSecurityActivity.motionTv = Utils.findRequiredViewAsType(view,
        R.id.velravik_setting_security_motion_tv, "field 'motionTv'", TextView.class);
    settingSecurityActivity.soundTv = Utils.findRequiredViewAsType(view,
        R.id.velravik_setting_security_sound_tv, "field 'soundTv'", TextView.class);
    settingSecurityActivity.tvTitle = Utils.findRequiredViewAsType
        (view, R.id.tv_titlebar_title, "field 'tvTitle'", TextView.class);
    // The clickable views are kept in fields so that unbind can detach their listeners later.
    View backIcon = Utils.findRequiredView(view, R.id.img_titlebar_left, "method 'onClickBack'");
    this.backView = backIcon;
    backIcon.setOnClickListener(new SecurityBackClickListener(this, settingSecurityActivity));
    View motionItem = Utils.findRequiredView(view, R.id.velravik_setting_security_motion_rl,
        "method 'onClickMotion'");
    this.motionView = motionItem;
    motionItem.setOnClickListener(new SecurityMotionClickListener(this, settingSecurityActivity));
    View soundItem = Utils.findRequiredView(view, R.id.velravik_setting_security_sound_rl,
        "method 'onClickSound'");
    this.soundView = soundItem;
    soundItem.setOnClickListener(new SecuritySoundClickListener(this, settingSecurityActivity));
  }
}
