/*
 * Binds HouseGuardTimePlanActivity's annotated view fields and click handlers by looking up each
 * id under a source view, and undoes this in unbind. The constructor keeps each clickable view so
 * unbind can later remove its listener. unbind clears the activity's fields and all six listeners,
 * and it may run only once.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.widget.NormalSettingItem;

public class HouseGuardTimePlanActivity_ViewBinding implements Unbinder {
  private HouseGuardTimePlanActivity target;

  private View allDayView;

  private View customTimeItemView;

  private View dayLightView;

  private View nightView;

  private View customView;

  private View backView;

  @UiThread
  public HouseGuardTimePlanActivity_ViewBinding(HouseGuardTimePlanActivity target) {
    // With no explicit source, the activity's window decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseGuardTimePlanActivity_ViewBinding(final HouseGuardTimePlanActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's required-view lookups fail with an error naming the field or method when the
    // id is missing from the layout.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.house_guard_time_span_custom_item, "field 'customTimeItem' and method 'onClickCustomRepeat'");
    target.customTimeItem = Utils.castView(view, R.id.house_guard_time_span_custom_item, "field 'customTimeItem'", NormalSettingItem.class);
    customTimeItemView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap does not
    // start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCustomRepeat();
      }
    });
    view = Utils.findRequiredView(source, R.id.house_guard_time_span_all_day_ll, "field 'allDayLayout' and method 'clickAllDayPlan'");
    target.allDayLayout = Utils.castView(view, R.id.house_guard_time_span_all_day_ll, "field 'allDayLayout'", LinearLayout.class);
    allDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAllDayPlan();
      }
    });
    view = Utils.findRequiredView(source, R.id.house_guard_time_span_day_ll, "field 'dayLightLayout' and method 'clickDaylightPlan'");
    target.dayLightLayout = Utils.castView(view, R.id.house_guard_time_span_day_ll, "field 'dayLightLayout'", LinearLayout.class);
    dayLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDaylightPlan();
      }
    });
    view = Utils.findRequiredView(source, R.id.house_guard_time_span_night_ll, "field 'nightLayout' and method 'clickNightPlan'");
    target.nightLayout = Utils.castView(view, R.id.house_guard_time_span_night_ll, "field 'nightLayout'", LinearLayout.class);
    nightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNightPlan();
      }
    });
    view = Utils.findRequiredView(source, R.id.house_guard_time_span_custom_ll, "field 'customLayout' and method 'clickCustomPlan'");
    target.customLayout = Utils.castView(view, R.id.house_guard_time_span_custom_ll, "field 'customLayout'", LinearLayout.class);
    customView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCustomPlan();
      }
    });
    // The back button has no bound field, so only its view is kept for removing the listener.
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseGuardTimePlanActivity target = this.target;
    // Setting target to null is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so they no longer point at this layout's views after
    // unbinding.
    target.title = null;
    target.customTimeItem = null;
    target.allDayLayout = null;
    target.dayLightLayout = null;
    target.nightLayout = null;
    target.customLayout = null;

    // Removing the listeners stops these views from calling back into the activity.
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
