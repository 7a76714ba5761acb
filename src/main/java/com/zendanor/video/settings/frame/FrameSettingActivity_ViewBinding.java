/*
 * Wires FrameSettingActivity's layout to its fields and click handlers, and undoes that in unbind.
 * The constructor finds three TextViews and three clickable views, attaching to each a debouncing
 * listener that calls the matching activity method; unbind clears the activity's fields and
 * detaches the listeners.
 */
package com.zendanor.video.settings.frame;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class FrameSettingActivity_ViewBinding implements Unbinder {
  private FrameSettingActivity target;

  private View viewFlip;

  private View viewBack;

  private View viewQuality;

  /**
   * Searches the activity's whole window, so the layout must already be set.
   */
  @UiThread
  public FrameSettingActivity_ViewBinding(FrameSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FrameSettingActivity_ViewBinding(final FrameSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field or method name if the id is absent or of
    // another type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'titleTv'", TextView.class);
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality_value, "field 'tvQuality'", TextView.class);
    target.tvFlip = Utils.findRequiredViewAsType(source, R.id.tv_flip_value, "field 'tvFlip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_quality_rl, "method 'onClickFrame'");
    viewQuality = view;
    view.setOnClickListener(new FrameQualityClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.flip_rl, "method 'onClickFlip'");
    viewFlip = view;
    view.setOnClickListener(new FrameFlipClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    viewBack = view;
    view.setOnClickListener(new FrameBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FrameSettingActivity target = this.target;
    // A second unbind throws here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.tvQuality = null;
    target.tvFlip = null;

    viewQuality.setOnClickListener(null);
    viewQuality = null;
    viewFlip.setOnClickListener(null);
    viewFlip = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
