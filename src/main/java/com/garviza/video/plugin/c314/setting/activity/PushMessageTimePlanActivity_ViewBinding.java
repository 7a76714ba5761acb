/*
 * Wires PushMessageTimePlanActivity's views for ButterKnife. It looks up each view under a root,
 * stores it in the activity's fields, and gives each clickable view a click listener built from
 * this binding and the activity. The single-argument constructor uses the window's decor view as
 * that root. Every clicked view is also kept here so unbind can detach its listener; unbind also
 * clears the activity's view fields and may run only once.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.widget.NormalSettingItem;

public class PushMessageTimePlanActivity_ViewBinding implements Unbinder {
  private PushMessageTimePlanActivity target;

  private View customTimeItemView;
  private View allDayView;
  private View dayLightView;
  private View nightView;
  private View customView;
  private View backView;

  @UiThread
  public PushMessageTimePlanActivity_ViewBinding(PushMessageTimePlanActivity target) {
    // Searches the whole window, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushMessageTimePlanActivity_ViewBinding(final PushMessageTimePlanActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.house_guard_time_span_custom_item, "field 'customTimeItem' and method 'onClickCustomRepeat'");
    target.customTimeItem = Utils.castView(view, R.id.house_guard_time_span_custom_item, "field 'customTimeItem'", NormalSettingItem.class);
    customTimeItemView = view;
    view.setOnClickListener(new CustomRepeatClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.house_guard_time_span_all_day_ll, "field 'allDayLayout' and method 'clickAllDayPlan'");
    target.allDayLayout = Utils.castView(view, R.id.house_guard_time_span_all_day_ll, "field 'allDayLayout'", LinearLayout.class);
    allDayView = view;
    view.setOnClickListener(new AllDayPlanClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.house_guard_time_span_day_ll, "field 'dayLightLayout' and method 'clickDaylightPlan'");
    target.dayLightLayout = Utils.castView(view, R.id.house_guard_time_span_day_ll, "field 'dayLightLayout'", LinearLayout.class);
    dayLightView = view;
    view.setOnClickListener(new PushMessageDaylightClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.house_guard_time_span_night_ll, "field 'nightLayout' and method 'clickNightPlan'");
    target.nightLayout = Utils.castView(view, R.id.house_guard_time_span_night_ll, "field 'nightLayout'", LinearLayout.class);
    nightView = view;
    view.setOnClickListener(new PushMessageNightClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.house_guard_time_span_custom_ll, "field 'customLayout' and method 'clickCustomPlan'");
    target.customLayout = Utils.castView(view, R.id.house_guard_time_span_custom_ll, "field 'customLayout'", LinearLayout.class);
    customView = view;
    view.setOnClickListener(new PushMessageCustomClickListener(this, target));
    // The back arrow has no activity field, so only its view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new PushMessageTimePlanBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PushMessageTimePlanActivity target = this.target;
    // A second unbind fails here instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.customTimeItem = null;
    target.allDayLayout = null;
    target.dayLightLayout = null;
    target.nightLayout = null;
    target.customLayout = null;

    // Each listener is removed before its view reference is dropped, so no view keeps a listener
    // that holds the activity.
    customTimeItemView.setOnClickListener(null);
    customTimeItemView = null;
    allDayView.setOnClickListener(null);
    allDayView = null;
    dayLightView.setOnClickListener(null);
    dayLightView = null;
    nightView.setOnClickListener(null);
    nightView = null;
    customView.setOnClickListener(null);
    customView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
