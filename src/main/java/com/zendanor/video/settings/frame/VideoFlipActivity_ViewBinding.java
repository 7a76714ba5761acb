/*
 * Wires VideoFlipActivity's title, four selection images and five clickable views to the activity,
 * and reverses it in unbind. The constructor stores the found views in the activity's fields and
 * keeps each clickable view here so unbind can detach its listener; each listener forwards to one
 * activity method.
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

public class VideoFlipActivity_ViewBinding implements Unbinder {
  private VideoFlipActivity target;

  private View viewUpright;

  private View viewHorizontal;

  private View viewVertical;

  private View viewRotate;

  private View viewBack;

  /**
   * Uses the decor view, so setContentView must have run first.
   */
  @UiThread
  public VideoFlipActivity_ViewBinding(VideoFlipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoFlipActivity_ViewBinding(final VideoFlipActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted name if the id is missing from the layout or has the
    // wrong type, so a layout change shows up at bind time.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'titleTv'", TextView.class);
    target.imgUpright = Utils.findRequiredViewAsType(source, R.id.img_upright, "field 'imgUpright'", ImageView.class);
    target.imgHorizontal = Utils.findRequiredViewAsType(source, R.id.img_horizontal, "field 'imgHorizontal'", ImageView.class);
    target.imgVertical = Utils.findRequiredViewAsType(source, R.id.img_vertical, "field 'imgVertical'", ImageView.class);
    target.imgRotate = Utils.findRequiredViewAsType(source, R.id.img_rotate_180, "field 'imgRotate'", ImageView.class);
    // Clickable views are kept in fields only so unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.upright_rl, "method 'onClickUpright'");
    viewUpright = view;
    view.setOnClickListener(new FlipUprightClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.horizontal_rl, "method 'onClickHorizontal'");
    viewHorizontal = view;
    view.setOnClickListener(new FlipHorizontalClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.vertical_rl, "method 'onClickVertical'");
    viewVertical = view;
    view.setOnClickListener(new FlipVerticalClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rotate_180_rl, "method 'onClickRatate'");
    viewRotate = view;
    view.setOnClickListener(new FlipRotateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    viewBack = view;
    view.setOnClickListener(new FlipBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFlipActivity target = this.target;
    // Guards against a second unbind; target is nulled next, so the check trips on any repeat
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.imgUpright = null;
    target.imgHorizontal = null;
    target.imgVertical = null;
    target.imgRotate = null;

    // Clearing the listeners drops the references they hold to this binding and to the activity.
    viewUpright.setOnClickListener(null);
    viewUpright = null;
    viewHorizontal.setOnClickListener(null);
    viewHorizontal = null;
    viewVertical.setOnClickListener(null);
    viewVertical = null;
    viewRotate.setOnClickListener(null);
    viewRotate = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
