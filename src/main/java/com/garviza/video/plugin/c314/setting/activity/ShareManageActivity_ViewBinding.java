/*
 * Binds the title and the three permission items of ShareManageActivity, and routes the back
 * button to its onClickBack handler. unbind clears the target and those fields and removes the
 * back listener. It can run only once; a second call throws IllegalStateException.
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
import com.garviza.video.plugin.setting.widget.SwitchableSettingItem;

public class ShareManageActivity_ViewBinding implements Unbinder {
  private ShareManageActivity target;

  /**
   * The back button has no field; it is kept only so that unbind can remove its listener.
   */
  private View view;

  @UiThread
  public ShareManageActivity_ViewBinding(ShareManageActivity target) {
    // Without a given root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareManageActivity_ViewBinding(final ShareManageActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'title'", TextView.class);
    target.basicPermissionItem = Utils.findRequiredViewAsType(source, R.id.s2_share_basic_permission_item, "field 'basicPermissionItem'", NormalSettingItem.class);
    target.advancePermissionItem = Utils.findRequiredViewAsType(source, R.id.s2_share_advance_permission_item, "field 'advancePermissionItem'", SwitchableSettingItem.class);
    target.localPermissionItem = Utils.findRequiredViewAsType(source, R.id.s2_share_local_permission_item, "field 'localPermissionItem'", SwitchableSettingItem.class);
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    view.setOnClickListener(new ShareBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareManageActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.basicPermissionItem = null;
    target.advancePermissionItem = null;
    target.localPermissionItem = null;

    view.setOnClickListener(null);
    view = null;
  }
}
