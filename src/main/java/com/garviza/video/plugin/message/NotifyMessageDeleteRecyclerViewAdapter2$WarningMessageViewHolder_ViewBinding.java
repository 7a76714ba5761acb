/*
 * Wires the six views of a message row (delete toggle and its container, time and length text,
 * thumbnail and row body) into the holder's fields by id, and clears them on unbind. Binding
 * happens once in the constructor. Unbind may be called once, since a second call finds target
 * null and throws.
 */
package com.garviza.video.plugin.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.message.widget.RoundImageView;

public final class NotifyMessageDeleteRecyclerViewAdapter2$WarningMessageViewHolder_ViewBinding implements Unbinder {
  private NotifyMessageDeleteRecyclerViewAdapter2.WarningMessageViewHolder target;

  @UiThread
  public NotifyMessageDeleteRecyclerViewAdapter2$WarningMessageViewHolder_ViewBinding(NotifyMessageDeleteRecyclerViewAdapter2.WarningMessageViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once, with the field name in its message, if the row layout lacks the
    // id or the view there is of another class, so a layout change shows up as soon as the holder
    // is built.
    target.ivDelectMsg = Utils.findRequiredViewAsType(source, R.id.iv_item_del_msg, "field 'ivDelectMsg'", ImageView.class);
    target.ivDelectMsgRl = Utils.findRequiredViewAsType(source, R.id.iv_item_del_msg_rl, "field 'ivDelectMsgRl'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_item_time, "field 'tvTime'", TextView.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_item_length, "field 'tvLength'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_item_snapshot, "field 'ivThumb'", RoundImageView.class);
    target.rlBody = Utils.findRequiredViewAsType(source, R.id.rl_item_body, "field 'rlBody'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NotifyMessageDeleteRecyclerViewAdapter2.WarningMessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes the check above reject any later call.
    this.target = null;

    target.ivDelectMsg = null;
    target.ivDelectMsgRl = null;
    target.tvTime = null;
    target.tvLength = null;
    target.ivThumb = null;
    target.rlBody = null;
  }
}
