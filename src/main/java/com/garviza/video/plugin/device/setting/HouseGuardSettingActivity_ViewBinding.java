/*
 * Wires HouseGuardSettingActivity to its layout. It looks up each required view by id, stores it
 * in the activity's fields, and attaches click listeners to five setting rows and the back button.
 * Every lookup is required, so the activity's content view must already be set when the
 * constructor runs. unbind reverses all of it: it clears the activity's fields, detaches each
 * listener and drops the stored views. It may be called only once.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.widget.NormalSettingItem;
import com.garviza.video.plugin.setting.widget.SwitchableSettingItem;

public class HouseGuardSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here marks the binding as already cleared.
   */
  private HouseGuardSettingActivity target;

  /**
   * These views are kept so unbind can still detach their listeners after the activity's fields
   * have been cleared.
   */
  private View viewChangeView;

  private View soundDetectView;

  private View timePlanView;

  private View cruiseView;

  private View backView;

  private View pushMessageView;

  @UiThread
  public HouseGuardSettingActivity_ViewBinding(HouseGuardSettingActivity target) {
    // Searches the window's decor view, so the whole content hierarchy is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseGuardSettingActivity_ViewBinding(final HouseGuardSettingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException, quoting the description string, if the id is
    // missing or the view has the wrong type.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'title'", TextView.class);
    target.tvHouseGuard = Utils.findRequiredViewAsType(source, R.id.tv_house_guard, "field 'tvHouseGuard'", TextView.class);
    // Rows that are both a field and a click target are fetched once as a View and then cast, so
    // the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.house_guard_view_change_rl, "field 'mViewChangeGuardView' and method 'onClickViewChange'");
    target.mViewChangeGuardView = Utils.castView(view, R.id.house_guard_view_change_rl, "field 'mViewChangeGuardView'", NormalSettingItem.class);
    viewChangeView = view;
    view.setOnClickListener(new ViewChangeClickListener(this, target));
    // The switchable rows only get fields; no listener is attached to them here.
    target.mHumanMoveView = Utils.findRequiredViewAsType(source, R.id.house_guard_human_move_rl, "field 'mHumanMoveView'", SwitchableSettingItem.class);
    target.mBabyCryView = Utils.findRequiredViewAsType(source, R.id.house_guard_baby_cry_rl, "field 'mBabyCryView'", SwitchableSettingItem.class);
    target.mFaceDetectView = Utils.findRequiredViewAsType(source, R.id.house_guard_face_detect_rl, "field 'mFaceDetectView'", SwitchableSettingItem.class);
    target.mMotionTrackView = Utils.findRequiredViewAsType(source, R.id.house_guard_motion_track_rl, "field 'mMotionTrackView'", SwitchableSettingItem.class);
    target.mPushMsgSwitch = Utils.findRequiredViewAsType(source, R.id.house_guard_push_message_switch, "field 'mPushMsgSwitch'", SwitchableSettingItem.class);
    view = Utils.findRequiredView(source, R.id.house_guard_sound_detect_rl, "field 'mSoundDetectView' and method 'onClickSound'");
    target.mSoundDetectView = Utils.castView(view, R.id.house_guard_sound_detect_rl, "field 'mSoundDetectView'", NormalSettingItem.class);
    soundDetectView = view;
    view.setOnClickListener(new SoundClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.house_guard_time_plan_rl, "field 'houseGuardPlanItem' and method 'onClickGuardTimePlan'");
    target.houseGuardPlanItem = Utils.castView(view, R.id.house_guard_time_plan_rl, "field 'houseGuardPlanItem'", NormalSettingItem.class);
    timePlanView = view;
    view.setOnClickListener(new HouseGuardGuardTimeListener(this, target));
    view = Utils.findRequiredView(source, R.id.house_guard_time_cruise_rl, "field 'cruiseItem' and method 'onClickCruise'");
    target.cruiseItem = Utils.castView(view, R.id.house_guard_time_cruise_rl, "field 'cruiseItem'", NormalSettingItem.class);
    cruiseView = view;
    view.setOnClickListener(new HouseGuardCruiseListener(this, target));
    // The back button and the push-message row have no activity field, so only the local View is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new HouseGuardBackListener(this, target));
    view = Utils.findRequiredView(source, R.id.house_guard_push_message_rl, "method 'onClickPushMessage'");
    pushMessageView = view;
    view.setOnClickListener(new HouseGuardPushMessageListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseGuardSettingActivity target = this.target;
    // A second call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is nulled before anything else, so the guard above catches any later call.
    this.target = null;

    target.title = null;
    target.tvHouseGuard = null;
    target.mViewChangeGuardView = null;
    target.mHumanMoveView = null;
    target.mBabyCryView = null;
    target.mFaceDetectView = null;
    target.mMotionTrackView = null;
    target.mPushMsgSwitch = null;
    target.mSoundDetectView = null;
    target.houseGuardPlanItem = null;
    target.cruiseItem = null;

    // Each listener holds this binding and the activity, so removing it lets both be released.
    viewChangeView.setOnClickListener(null);
    viewChangeView = null;
    soundDetectView.setOnClickListener(null);
    soundDetectView = null;
    timePlanView.setOnClickListener(null);
    timePlanView = null;
    cruiseView.setOnClickListener(null);
    cruiseView = null;
    backView.setOnClickListener(null);
    backView = null;
    pushMessageView.setOnClickListener(null);
    pushMessageView = null;
  }
}
