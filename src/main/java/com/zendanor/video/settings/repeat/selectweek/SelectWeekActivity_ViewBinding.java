/*
 * Binds SelectWeekActivity's views. The constructor finds the list, title and confirm views under
 * source, assigns them to the activity's fields, and attaches debounced listeners to the confirm
 * and back buttons. unbind() reverses this once by nulling those fields and detaching both
 * listeners; a second call throws IllegalStateException.
 */
package com.zendanor.video.settings.repeat.selectweek;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class SelectWeekActivity_ViewBinding implements Unbinder {
  private SelectWeekActivity target;

  private View viewEnsure;

  private View viewBack;

  @UiThread
  public SelectWeekActivity_ViewBinding(SelectWeekActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectWeekActivity_ViewBinding(final SelectWeekActivity target, View source) {
    this.target = target;

    View view;
    target.repeatPlanLv = Utils.findRequiredViewAsType(source, R.id.repeat_plan_select_lv, "field 'repeatPlanLv'", ListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'tvTitle'", TextView.class);
    // The confirm view is both the imgEnsure field and a click target, so it is found once, cast
    // for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_title_right, "field 'imgEnsure' and method 'onClickEnsure'");
    target.imgEnsure = Utils.castView(view, R.id.img_title_right, "field 'imgEnsure'", ImageView.class);
    viewEnsure = view;
    view.setOnClickListener(new EnsureClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    viewBack = view;
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectWeekActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the other fields, so any later unbind fails at the check above.
    this.target = null;

    target.repeatPlanLv = null;
    target.tvTitle = null;
    target.imgEnsure = null;

    viewEnsure.setOnClickListener(null);
    viewEnsure = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
