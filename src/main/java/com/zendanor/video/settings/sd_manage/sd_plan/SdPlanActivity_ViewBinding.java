/*
 * Binds SdPlanActivity's text and image fields to views in the layout and attaches click listeners
 * to the ensure, start time, end time, repeat and back views; unbind reverses both and may run
 * only once.
 */
package com.zendanor.video.settings.sd_manage.sd_plan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class SdPlanActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, so it also marks whether unbind has already
   * run.
   */
  private SdPlanActivity target;

  private View viewEnsure;

  private View viewStartTime;

  private View viewEndTime;

  private View viewRepeat;

  private View viewBack;

  @UiThread
  public SdPlanActivity_ViewBinding(SdPlanActivity target) {
    // Without an explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SdPlanActivity_ViewBinding(final SdPlanActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in the message.
    target.startTv = Utils.findRequiredViewAsType(source, R.id.velravik_setting_sd_plan_start_time_tv, "field 'startTv'", TextView.class);
    target.endTv = Utils.findRequiredViewAsType(source, R.id.velravik_setting_sd_plan_end_time_tv, "field 'endTv'", TextView.class);
    target.repeatTv = Utils.findRequiredViewAsType(source, R.id.velravik_setting_sd_plan_repeat_tv, "field 'repeatTv'", TextView.class);
    // The ensure view is both the imgEnsure field and a click target, so it is also kept in
    // viewEnsure for unbind.
    view = Utils.findRequiredView(source, R.id.img_title_right, "field 'imgEnsure' and method 'onClickEnsure'");
    target.imgEnsure = Utils.castView(view, R.id.img_title_right, "field 'imgEnsure'", ImageView.class);
    viewEnsure = view;
    view.setOnClickListener(new SdPlanEnsureClickListener(this, target));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.velravik_setting_sd_plan_start_time_rl, "method 'onClickStartTime'");
    viewStartTime = view;
    view.setOnClickListener(new SdPlanStartTimeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.velravik_setting_sd_plan_end_time_rl, "method 'onClickEndTime'");
    viewEndTime = view;
    view.setOnClickListener(new SdPlanEndTimeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.velravik_setting_sd_plan_repeat_rl, "method 'onClickRepeat'");
    viewRepeat = view;
    view.setOnClickListener(new SdPlanRepeatClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    viewBack = view;
    view.setOnClickListener(new SdPlanBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SdPlanActivity target = this.target;
    // A second unbind call throws because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTv = null;
    target.endTv = null;
    target.repeatTv = null;
    target.imgEnsure = null;
    target.tvTitle = null;

    // Listeners are detached before the references are dropped so the views no longer call into
    // the activity.
    viewEnsure.setOnClickListener(null);
    viewEnsure = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewRepeat.setOnClickListener(null);
    viewRepeat = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
