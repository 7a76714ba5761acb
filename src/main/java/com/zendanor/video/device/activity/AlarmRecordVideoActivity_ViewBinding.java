/*
 * Fills AlarmRecordVideoActivity's view fields from its layout, routes back-button clicks to
 * onClickBack, and undoes both on unbind.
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

public class AlarmRecordVideoActivity_ViewBinding implements Unbinder {
  private AlarmRecordVideoActivity target;

  private View backButtonView;

  @UiThread
  public AlarmRecordVideoActivity_ViewBinding(AlarmRecordVideoActivity target) {
    // The window's decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmRecordVideoActivity_ViewBinding(final AlarmRecordVideoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if btn_back is missing. The quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'ivBackBtn' and method 'onClickBack'");
    target.ivBackBtn = Utils.castView(view, R.id.btn_back, "field 'ivBackBtn'", ImageView.class);
    backButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBack();
      }
    });
    target.rlPortraitTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_portrait_title_bar, "field 'rlPortraitTitleBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmRecordVideoActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackBtn = null;
    target.rlPortraitTitleBar = null;

    // Removing the listener means the button no longer holds the activity through the anonymous
    // class.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
