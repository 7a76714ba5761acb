/*
 * Wires RepeatPlanSelectActivity's views for ButterKnife, which finds this class by the
 * _ViewBinding name. The constructor looks up the list and title views, failing if either is
 * absent, and attaches the back click handler. unbind reverses all three.
 */
package com.zendanor.video.settings.repeat;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class RepeatPlanSelectActivity_ViewBinding implements Unbinder {
  private RepeatPlanSelectActivity target;

  private View backView;

  @UiThread
  public RepeatPlanSelectActivity_ViewBinding(RepeatPlanSelectActivity target) {
    // Uses the window's decor view as the root that the ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepeatPlanSelectActivity_ViewBinding(final RepeatPlanSelectActivity target, View source) {
    this.target = target;

    View view;
    target.repeatPlanLv = Utils.findRequiredViewAsType(source, R.id.repeat_plan_select_lv, "field 'repeatPlanLv'", ListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new BackClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RepeatPlanSelectActivity target = this.target;
    // Clearing target first means a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repeatPlanLv = null;
    target.tvTitle = null;

    // Detaches the listener so the view no longer holds the activity through BackClickListener.
    backView.setOnClickListener(null);
    backView = null;
  }
}
