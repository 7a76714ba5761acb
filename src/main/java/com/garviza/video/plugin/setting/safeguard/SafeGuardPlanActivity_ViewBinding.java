/*
 * Connects SafeGuardPlanActivity to its layout, and ButterKnife.bind in the activity's onCreate
 * resolves to this class by its name. It finds eighteen views by id and assigns them to the
 * activity's fields, and it puts click listeners, each built from this binding and the activity,
 * on six views. Those six clickable views are also kept in this binding's own fields, so that
 * unbind can detach their listeners. Unbind clears all eighteen activity fields and all six
 * listeners, and may run only once.
 */
package com.garviza.video.plugin.setting.safeguard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class SafeGuardPlanActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null as meaning it has already run.
   */
  private SafeGuardPlanActivity activity;

  private View motionRow;

  private View soundRow;

  private View addPlanView;

  private View allDayRow;

  private View customRow;

  private View backView;

  @UiThread
  public SafeGuardPlanActivity_ViewBinding(SafeGuardPlanActivity activity) {
    // Uses the window's decor view as the search root, so setContentView must already have been
    // called.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SafeGuardPlanActivity_ViewBinding(SafeGuardPlanActivity activity, View source) {
    this.activity = activity;

    activity.msgTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'msgTitle'", TextView.class);
    activity.toggleNotifyEnable = Utils.findRequiredViewAsType(source, R.id.toggle_notify_enable, "field 'toggleNotifyEnable'", Switch.class);
    activity.notifyScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_notify_manange, "field 'notifyScrollView'", ScrollView.class);
    activity.notifyLayout = Utils.findRequiredViewAsType(source, R.id.notify_mananger_ll, "field 'notifyLayout'", LinearLayout.class);
    View view;
    // A view that is both a field and a click target is found once, then castView checks it
    // against the field's type; the quoted description names both uses in the exception thrown on
    // a missing id or wrong type.
    view = Utils.findRequiredView(source, R.id.safeguard_motion_rl, "field 'motionRl' and method 'onClickMotion'");
    activity.motionRl = Utils.castView(view, R.id.safeguard_motion_rl, "field 'motionRl'", RelativeLayout.class);
    motionRow = view;
    view.setOnClickListener(new MotionClickListener(this,activity));
    view = Utils.findRequiredView(source, R.id.safeguard_sound_rl, "field 'soundRl' and method 'onClickSound'");
    activity.soundRl = Utils.castView(view, R.id.safeguard_sound_rl, "field 'soundRl'", RelativeLayout.class);
    soundRow = view;
    view.setOnClickListener(new SoundClickListener(this,activity));
    // Each required lookup throws, naming the field, when the layout lacks the id or the view has
    // another type, so layout mismatches fail here rather than as a later null.
    activity.toggleBodyWarn = Utils.findRequiredViewAsType(source, R.id.toggle_body_warn, "field 'toggleBodyWarn'", Switch.class);
    activity.toggleCryWarn = Utils.findRequiredViewAsType(source, R.id.toggle_cry_warn, "field 'toggleCryWarn'", Switch.class);
    activity.toggleFaceRecognize = Utils.findRequiredViewAsType(source, R.id.toggle_face_recognize, "field 'toggleFaceRecognize'", Switch.class);
    activity.toggleStangerFace = Utils.findRequiredViewAsType(source, R.id.toggle_stanger_face, "field 'toggleStangerFace'", Switch.class);
    activity.toggleLogIn = Utils.findRequiredViewAsType(source, R.id.toggle_log_in, "field 'toggleLogIn'", Switch.class);
    activity.toggleLogOff = Utils.findRequiredViewAsType(source, R.id.toggle_log_off, "field 'toggleLogOff'", Switch.class);
    activity.imgAlldaySelected = Utils.findRequiredViewAsType(source, R.id.img_allday_select, "field 'imgAlldaySelected'", ImageView.class);
    activity.imgCustomSelected = Utils.findRequiredViewAsType(source, R.id.img_custom_select, "field 'imgCustomSelected'", ImageView.class);
    activity.tvMotion = Utils.findRequiredViewAsType(source, R.id.safeguard_motion_tv, "field 'tvMotion'", TextView.class);
    activity.tvSound = Utils.findRequiredViewAsType(source, R.id.safeguard_sound_tv, "field 'tvSound'", TextView.class);
    activity.alarmPlanLv = Utils.findRequiredViewAsType(source, R.id.velravik_setting_sd_manage_list_lv, "field 'alarmPlanLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.add_safeguard_time_sustom, "field 'imgAddPlan' and method 'onClickAddPlan'");
    // Cast to TextView, matching the type declared for the activity's imgAddPlan field.
    activity.imgAddPlan = Utils.castView(view, R.id.add_safeguard_time_sustom, "field 'imgAddPlan'", TextView.class);
    addPlanView = view;
    view.setOnClickListener(new AddPlanClickListener(this,activity));
    // The all-day and custom rows only take clicks, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.safeguard_time_allday_rl, "method 'onClickAllDay'");
    allDayRow = view;
    view.setOnClickListener(new AllDayClickListener(this,activity));
    view = Utils.findRequiredView(source, R.id.safeguard_time_custom_rl, "method 'onClickCustom'");
    customRow = view;
    view.setOnClickListener(new CustomClickListener(this,activity));
    // Uses img_titlebar_left, the same id the activity's @OnClick for onClickBack names.
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new PlanBackClickListener(this,activity));
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeGuardPlanActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so any later call hits the check above and throws.
    this.activity = null;

    // Nulls every activity field written in the constructor, so the activity no longer holds views
    // from its layout.
    activity.msgTitle = null;
    activity.toggleNotifyEnable = null;
    activity.notifyScrollView = null;
    activity.notifyLayout = null;
    activity.motionRl = null;
    activity.soundRl = null;
    activity.toggleBodyWarn = null;
    activity.toggleCryWarn = null;
    activity.toggleFaceRecognize = null;
    activity.toggleStangerFace = null;
    activity.toggleLogIn = null;
    activity.toggleLogOff = null;
    activity.imgAlldaySelected = null;
    activity.imgCustomSelected = null;
    activity.tvMotion = null;
    activity.tvSound = null;
    activity.alarmPlanLv = null;
    activity.imgAddPlan = null;

    // Detaching each listener drops its references to this binding and the activity before the
    // view reference itself is cleared.
    motionRow.setOnClickListener(null);
    motionRow = null;
    soundRow.setOnClickListener(null);
    soundRow = null;
    addPlanView.setOnClickListener(null);
    addPlanView = null;
    allDayRow.setOnClickListener(null);
    allDayRow = null;
    customRow.setOnClickListener(null);
    customRow = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
