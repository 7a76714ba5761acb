/*
 * Connects OfflineSettingActivity to its layout. It finds required views, fills the activity's
 * fields, and attaches click listeners to the name, position, back and delete views, each holding
 * this binding and the activity. unbind clears the fields, detaches the four listeners, and throws
 * if called a second time.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class OfflineSettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a repeat call is detected.
   */
  private OfflineSettingActivity target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View nameView;

  private View positionView;

  private View backView;

  private View deleteView;

  @UiThread
  public OfflineSettingActivity_ViewBinding(OfflineSettingActivity target) {
    // Searches the whole window through its decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineSettingActivity_ViewBinding(final OfflineSettingActivity target, View source) {
    this.target = target;

    View view;
    target.msgTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'msgTitle'", TextView.class);
    // Fetched once as a View so one instance becomes the field and gets the listener. A missing id
    // throws IllegalStateException with this description.
    view = Utils.findRequiredView(source, R.id.name_rl, "field 'deviceNameRl' and method 'onClickName'");
    target.deviceNameRl = Utils.castView(view, R.id.name_rl, "field 'deviceNameRl'", RelativeLayout.class);
    nameView = view;
    view.setOnClickListener(new OfflineNameListener(this, target));
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.tv_name_value, "field 'deviceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.position_rl, "field 'devicePositionRl' and method 'onClickPosition'");
    target.devicePositionRl = Utils.castView(view, R.id.position_rl, "field 'devicePositionRl'", RelativeLayout.class);
    positionView = view;
    view.setOnClickListener(new OfflinePositionListener(this, target));
    target.devicePosition = Utils.findRequiredViewAsType(source, R.id.tv_position_value, "field 'devicePosition'", TextView.class);
    // Back and delete have no activity field; only the local reference is kept.
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new OfflineBackListener(this, target));
    view = Utils.findRequiredView(source, R.id.cancel_bind_rl, "method 'onClickDelete'");
    deleteView = view;
    view.setOnClickListener(new OfflineDeleteListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any clearing, so a second unbind fails at the check above.
    this.target = null;

    target.msgTitle = null;
    target.deviceNameRl = null;
    target.deviceName = null;
    target.devicePositionRl = null;
    target.devicePosition = null;

    nameView.setOnClickListener(null);
    nameView = null;
    positionView.setOnClickListener(null);
    positionView = null;
    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
