/*
 * Connects PushMessageSettingActivity to its layout. The constructor looks up each required view
 * by id and stores it in the activity's field. Four views also get click listeners that call the
 * activity's handler methods, and these views are kept here so unbind can detach the listeners.
 * unbind clears the activity's fields and these references, and it may run only once per binding.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.widget.NormalSettingItem;
import com.garviza.video.plugin.setting.widget.SwitchableSettingItem;

public class PushMessageSettingActivity_ViewBinding implements Unbinder {
  private PushMessageSettingActivity target;

  private View pushMsgTypeView;

  private View pushIntervalView;

  private View pushTimeView;

  private View backView;

  @UiThread
  public PushMessageSettingActivity_ViewBinding(PushMessageSettingActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushMessageSettingActivity_ViewBinding(final PushMessageSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType fail when an id is absent or the view has the
    // wrong type; each description string names the field or method for that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.push_msg_type_item, "field 'messageTypeItem' and method 'onClickPushMessageType'");
    target.messageTypeItem = Utils.castView(view, R.id.push_msg_type_item, "field 'messageTypeItem'", NormalSettingItem.class);
    pushMsgTypeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap triggers the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPushMessageType();
      }
    });
    view = Utils.findRequiredView(source, R.id.push_msg_interval_item, "field 'messageIntervalItem' and method 'onClickPushInterval'");
    target.messageIntervalItem = Utils.castView(view, R.id.push_msg_interval_item, "field 'messageIntervalItem'", NormalSettingItem.class);
    pushIntervalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPushInterval();
      }
    });
    target.phoneMessageItem = Utils.findRequiredViewAsType(source, R.id.phone_push_item, "field 'phoneMessageItem'", SwitchableSettingItem.class);
    target.pushMsgSwitch = Utils.findRequiredViewAsType(source, R.id.push_msg_switch, "field 'pushMsgSwitch'", SwitchableSettingItem.class);
    target.pushTimeDividerView = Utils.findRequiredView(source, R.id.push_msg_time_divider, "field 'pushTimeDividerView'");
    view = Utils.findRequiredView(source, R.id.push_msg_time_item, "field 'messagePushTimeItem' and method 'onClickPushMessageTime'");
    target.messagePushTimeItem = Utils.castView(view, R.id.push_msg_time_item, "field 'messagePushTimeItem'", NormalSettingItem.class);
    pushTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPushMessageTime();
      }
    });
    // The back button has no field in the activity; it is kept here only so its listener can be
    // cleared.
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
    PushMessageSettingActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.messageTypeItem = null;
    target.messageIntervalItem = null;
    target.phoneMessageItem = null;
    target.pushMsgSwitch = null;
    target.pushTimeDividerView = null;
    target.messagePushTimeItem = null;

    // Removing the listeners stops these views from holding a reference to the activity.
    pushMsgTypeView.setOnClickListener(null);
    pushMsgTypeView = null;
    pushIntervalView.setOnClickListener(null);
    pushIntervalView = null;
    pushTimeView.setOnClickListener(null);
    pushTimeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
