/*
 * Fills the six view fields of a face list row holder from the row's inflated layout and clears
 * them on unbind. No click listeners are set, so unbind only nulls the fields, and a second call
 * throws because holder was already cleared.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.zendanor.video.view.CircleImageView;

public final class FaceUserListAdapter$FaceViewHolder_ViewBinding implements Unbinder {
  private FaceUserListAdapter.FaceViewHolder holder;

  @UiThread
  public FaceUserListAdapter$FaceViewHolder_ViewBinding(FaceUserListAdapter.FaceViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws if the layout lacks the id or the view has another type, so a row layout
    // must contain all six views.
    holder.iv_face = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'iv_face'", CircleImageView.class);
    holder.tv_faceName = Utils.findRequiredViewAsType(source, R.id.tv_faceuser_name, "field 'tv_faceName'", TextView.class);
    holder.rl_body = Utils.findRequiredViewAsType(source, R.id.rl_body, "field 'rl_body'", RelativeLayout.class);
    holder.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    // viewLine is declared as a plain View, so it needs no cast.
    holder.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    holder.tvNextArrow = Utils.findRequiredViewAsType(source, R.id.txt_arrow_next, "field 'tvNextArrow'", TextView.class);
  }

  @Override
  public void unbind() {
    FaceUserListAdapter.FaceViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.iv_face = null;
    holder.tv_faceName = null;
    holder.rl_body = null;
    holder.ll_delete = null;
    holder.viewLine = null;
    holder.tvNextArrow = null;
  }
}
