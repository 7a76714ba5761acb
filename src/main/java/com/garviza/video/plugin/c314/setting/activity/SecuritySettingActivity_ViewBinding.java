/*
 * Binds SecuritySettingActivity's title and house-guard fields and connects four click targets to
 * the activity's handlers, then releases them in unbind. The house-guard item is both a field and
 * a click target, while the back, face and share rows are bound only for clicks. unbind can run
 * only once; a second call throws IllegalStateException.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.widget.NormalSettingItem;

public class SecuritySettingActivity_ViewBinding implements Unbinder {
  private SecuritySettingActivity target;

  /**
   * view, backView, faceView and shareView are held only so that unbind can remove their
   * listeners.
   */
  private View view;

  private View backView;

  private View faceView;

  private View shareView;

  @UiThread
  public SecuritySettingActivity_ViewBinding(SecuritySettingActivity target) {
    // Without a given root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecuritySettingActivity_ViewBinding(final SecuritySettingActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'title'", TextView.class);
    // Found once as a plain view, then cast for the field, because the same view also takes a
    // click listener.
    view = Utils.findRequiredView(source, R.id.s2_security_house_guard_item, "field 'mHouseGuard' and method 'onClickHouseGuard'");
    target.mHouseGuard = Utils.castView(view, R.id.s2_security_house_guard_item, "field 'mHouseGuard'", NormalSettingItem.class);
    view.setOnClickListener(new SecurityHouseGuardListener(this, target));
    backView = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    backView.setOnClickListener(new SecurityBackListener(this, target));
    faceView = Utils.findRequiredView(source, R.id.s2_security_setting_face_rl, "method 'onClickFace'");
    faceView.setOnClickListener(new SecurityFaceListener(this, target));
    shareView = Utils.findRequiredView(source, R.id.s2_security_setting_share_rl, "method 'onClickShare'");
    shareView.setOnClickListener(new SecurityShareListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SecuritySettingActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mHouseGuard = null;

    // Each listener object was given the activity, so detaching the listeners stops the views from
    // reaching it.
    view.setOnClickListener(null);
    view = null;
    backView.setOnClickListener(null);
    backView = null;
    faceView.setOnClickListener(null);
    faceView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
