/*
 * ButterKnife binding for LocalRecordVideoActivity: it looks up the back button and title bar in
 * the given root view, stores them in the activity's fields and sends back-button clicks to
 * onClickBack through a debouncing listener. unbind clears those fields and the listener, and
 * throws if it is called a second time.
 */
package com.zendanor.video.device.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class LocalRecordVideoActivity_ViewBinding implements Unbinder {
  private LocalRecordVideoActivity target;

  private View backButtonView;

  @UiThread
  public LocalRecordVideoActivity_ViewBinding(LocalRecordVideoActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalRecordVideoActivity_ViewBinding(final LocalRecordVideoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks btn_back; the message names both the field and the click method
    // bound to it.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'ivBackBtn' and method 'onClickBack'");
    target.ivBackBtn = Utils.castView(view, R.id.btn_back, "field 'ivBackBtn'", ImageView.class);
    // Kept so that unbind can detach the click listener.
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    target.mRlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_portrait_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalRecordVideoActivity target = this.target;
    // Nulling target below makes a second unbind fail here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackBtn = null;
    target.mRlTitleBar = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
