/*
 * Fills the twelve view fields of WarningMessageViewHolder from its row layout and clears them on
 * unbind. ButterKnife.bind in the holder's constructor locates this class by the holder's class
 * name with _ViewBinding added, then calls this constructor with the row view. Every lookup must
 * succeed or the constructor throws, so the layout must hold each listed id with the listed view
 * type. After unbind the holder's fields are null and this binding cannot be unbound again.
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

public final class NotifyMessageRecyclerViewAdapter$WarningMessageViewHolder_ViewBinding implements Unbinder {
  private NotifyMessageRecyclerViewAdapter.WarningMessageViewHolder target;

  @UiThread
  public NotifyMessageRecyclerViewAdapter$WarningMessageViewHolder_ViewBinding(
      NotifyMessageRecyclerViewAdapter.WarningMessageViewHolder target, View source) {
    this.target = target;

    // The string argument names the field in the error raised when the id is missing or the view
    // has another type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_msg_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_msg_title, "field 'tvTitle'", TextView.class);
    target.tvStrager = Utils.findRequiredViewAsType(source, R.id.tv_face_strager, "field 'tvStrager'", TextView.class);
    target.ivFaceEdit = Utils.findRequiredViewAsType(source, R.id.iv_face_edit, "field 'ivFaceEdit'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_item_msg_content, "field 'tvContent'", TextView.class);
    // The snapshot and the triangle are both read as RoundImageView, so the layout must use that
    // class for both ids.
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_item_snapshot, "field 'ivThumb'", RoundImageView.class);
    target.ivTriangle = Utils.findRequiredViewAsType(source, R.id.iv_item_triangle, "field 'ivTriangle'", RoundImageView.class);
    target.rlBody = Utils.findRequiredViewAsType(source, R.id.rl_item_body, "field 'rlBody'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_item_time, "field 'tvTime'", TextView.class);
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    target.ivDelectMsg = Utils.findRequiredViewAsType(source, R.id.iv_item_del_msg, "field 'ivDelectMsg'", ImageView.class);
    // The delete box container and its icon are separate ids; the adapter puts the click on the
    // container and the selected state on the icon.
    target.ivDelectMsgRl = Utils.findRequiredViewAsType(source, R.id.iv_item_del_msg_rl, "field 'ivDelectMsgRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NotifyMessageRecyclerViewAdapter.WarningMessageViewHolder target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the holder from keeping references to the row's views.
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvStrager = null;
    target.ivFaceEdit = null;
    target.tvContent = null;
    target.ivThumb = null;
    target.ivTriangle = null;
    target.rlBody = null;
    target.tvTime = null;
    target.tvChannel = null;
    target.ivDelectMsg = null;
    target.ivDelectMsgRl = null;
  }
}
