/*
 * Wires VideoQualityActivity's title, four selection images and five clickable views to the
 * activity and undoes it in unbind. The title and image lookups fill activity fields; each
 * clickable view gets a debouncing listener that calls one activity method, and is kept here so
 * unbind can detach it.
 */
package com.zendanor.video.settings.frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class VideoQualityActivity_ViewBinding implements Unbinder {
  private VideoQualityActivity target;

  private View viewSmooth;

  private View viewStandard;

  private View viewHd;

  private View viewSuper;

  private View viewBack;

  /**
   * Looks in the window's decor view, which holds the layout only after setContentView.
   */
  @UiThread
  public VideoQualityActivity_ViewBinding(VideoQualityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoQualityActivity_ViewBinding(final VideoQualityActivity target, View source) {
    this.target = target;

    View view;
    // A missing or mistyped id throws with the quoted field or method name, so bind fails at once
    // instead of leaving a null field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'titleTv'", TextView.class);
    target.imgSmooth = Utils.findRequiredViewAsType(source, R.id.img_smooth, "field 'imgSmooth'", ImageView.class);
    target.imgStandard = Utils.findRequiredViewAsType(source, R.id.img_standard, "field 'imgStandard'", ImageView.class);
    target.imgHd = Utils.findRequiredViewAsType(source, R.id.img_hd, "field 'imgHd'", ImageView.class);
    target.imgSuper = Utils.findRequiredViewAsType(source, R.id.img_super, "field 'imgSuper'", ImageView.class);
    // Each row's listener calls the matching onClick method on target, which sends a fixed quality
    // value.
    view = Utils.findRequiredView(source, R.id.smooth_rl, "method 'onClickSmooth'");
    viewSmooth = view;
    view.setOnClickListener(new QualitySmoothClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.standard_rl, "method 'onClickStandard'");
    viewStandard = view;
    view.setOnClickListener(new QualityStandardClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.hd_rl, "method 'onClickHD'");
    viewHd = view;
    view.setOnClickListener(new QualityHdClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.super_rl, "method 'onClickSuper'");
    viewSuper = view;
    view.setOnClickListener(new QualitySuperClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    viewBack = view;
    view.setOnClickListener(new QualityBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoQualityActivity target = this.target;
    // A second unbind throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields, then detaches each listener, dropping the references the
    // listeners hold to the activity.
    target.titleTv = null;
    target.imgSmooth = null;
    target.imgStandard = null;
    target.imgHd = null;
    target.imgSuper = null;

    viewSmooth.setOnClickListener(null);
    viewSmooth = null;
    viewStandard.setOnClickListener(null);
    viewStandard = null;
    viewHd.setOnClickListener(null);
    viewHd = null;
    viewSuper.setOnClickListener(null);
    viewSuper = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
