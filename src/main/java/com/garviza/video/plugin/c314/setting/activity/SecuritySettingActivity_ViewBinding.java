package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.widget.NormalSettingItem;

/**
 * Binds the title and house-guard item and sets listeners on four views, keeping them so unbind
 * can clear them.
 */
public class SecuritySettingActivity_ViewBinding implements Unbinder {
  private SecuritySettingActivity target;

  private View view;

  private View view2;

  private View view3;

  private View view4;

  @UiThread
  public SecuritySettingActivity_ViewBinding(SecuritySettingActivity target) {
    // The decor view is the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecuritySettingActivity_ViewBinding(final SecuritySettingActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.s2_security_house_guard_item, "field 'mHouseGuard' and method 'onClickHouseGuard'");
    target.mHouseGuard = Utils.castView(view, R.id.s2_security_house_guard_item, "field 'mHouseGuard'", NormalSettingItem.class);
    // This view serves both as the mHouseGuard field and as its click target.
    view.setOnClickListener(new SecurityHouseGuardListener(this, target));
    view2 = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    view2.setOnClickListener(new SecurityBackListener(this, target));
    view3 = Utils.findRequiredView(source, R.id.s2_security_setting_face_rl, "method 'onClickFace'");
    view3.setOnClickListener(new SecurityFaceListener(this, target));
    view4 = Utils.findRequiredView(source, R.id.s2_security_setting_share_rl, "method 'onClickShare'");
    view4.setOnClickListener(new SecurityShareListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SecuritySettingActivity target = this.target;
    // A second unbind throws, because the target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mHouseGuard = null;

    // Only listeners and references are released; the views stay in the layout.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
