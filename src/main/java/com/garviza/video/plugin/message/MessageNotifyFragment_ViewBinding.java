/*
 * Binds MessageNotifyFragment's views from a root view the caller supplies. It covers the message
 * list, tag and date filters, empty view, refresh layout, delete area, retry area, day labels,
 * edit and select-all controls, a tag divider line and a no-permission panel. Six views get click
 * listeners; the retry button is wired by its click method only. unbind nulls the fragment's
 * fields, detaches every listener and fails if called twice.
 */
package com.garviza.video.plugin.message;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class MessageNotifyFragment_ViewBinding implements Unbinder {
  private MessageNotifyFragment target;

  /**
   * These six views keep their listeners until unbind, which is the only place they are cleared.
   */
  private View viewFiltrateTag;

  private View viewFiltrateDate;

  private View viewDelete;

  private View viewEditMsg;

  private View viewSelectAll;

  private View viewRetry;

  /**
   * The source view must hold every required id below, or binding fails at the first missing one.
   */
  @UiThread
  public MessageNotifyFragment_ViewBinding(final MessageNotifyFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_notify_msg, "field 'mRecyclerView'", RecyclerView.class);
    // Found once, cast to TextView for the field, and also used as the click source for
    // chooseFiltrateTag.
    view = Utils.findRequiredView(source, R.id.txt_message_filtrate_tag, "field 'mFiltrateTag' and method 'chooseFiltrateTag'");
    target.mFiltrateTag = Utils.castView(view, R.id.txt_message_filtrate_tag, "field 'mFiltrateTag'", TextView.class);
    viewFiltrateTag = view;
    view.setOnClickListener(new FragmentTagFilterClickListener(this, target));
    // The date filter gets a separate listener so its clicks can reach chooseFiltrateDate.
    view = Utils.findRequiredView(source, R.id.txt_message_filtrate_date, "field 'mFiltrateDate' and method 'chooseFiltrateDate'");
    target.mFiltrateDate = Utils.castView(view, R.id.txt_message_filtrate_date, "field 'mFiltrateDate'", TextView.class);
    viewFiltrateDate = view;
    view.setOnClickListener(new FragmentDateFilterClickListener(this, target));
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout_warning_msg, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // Taken as an untyped View, so no cast check applies to the transparent overlay.
    target.viewTransparent = Utils.findRequiredView(source, R.id.view_transparent, "field 'viewTransparent'");
    target.deleteFl = Utils.findRequiredViewAsType(source, R.id.delete_device_msg_rl, "field 'deleteFl'", FrameLayout.class);
    // The delete control must be a Button in this layout, or the cast throws.
    view = Utils.findRequiredView(source, R.id.delete, "field 'btnDelMsg' and method 'deleteMulMsg'");
    target.btnDelMsg = Utils.castView(view, R.id.delete, "field 'btnDelMsg'", Button.class);
    viewDelete = view;
    view.setOnClickListener(new FragmentDeleteMultiClickListener(this, target));
    target.filtrateTagLL = Utils.findRequiredViewAsType(source, R.id.filtrate_tag_ll, "field 'filtrateTagLL'", RelativeLayout.class);
    // The divider under the tag row is a plain View field and has no listener.
    target.viewTagLine = Utils.findRequiredView(source, R.id.view_tag_line, "field 'viewTagLine'");
    target.retry = Utils.findRequiredViewAsType(source, R.id.sd_retry_rl, "field 'retry'", RelativeLayout.class);
    target.weekDay = Utils.findRequiredViewAsType(source, R.id.week_day, "field 'weekDay'", TextView.class);
    target.today = Utils.findRequiredViewAsType(source, R.id.iv_day, "field 'today'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_msg_edit, "field 'tvEditMsg' and method 'onClickEditMsg'");
    target.tvEditMsg = Utils.castView(view, R.id.txt_msg_edit, "field 'tvEditMsg'", TextView.class);
    viewEditMsg = view;
    // The edit text is both a field and the click source for onClickEditMsg.
    view.setOnClickListener(new NotifyEditClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.select_all, "field 'imgSelectAll' and method 'onClickSelectAll'");
    // The select-all control is cast to Button and wired to onClickSelectAll.
    target.imgSelectAll = Utils.castView(view, R.id.select_all, "field 'imgSelectAll'", Button.class);
    viewSelectAll = view;
    view.setOnClickListener(new NotifySelectAllClickListener(this, target));
    // The no-permission panel is bound as a field only; it takes no clicks here.
    target.rlNoPermission = Utils.findRequiredViewAsType(source, R.id.rl_share_no_permission, "field 'rlNoPermission'", RelativeLayout.class);
    // Only the click handler needs this view, so it goes into viewRetry and not onto the fragment.
    view = Utils.findRequiredView(source, R.id.sd_retry, "method 'setRetry'");
    viewRetry = view;
    view.setOnClickListener(new NotifyRetryClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNotifyFragment target = this.target;
    // target is null after the first unbind, so a repeat call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen view fields set by the constructor are nulled here.
    target.mRecyclerView = null;
    target.mFiltrateTag = null;
    target.mFiltrateDate = null;
    target.mEmptyView = null;
    target.mSwipeRefreshLayout = null;
    target.viewTransparent = null;
    target.deleteFl = null;
    target.btnDelMsg = null;
    target.filtrateTagLL = null;
    target.viewTagLine = null;
    target.retry = null;
    target.weekDay = null;
    target.today = null;
    target.tvEditMsg = null;
    target.imgSelectAll = null;
    target.rlNoPermission = null;

    // Each of the six listeners is removed and its view reference dropped.
    viewFiltrateTag.setOnClickListener(null);
    viewFiltrateTag = null;
    viewFiltrateDate.setOnClickListener(null);
    viewFiltrateDate = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewEditMsg.setOnClickListener(null);
    viewEditMsg = null;
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
    viewRetry.setOnClickListener(null);
    viewRetry = null;
  }
}
