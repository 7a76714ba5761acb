/*
 * Binds MessageNotifyFragment2's views from a root view the caller passes in; there is no
 * decor-view constructor, because a fragment has its own root. It fills the list, filter,
 * empty-state, delete, edit, time-rule and tag-picker fields. Six views get click listeners: tag
 * filter, date filter, delete, edit, select-all and retry. The retry button is only listened to
 * and never stored on the fragment. unbind clears all fields, then detaches and forgets each
 * clicked view, and throws if called again.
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
import com.garviza.video.plugin.tagpick.message.contentpickview.FlowTagPickView;
import com.zendanor.video.widget.timerule.TimeRuleView;

public class MessageNotifyFragment2_ViewBinding implements Unbinder {
  private MessageNotifyFragment2 target;

  /**
   * One field per clicked view, kept so unbind can remove its listener after the fragment's fields
   * are nulled.
   */
  private View viewFiltrateTag;

  private View viewFiltrateDate;

  private View viewDelete;

  private View viewEditMsg;

  private View viewSelectAll;

  private View viewRetry;

  /**
   * The source view has to contain every required id below, or binding fails at the first missing
   * one.
   */
  @UiThread
  public MessageNotifyFragment2_ViewBinding(final MessageNotifyFragment2 target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_notify_msg, "field 'mRecyclerView'", RecyclerView.class);
    // The tag filter text is both the mFiltrateTag field and the chooseFiltrateTag click source,
    // so it is looked up once and cast.
    view = Utils.findRequiredView(source, R.id.txt_message_filtrate_tag, "field 'mFiltrateTag' and method 'chooseFiltrateTag'");
    target.mFiltrateTag = Utils.castView(view, R.id.txt_message_filtrate_tag, "field 'mFiltrateTag'", TextView.class);
    viewFiltrateTag = view;
    view.setOnClickListener(new TagFilterClickListener(this, target));
    // The date filter follows the same pattern as the tag filter, with its own listener.
    view = Utils.findRequiredView(source, R.id.txt_message_filtrate_date, "field 'mFiltrateDate' and method 'chooseFiltrateDate'");
    target.mFiltrateDate = Utils.castView(view, R.id.txt_message_filtrate_date, "field 'mFiltrateDate'", TextView.class);
    viewFiltrateDate = view;
    view.setOnClickListener(new DateFilterClickListener(this, target));
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout_warning_msg, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // Bound as a plain View with no type check, since any view type is accepted for this overlay
    // field.
    target.viewTransparent = Utils.findRequiredView(source, R.id.view_transparent, "field 'viewTransparent'");
    target.deleteFl = Utils.findRequiredViewAsType(source, R.id.delete_device_msg_rl, "field 'deleteFl'", FrameLayout.class);
    // Here the delete view is cast to a Button; a layout that uses another type for this id fails
    // the cast.
    view = Utils.findRequiredView(source, R.id.delete, "field 'btnDelMsg' and method 'deleteMulMsg'");
    target.btnDelMsg = Utils.castView(view, R.id.delete, "field 'btnDelMsg'", Button.class);
    viewDelete = view;
    view.setOnClickListener(new DeleteMultiClickListener(this, target));
    target.filtrateTagLL = Utils.findRequiredViewAsType(source, R.id.filtrate_tag_ll, "field 'filtrateTagLL'", RelativeLayout.class);
    // The retry container is bound as a field, while the clickable retry button inside it
    // (sd_retry) is wired separately at the end.
    target.retry = Utils.findRequiredViewAsType(source, R.id.sd_retry_rl, "field 'retry'", RelativeLayout.class);
    target.weekDay = Utils.findRequiredViewAsType(source, R.id.week_day, "field 'weekDay'", TextView.class);
    target.today = Utils.findRequiredViewAsType(source, R.id.iv_day, "field 'today'", TextView.class);
    // The edit text is both a field and the source of onClickEditMsg.
    view = Utils.findRequiredView(source, R.id.txt_msg_edit, "field 'tvEditMsg' and method 'onClickEditMsg'");
    target.tvEditMsg = Utils.castView(view, R.id.txt_msg_edit, "field 'tvEditMsg'", TextView.class);
    viewEditMsg = view;
    view.setOnClickListener(new EditMsgClickListener(this, target));
    // Custom widgets are bound by their concrete classes, so the layout must declare these exact
    // types.
    target.mTimeRuleView = Utils.findRequiredViewAsType(source, R.id.time_rule_view, "field 'mTimeRuleView'", TimeRuleView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTagPickView = Utils.findRequiredViewAsType(source, R.id.cp_default_tag, "field 'mTagPickView'", FlowTagPickView.class);
    // The select-all view is a Button in this fragment and gets its own listener.
    view = Utils.findRequiredView(source, R.id.select_all, "field 'imgSelectAll' and method 'onClickSelectAll'");
    target.imgSelectAll = Utils.castView(view, R.id.select_all, "field 'imgSelectAll'", Button.class);
    viewSelectAll = view;
    view.setOnClickListener(new SelectAllClickListener(this, target));
    // Bound only for its click method; no fragment field refers to this view, so its lifetime is
    // tracked only through viewRetry.
    view = Utils.findRequiredView(source, R.id.sd_retry, "method 'setRetry'");
    viewRetry = view;
    view.setOnClickListener(new RetryClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNotifyFragment2 target = this.target;
    // Fails on a second call, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field assigned in the constructor is nulled, so the fragment holds no views after
    // unbind.
    target.mRecyclerView = null;
    target.mFiltrateTag = null;
    target.mFiltrateDate = null;
    target.mEmptyView = null;
    target.mSwipeRefreshLayout = null;
    target.viewTransparent = null;
    target.deleteFl = null;
    target.btnDelMsg = null;
    target.filtrateTagLL = null;
    target.retry = null;
    target.weekDay = null;
    target.today = null;
    target.tvEditMsg = null;
    target.mTimeRuleView = null;
    target.mTvTime = null;
    target.mTagPickView = null;
    target.imgSelectAll = null;

    // The listeners are removed in the same order the constructor attached them, and each stored
    // view is then forgotten.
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
