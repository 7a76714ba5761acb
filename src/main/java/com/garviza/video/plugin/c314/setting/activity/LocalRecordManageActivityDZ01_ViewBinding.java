/*
 * ButterKnife view binding for LocalRecordManageActivityDZ01. The constructor finds each annotated
 * view, assigns it to the activity's fields and attaches click listeners to the plan row, back
 * arrow and format button. unbind undoes all of this. The clickable views are kept in fields so
 * unbind can remove their listeners.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.widget.HMLoadingAnimView;
import com.kyleduo.switchbutton.SwitchButton;

public class LocalRecordManageActivityDZ01_ViewBinding implements Unbinder {
  private LocalRecordManageActivityDZ01 target;

  private View viewLocalRecordPlan;

  private View viewBack;

  private View viewFormatSd;

  @UiThread
  public LocalRecordManageActivityDZ01_ViewBinding(LocalRecordManageActivityDZ01 target) {
    // Binds against the window's decor view, so it must run after setContentView has inflated the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalRecordManageActivityDZ01_ViewBinding(final LocalRecordManageActivityDZ01 target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or its view has another type. The quoted
    // text is used only in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'title'", TextView.class);
    target.localRecordReload = Utils.findRequiredViewAsType(source, R.id.reload_local_record, "field 'localRecordReload'", TextView.class);
    target.localRecordTv = Utils.findRequiredViewAsType(source, R.id.tv_local_record, "field 'localRecordTv'", TextView.class);
    target.mUsedSpaceText = Utils.findRequiredViewAsType(source, R.id.used_space_text, "field 'mUsedSpaceText'", TextView.class);
    target.localRecord = Utils.findRequiredViewAsType(source, R.id.toggle_local_record, "field 'localRecord'", SwitchButton.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.localRecordProgress = Utils.findRequiredViewAsType(source, R.id.progress_local_record, "field 'localRecordProgress'", HMLoadingAnimView.class);
    // local_record_rl is both a bound field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.local_record_rl, "field 'localRl' and method 'onClickPlan'");
    target.localRl = Utils.castView(view, R.id.local_record_rl, "field 'localRl'", RelativeLayout.class);
    viewLocalRecordPlan = view;
    view.setOnClickListener(new LocalRecordPlanClickListener(this, target));
    target.mNoSdCardLayout = Utils.findRequiredViewAsType(source, R.id.no_sd_card_rl, "field 'mNoSdCardLayout'", RelativeLayout.class);
    target.mSdCardStatusLayout = Utils.findRequiredViewAsType(source, R.id.sd_status_ll, "field 'mSdCardStatusLayout'", RelativeLayout.class);
    // The back arrow and format button are click targets only; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    viewBack = view;
    view.setOnClickListener(new LocalRecordBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.format_sd_btn, "method 'onClickFormatSd'");
    viewFormatSd = view;
    view.setOnClickListener(new LocalRecordManageActivityDz01FormatClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalRecordManageActivityDZ01 target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.localRecordReload = null;
    target.localRecordTv = null;
    target.mUsedSpaceText = null;
    target.localRecord = null;
    target.progress = null;
    target.localRecordProgress = null;
    target.localRl = null;
    target.mNoSdCardLayout = null;
    target.mSdCardStatusLayout = null;

    // Clears the listeners so these views no longer refer back through them to the binding and the
    // activity.
    viewLocalRecordPlan.setOnClickListener(null);
    viewLocalRecordPlan = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFormatSd.setOnClickListener(null);
    viewFormatSd = null;
  }
}
