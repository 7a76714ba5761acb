/*
 * Connects SdTimePlanActivity's annotated fields to their views, and its click handlers to the
 * ensure, back and repeat views, then undoes all of it in unbind. The constructor finds each
 * required id in the source view, assigns the activity fields and installs listener objects that
 * hold both this binding and the activity. unbind can run only once: it clears the target, nulls
 * every bound field and detaches each listener, and a second call throws IllegalStateException.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.cruise.widget.WheelView;

public class SdTimePlanActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value marks the bindings as already cleared.
   */
  private SdTimePlanActivity target;
  /**
   * view, backView and repeatView are kept only so that unbind can detach their listeners.
   */
  private View view;

  private View backView;

  private View repeatView;

  @UiThread
  public SdTimePlanActivity_ViewBinding(SdTimePlanActivity target) {
    // Without a given root, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SdTimePlanActivity_ViewBinding(final SdTimePlanActivity target, View source) {
    this.target = target;

    target.repeatTv = Utils.findRequiredViewAsType(source, R.id.velravik_setting_cruise_plan_repeat_tv, "field 'repeatTv'", TextView.class);
    // The ensure view is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.img_title_right, "field 'imgEnsure' and method 'onClickEnsure'");
    target.imgEnsure = Utils.castView(view, R.id.img_title_right, "field 'imgEnsure'", ImageView.class);
    view.setOnClickListener(new SdTimePlanEnsureListener(this, target));
    backView = Utils.findRequiredView(source, R.id.img_titlebar_left, "field 'imgClose' and method 'onClickBack'");
    target.imgClose = Utils.castView(backView, R.id.img_titlebar_left, "field 'imgClose'", ImageView.class);
    backView.setOnClickListener(new SdTimePlanBackListener(this, target));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'tvTitle'", TextView.class);
    target.wheelCruiseFrom = Utils.findRequiredViewAsType(source, R.id.wheel_selected_cruise_from, "field 'wheelCruiseFrom'", WheelView.class);
    target.wheelCruiseTo = Utils.findRequiredViewAsType(source, R.id.wheel_selected_cruise_to, "field 'wheelCruiseTo'", WheelView.class);
    target.wheelRL = Utils.findRequiredViewAsType(source, R.id.wheel_rl, "field 'wheelRL'", LinearLayout.class);
    // The repeat row has no field; it is bound only for its click handler.
    repeatView = Utils.findRequiredView(source, R.id.velravik_setting_cruise_plan_repeat_rl, "method 'onClickRepeat'");
    repeatView.setOnClickListener(new SdTimePlanRepeatClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SdTimePlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repeatTv = null;
    target.imgEnsure = null;
    target.imgClose = null;
    target.tvTitle = null;
    target.wheelCruiseFrom = null;
    target.wheelCruiseTo = null;
    target.wheelRL = null;

    // Removing the listeners drops the listener objects, which were given the activity.
    view.setOnClickListener(null);
    view = null;
    backView.setOnClickListener(null);
    backView = null;
    repeatView.setOnClickListener(null);
    repeatView = null;
  }
}
