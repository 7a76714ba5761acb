/*
 * Connects TimingCruiseActivity's annotated fields and click methods to the views of its layout,
 * and undoes that link on unbind. The constructor looks up each required view and stores it on the
 * activity. For the five clickable views, it also keeps the view and sets a listener built from
 * this binding and the activity. unbind clears the activity's fields and those listeners, and can
 * run only once; a second call throws.
 */
package com.garviza.video.plugin.setting.cruise;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.widget.HMLoadingAnimView;
import com.kyleduo.switchbutton.SwitchButton;

public class TimingCruiseActivity_ViewBinding implements Unbinder {
  private TimingCruiseActivity target;

  private View backView;
  private View reloadView;
  private View allGroundView;
  private View prePointView;
  private View cruiseGapView;

  @UiThread
  public TimingCruiseActivity_ViewBinding(TimingCruiseActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set, as
    // onCreate does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimingCruiseActivity_ViewBinding(final TimingCruiseActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail with an IllegalStateException that carries the given
    // description, so every view listed here must exist in the layout.
    target.msgTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'msgTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "field 'imgBack' and method 'onClickBack'");
    target.imgBack = Utils.castView(view, R.id.img_titlebar_left, "field 'imgBack'", ImageView.class);
    // Clickable views are kept in these fields so that unbind can remove their listeners.
    backView = view;
    view.setOnClickListener(new TimingCruiseBackClickListener(this, target));
    target.progressBarCruise = Utils.findRequiredViewAsType(source, R.id.progress_cruise, "field 'progressBarCruise'", HMLoadingAnimView.class);
    view = Utils.findRequiredView(source, R.id.reload_cruise, "field 'reloadCruise' and method 'reloadCruiseConfig'");
    target.reloadCruise = Utils.castView(view, R.id.reload_cruise, "field 'reloadCruise'", TextView.class);
    reloadView = view;
    view.setOnClickListener(new TimingCruiseReloadClickListener(this, target));
    target.tvGuideType = Utils.findRequiredViewAsType(source, R.id.tv_guide_type, "field 'tvGuideType'", TextView.class);
    target.cruiseSwitch = Utils.findRequiredViewAsType(source, R.id.toggle_cruise, "field 'cruiseSwitch'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.img_all_ground_cruise, "field 'imgAllGroundCruise' and method 'allGroundCruise'");
    target.imgAllGroundCruise = Utils.castView(view, R.id.img_all_ground_cruise, "field 'imgAllGroundCruise'", ImageView.class);
    allGroundView = view;
    view.setOnClickListener(new TimingCruiseAllGroundClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_pre_point_cruise, "field 'imgPrePointCruise' and method 'prePointCruise'");
    target.imgPrePointCruise = Utils.castView(view, R.id.img_pre_point_cruise, "field 'imgPrePointCruise'", ImageView.class);
    prePointView = view;
    view.setOnClickListener(new TimingCruisePrePointClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.cruise_gap_rl, "field 'cruiseGapRl' and method 'selectedCruiseTime'");
    target.cruiseGapRl = Utils.castView(view, R.id.cruise_gap_rl, "field 'cruiseGapRl'", RelativeLayout.class);
    cruiseGapView = view;
    view.setOnClickListener(new TimingCruiseTimeClickListener(this, target));
    target.cruiseGapTime = Utils.findRequiredViewAsType(source, R.id.tv_cruise_gap_time, "field 'cruiseGapTime'", TextView.class);
    target.rlSetCruise = Utils.findRequiredViewAsType(source, R.id.rl_set_cruise, "field 'rlSetCruise'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimingCruiseActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgTitle = null;
    target.imgBack = null;
    target.progressBarCruise = null;
    target.reloadCruise = null;
    target.tvGuideType = null;
    target.cruiseSwitch = null;
    target.imgAllGroundCruise = null;
    target.imgPrePointCruise = null;
    target.cruiseGapRl = null;
    target.cruiseGapTime = null;
    target.rlSetCruise = null;

    // Removing the listeners drops their references to the activity and this binding, so a later
    // tap on these views calls nothing.
    backView.setOnClickListener(null);
    backView = null;
    reloadView.setOnClickListener(null);
    reloadView = null;
    allGroundView.setOnClickListener(null);
    allGroundView = null;
    prePointView.setOnClickListener(null);
    prePointView = null;
    cruiseGapView.setOnClickListener(null);
    cruiseGapView = null;
  }
}
