/*
 * Binds the message-delete screen's views from a root view into MessageDeleteActivity's fields,
 * and attaches click listeners to the back icon, the select-all row and the delete row. The
 * one-argument constructor uses the activity window's decor view as that root. Each required
 * lookup reports the field or method it serves in its error text. The three clickable views are
 * also kept here so that unbind can detach their listeners after the target's fields are cleared;
 * unbind works only once.
 */
package com.garviza.video.plugin.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class MessageDeleteActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so null here means the bindings are
   * already released.
   */
  private MessageDeleteActivity target;

  /**
   * Kept apart from target.msgBack because unbind nulls the target's fields before it detaches
   * listeners.
   */
  private View viewBack;

  private View viewSelectAll;

  private View viewDelete;

  @UiThread
  public MessageDeleteActivity_ViewBinding(MessageDeleteActivity target) {
    // The decor view is the root of the whole window, so ids from anywhere in the activity's
    // layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDeleteActivity_ViewBinding(final MessageDeleteActivity target, View source) {
    this.target = target;

    View view;
    target.msgTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'msgTitle'", TextView.class);
    // Looked up once as a plain View and then cast, because the same view serves as both the
    // msgBack field and the click source for onClickBack.
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "field 'msgBack' and method 'onClickBack'");
    target.msgBack = Utils.castView(view, R.id.img_titlebar_left, "field 'msgBack'", ImageView.class);
    viewBack = view;
    // The listener holds both this binding and the activity; it stays attached until unbind clears
    // it.
    view.setOnClickListener(new DeleteActivityBackClickListener(this,target));
    target.msgEditTxt = Utils.findRequiredViewAsType(source, R.id.txt_title_right, "field 'msgEditTxt'", TextView.class);
    target.deleteFl = Utils.findRequiredViewAsType(source, R.id.delete_device_msg_rl, "field 'deleteFl'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.delete_msg_rl, "field 'mRecyclerView'", RecyclerView.class);
    // The select-all row is a RelativeLayout; the icon and text inside it are bound separately
    // just below.
    view = Utils.findRequiredView(source, R.id.select_all, "field 'mSelectAllBtn' and method 'onClickSelectAll'");
    target.mSelectAllBtn = Utils.castView(view, R.id.select_all, "field 'mSelectAllBtn'", RelativeLayout.class);
    viewSelectAll = view;
    view.setOnClickListener(new DeleteActivitySelectAllClickListener(this, target));
    target.mImgSelectAll = Utils.findRequiredViewAsType(source, R.id.img_select_all, "field 'mImgSelectAll'", ImageView.class);
    target.mTestSelectAll = Utils.findRequiredViewAsType(source, R.id.text_select_all, "field 'mTestSelectAll'", TextView.class);
    // The delete row follows the same find, cast, store and listen sequence as the back icon and
    // select-all row.
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDeleteBtn' and method 'deleteMulMsg'");
    target.mDeleteBtn = Utils.castView(view, R.id.delete, "field 'mDeleteBtn'", RelativeLayout.class);
    viewDelete = view;
    view.setOnClickListener(new DeleteActivityMulMsgClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDeleteActivity target = this.target;
    // A second unbind fails fast here instead of running into the null fields further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so a repeat call takes the exception path above.
    this.target = null;

    target.msgTitle = null;
    target.msgBack = null;
    target.msgEditTxt = null;
    target.deleteFl = null;
    target.mRecyclerView = null;
    target.mSelectAllBtn = null;
    target.mImgSelectAll = null;
    target.mTestSelectAll = null;
    target.mDeleteBtn = null;

    // Detaching the listeners stops the views from keeping references to the binding and the
    // activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
