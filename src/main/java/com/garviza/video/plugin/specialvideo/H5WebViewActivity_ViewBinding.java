/*
 * Wires H5WebViewActivity's views for ButterKnife. The constructor finds the WebView, the title
 * TextView and the back button, and attaches a BackClickListener to the button; unbind undoes all
 * of it.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class H5WebViewActivity_ViewBinding implements Unbinder {
  private H5WebViewActivity target;

  private View backView;

  @UiThread
  public H5WebViewActivity_ViewBinding(H5WebViewActivity target) {
    // Uses the window's decor view as the root searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5WebViewActivity_ViewBinding(final H5WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.msgTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'msgTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new BackClickListener(this,  target));
  }

  @Override
  @CallSuper
  public void unbind() {
    H5WebViewActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.msgTitle = null;

    // Removing the listener drops the button's references to this binding and the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
