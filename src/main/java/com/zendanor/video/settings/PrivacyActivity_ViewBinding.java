/*
 * Binds PrivacyActivity's title text and web view into its fields and attaches a listener to the
 * left image of the title bar. It keeps that view so that unbind can detach the listener and null
 * the fields.
 */
package com.zendanor.video.settings;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  private View titleLeftView;

  @UiThread
  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    // Uses the window decor view as the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    View view;
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'tvTitle'", TextView.class);
      target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
      // Throws IllegalStateException that names this description if the id is absent from the
      // layout.
      view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickTitleLeft'");
      this.titleLeftView = view;
      view.setOnClickListener(new PrivacyTitleLeftClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyActivity target = this.target;
    // A second unbind throws here instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webview = null;

    this.titleLeftView.setOnClickListener(null);
    this.titleLeftView = null;
  }
}
