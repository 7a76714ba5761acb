/*
 * Binds each of the eleven view fields of a WarningMessageViewHolder from the row layout, and
 * nulls them again on unbind. The holder's constructor calls ButterKnife.bind, which finds this
 * class by the holder's binary name and runs this constructor. onBindViewHolder then reads and
 * changes these fields. Unlike the footer binding, this class is final, and its unbind carries no
 * CallSuper marker.
 */
package com.zendanor.video.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public final class WarningMessageRecyclerViewAdapter$WarningMessageViewHolder_ViewBinding implements Unbinder {
  private WarningMessageRecyclerViewAdapter.WarningMessageViewHolder target;

  @UiThread
  public WarningMessageRecyclerViewAdapter$WarningMessageViewHolder_ViewBinding(
      WarningMessageRecyclerViewAdapter.WarningMessageViewHolder target, View source) {
    // The target is kept only so that unbind can clear the same holder later.
    this.target = target;

    // Each lookup is required. A layout lacking one of these ids, or using another view type,
    // fails here when the holder is created rather than during binding.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_item_date, "field 'tvDate'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_msg_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_msg_title, "field 'tvTitle'", TextView.class);
    // tvStrager and ivFaceEdit are the face label and edit icon. onBindViewHolder hides them
    // first, and bindFaceUser may show them again.
    target.tvStrager = Utils.findRequiredViewAsType(source, R.id.tv_face_strager, "field 'tvStrager'", TextView.class);
    target.ivFaceEdit = Utils.findRequiredViewAsType(source, R.id.iv_face_edit, "field 'ivFaceEdit'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_item_msg_content, "field 'tvContent'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_item_snapshot, "field 'ivThumb'", ImageView.class);
    target.ivTriangle = Utils.findRequiredViewAsType(source, R.id.iv_item_triangle, "field 'ivTriangle'", ImageView.class);
    // rlBody receives the row tag and click listener during binding.
    target.rlBody = Utils.findRequiredViewAsType(source, R.id.rl_item_body, "field 'rlBody'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_item_time, "field 'tvTime'", TextView.class);
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);
  }

  @Override
  public void unbind() {
    WarningMessageRecyclerViewAdapter.WarningMessageViewHolder target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the row views, even while the holder
    // object itself is still referenced.
    target.tvDate = null;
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
  }
}
