/*
 * Finds the motion-level screen's four selection ImageViews and six clickable views in a view
 * tree. It writes the image views into the activity's fields and gives each clickable view a click
 * listener built from this binding and the activity. The clickable views are kept here so that
 * unbind can later detach their listeners. Unbind may run only once after construction, and it
 * clears both the activity's fields and this binding's references.
 */
package com.garviza.video.plugin.setting.safeguard;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class MotionLevelActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which treats null as meaning the bindings are
   * already cleared.
   */
  private MotionLevelActivity activity;

  private View titleBackView;

  private View closeRow;

  private View lowRow;

  private View mediumRow;

  private View highRow;

  private View ensureView;

  @UiThread
  public MotionLevelActivity_ViewBinding(MotionLevelActivity activity) {
    // Searches the whole window from its decor view, so the activity's content view must be set
    // before this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MotionLevelActivity_ViewBinding(MotionLevelActivity activity, View source) {
    this.activity = activity;

    // Each lookup throws, naming the quoted field, if the id is absent from source or the view is
    // not an ImageView, so a layout mismatch fails here instead of showing up later as a null
    // field.
    activity.imgCloseSelect = Utils.findRequiredViewAsType(source, R.id.alarm_level_close_cb, "field 'imgCloseSelect'", ImageView.class);
    activity.imgLowSelect = Utils.findRequiredViewAsType(source, R.id.alarm_level_low_cb, "field 'imgLowSelect'", ImageView.class);
    activity.imgMediumSelect = Utils.findRequiredViewAsType(source, R.id.alarm_level_medium_cb, "field 'imgMediumSelect'", ImageView.class);
    activity.imgHighSelect = Utils.findRequiredViewAsType(source, R.id.alarm_level_high_cb, "field 'imgHighSelect'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClickBack'");
    // The clickable views are kept in fields only so that unbind can reach them and detach their
    // listeners.
    titleBackView = view;
    view.setOnClickListener(new MotionLevelBackClickListener(this,activity));
    view = Utils.findRequiredView(source, R.id.alarm_level_close_rl, "method 'onClickClose'");
    closeRow = view;
    view.setOnClickListener(new MotionLevelCloseClickListener(this,activity));
    view = Utils.findRequiredView(source, R.id.alarm_level_low_rl, "method 'onClickLow'");
    lowRow = view;
    view.setOnClickListener(new MotionLevelLowClickListener(this,activity));
    view = Utils.findRequiredView(source, R.id.alarm_level_medium_rl, "method 'onClickMedium'");
    mediumRow = view;
    view.setOnClickListener(new MotionLevelMediumClickListener(this,activity));
    view = Utils.findRequiredView(source, R.id.alarm_level_high_rl, "method 'onClickHigh'");
    highRow = view;
    view.setOnClickListener(new MotionLevelHighClickListener(this,activity));
    view = Utils.findRequiredView(source, R.id.title_ensure, "method 'onClickEsure'");
    ensureView = view;
    view.setOnClickListener(new MotionLevelEnsureClickListener(this,activity));
  }

  @Override
  @CallSuper
  public void unbind() {
    MotionLevelActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else, so any later unbind call hits the check above and throws.
    this.activity = null;

    activity.imgCloseSelect = null;
    activity.imgLowSelect = null;
    activity.imgMediumSelect = null;
    activity.imgHighSelect = null;

    // Removing each listener drops the listener's references to this binding and the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    closeRow.setOnClickListener(null);
    closeRow = null;
    lowRow.setOnClickListener(null);
    lowRow = null;
    mediumRow.setOnClickListener(null);
    mediumRow = null;
    highRow.setOnClickListener(null);
    highRow = null;
    ensureView.setOnClickListener(null);
    ensureView = null;
  }
}
