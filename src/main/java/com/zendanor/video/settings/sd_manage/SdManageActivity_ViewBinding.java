/*
 * Binds SdManageActivity's views. The constructor finds the list, empty layout, add button,
 * refresh layout and title under source, assigns them to the activity's fields, and wires
 * debounced anonymous listeners that call onClickAdd and onClickBack. unbind() reverses this
 * exactly once, nulling those fields and detaching both listeners; a second call throws
 * IllegalStateException.
 */
package com.zendanor.video.settings.sd_manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class SdManageActivity_ViewBinding implements Unbinder {
  private SdManageActivity target;

  private View viewAdd;

  private View viewBack;

  @UiThread
  public SdManageActivity_ViewBinding(SdManageActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SdManageActivity_ViewBinding(final SdManageActivity target, View source) {
    this.target = target;

    View view;
    target.sdPlanLv = Utils.findRequiredViewAsType(source, R.id.velravik_setting_sd_manage_list_lv, "field 'sdPlanLv'", ListView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.sd_manage_empty_layout, "field 'emptyView'");
    // The add button is both the addView field and a click target, so it is found once, cast for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_title_right, "field 'addView' and method 'onClickAdd'");
    target.addView = Utils.castView(view, R.id.img_title_right, "field 'addView'", ImageView.class);
    viewAdd = view;
    // Debouncing stops a double tap from opening SdPlanActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAdd();
      }
    });
    target.refreshSwl = Utils.findRequiredViewAsType(source, R.id.velravik_setting_sd_manage_refresh_swl, "field 'refreshSwl'", SwipeRefreshLayout.class);
    target.tvSDmanageTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'tvSDmanageTitle'", TextView.class);
    // The back button is needed only for its click, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    viewBack = view;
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
    SdManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails at the check above instead of touching
    // the views again.
    this.target = null;

    target.sdPlanLv = null;
    target.emptyView = null;
    target.addView = null;
    target.refreshSwl = null;
    target.tvSDmanageTitle = null;

    // Detaching the listeners removes the views' references back to the activity.
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
