/*
 * ButterKnife binding for UserGuideActivity. The constructor fills the webview and msgTitle fields
 * from the source view and connects the back arrow to a UserGuideBackListener, keeping that view
 * for later. unbind clears both fields and the listener, and throws if it is called a second time.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class UserGuideActivity_ViewBinding implements Unbinder {
  private UserGuideActivity target;

  private View backView;

  @UiThread
  public UserGuideActivity_ViewBinding(UserGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserGuideActivity_ViewBinding(UserGuideActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw unless the layout has a WebView and a TextView under these ids.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.msgTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'msgTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new UserGuideBackListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    UserGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.msgTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
