/*
 * Binds TermServiceActivity's title text and web view into its fields and wires the left image of
 * the title bar to a listener. It keeps that view so unbind can detach the listener and null the
 * fields.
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

public class TermServiceActivity_ViewBinding implements Unbinder {
  private TermServiceActivity target;

  private View titleLeftView;

  @UiThread
  public TermServiceActivity_ViewBinding(TermServiceActivity target) {
    // Searches from the window decor view, so setContentView must run before this binding is
    // built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TermServiceActivity_ViewBinding(final TermServiceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'tvTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickTitleLeft'");
    titleLeftView = view;
    view.setOnClickListener(new TermServiceTitleLeftListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TermServiceActivity target = this.target;
    // Because target is cleared first, any later unbind call throws instead of nulling the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webview = null;

    // Detaching the listener drops its references to this binding and the activity.
    this.titleLeftView.setOnClickListener(null);
    this.titleLeftView = null;
  }
}
