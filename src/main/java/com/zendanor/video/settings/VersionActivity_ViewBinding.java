/*
 * Binds VersionActivity's title bar, title text and back image into its fields. The back image is
 * both a field and a click target, so one lookup serves both uses. unbind later nulls all three
 * fields, removes the listener and refuses a second call.
 */
package com.zendanor.video.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class VersionActivity_ViewBinding implements Unbinder {
  private VersionActivity target;

  private View titleLeftView;

  @UiThread
  public VersionActivity_ViewBinding(VersionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionActivity_ViewBinding(final VersionActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'tvTitle'", TextView.class);
    // The description names both uses so that an error for a missing view covers both.
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "field 'imgTitleLeft' and method 'onClickTitleLeft'");
    // castView checks that the found view is an ImageView and throws IllegalStateException if it
    // is not.
    target.imgTitleLeft = Utils.castView(view, R.id.img_titlebar_left, "field 'imgTitleLeft'", ImageView.class);
    titleLeftView = view;
    view.setOnClickListener(new VersionBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionActivity target = this.target;
    // Fails on a second unbind, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvTitle = null;
    target.imgTitleLeft = null;

    this.titleLeftView.setOnClickListener(null);
    this.titleLeftView = null;
  }
}
