/*
 * Connects AlarmPlanActivity to its layout. The constructor fills the activity's three TextView
 * fields from the root view and gives five clickable views a debounced listener that calls the
 * matching activity method, keeping each view so unbind can detach it. The description strings
 * only name the field or method in the error raised when an id is missing. unbind must run at most
 * once; it clears the activity's view fields and all five listeners.
 */
package com.garviza.video.plugin.setting.safeguard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class AlarmPlanActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check there doubles as the already-unbound guard.
   */
  private AlarmPlanActivity target;

  private View backView;

  private View startTimeView;

  private View endTimeView;

  private View repeatView;

  private View ensureView;

  @UiThread
  public AlarmPlanActivity_ViewBinding(AlarmPlanActivity target) {
    // Uses the window's decor view as root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmPlanActivity_ViewBinding(final AlarmPlanActivity target, View source) {
    this.target = target;

    View view;
    target.startTv = Utils.findRequiredViewAsType(source, R.id.velravik_setting_sd_plan_start_time_tv, "field 'startTv'", TextView.class);
    target.endTv = Utils.findRequiredViewAsType(source, R.id.velravik_setting_sd_plan_end_time_tv, "field 'endTv'", TextView.class);
    target.repeatTv = Utils.findRequiredViewAsType(source, R.id.velravik_setting_sd_plan_repeat_tv, "field 'repeatTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.velravik_socket_title_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new AlarmPlanBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.velravik_setting_sd_plan_start_time_rl, "method 'onClickStartTime'");
    startTimeView = view;
    view.setOnClickListener(new AlarmPlanStartTimeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.velravik_setting_sd_plan_end_time_rl, "method 'onClickEndTime'");
    endTimeView = view;
    view.setOnClickListener(new AlarmPlanEndTimeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.velravik_setting_sd_plan_repeat_rl, "method 'onClickRepeat'");
    repeatView = view;
    view.setOnClickListener(new AlarmPlanRepeatClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.title_ensure, "method 'onClickEnsure'");
    ensureView = view;
    view.setOnClickListener(new AlarmPlanEnsureClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmPlanActivity target = this.target;
    // A second unbind throws instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTv = null;
    target.endTv = null;
    target.repeatTv = null;

    // Dropping the listeners releases their references to this binding and to the activity.
    backView.setOnClickListener(null);
    backView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    repeatView.setOnClickListener(null);
    repeatView = null;
    ensureView.setOnClickListener(null);
    ensureView = null;
  }
}
