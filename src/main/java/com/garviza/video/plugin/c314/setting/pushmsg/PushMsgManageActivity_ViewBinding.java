/*
 * Connects the views of PushMsgManageActivity's layout to that activity. It looks each view up by
 * id under a root view, stores most of them in the activity's fields, and routes clicks on four
 * views to the activity's click methods. Every lookup is required, so the layout must already be
 * in place when the binding is built. unbind reverses this work and can succeed only once.
 */
package com.garviza.video.plugin.c314.setting.pushmsg;

import android.view.View;
import android.widget.RelativeLayout;
import com.kyleduo.switchbutton.SwitchButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.widget.HMLoadingAnimView;

public class PushMsgManageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private PushMsgManageActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners; the back image and the
   * timer row are held only here, not in the activity.
   */
  private View viewPushTimerPlan;

  private View viewBack;

  private View viewPushType;

  private View viewPushTimer;

  @UiThread
  public PushMsgManageActivity_ViewBinding(PushMsgManageActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushMsgManageActivity_ViewBinding(final PushMsgManageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field or method, when the id is absent or of
    // another type, so a layout change shows up at bind time.
    target.msgTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'msgTitle'", TextView.class);
    target.pushTimerTv = Utils.findRequiredViewAsType(source, R.id.push_timer_tv, "field 'pushTimerTv'", TextView.class);
    target.pushTimePlanTv = Utils.findRequiredViewAsType(source, R.id.push_phone_timer_tv, "field 'pushTimePlanTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.push_phone_timer_rl, "field 'pushTimerPlan' and method 'onClickPushTimerPlan'");
    target.pushTimerPlan = Utils.castView(view, R.id.push_phone_timer_rl, "field 'pushTimerPlan'", RelativeLayout.class);
    viewPushTimerPlan = view;
    // The debounced listener drops rapid repeat taps, so a double tap does not enter the activity
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPushTimerPlan();
      }
    });
    target.MsgProgress = Utils.findRequiredViewAsType(source, R.id.phone_push_progress, "field 'MsgProgress'", HMLoadingAnimView.class);
    target.MsgRecognizeToggle = Utils.findRequiredViewAsType(source, R.id.phone_push_switch, "field 'MsgRecognizeToggle'", SwitchButton.class);
    target.MsgReload = Utils.findRequiredViewAsType(source, R.id.phone_push_reload, "field 'MsgReload'", TextView.class);
    view = Utils.findRequiredView(source, R.id.push_type_rl, "field 'pushTypeRl' and method 'onClickPushType'");
    target.pushTypeRl = Utils.castView(view, R.id.push_type_rl, "field 'pushTypeRl'", RelativeLayout.class);
    viewPushType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPushType();
      }
    });
    target.pushTypeText = Utils.findRequiredViewAsType(source, R.id.push_type_tv, "field 'pushTypeText'", TextView.class);
    // The back image and the timer row only get click handlers; the activity keeps no field for
    // either of them.
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.push_timer_rl, "method 'onClickTimer'");
    viewPushTimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTimer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PushMsgManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second call fails at the check above.
    this.target = null;

    target.msgTitle = null;
    target.pushTimerTv = null;
    target.pushTimePlanTv = null;
    target.pushTimerPlan = null;
    target.MsgProgress = null;
    target.MsgRecognizeToggle = null;
    target.MsgReload = null;
    target.pushTypeRl = null;
    target.pushTypeText = null;

    // Removing the listeners releases the anonymous classes that capture the activity.
    viewPushTimerPlan.setOnClickListener(null);
    viewPushTimerPlan = null;
    viewPushType.setOnClickListener(null);
    viewPushType = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPushTimer.setOnClickListener(null);
    viewPushTimer = null;
  }
}
