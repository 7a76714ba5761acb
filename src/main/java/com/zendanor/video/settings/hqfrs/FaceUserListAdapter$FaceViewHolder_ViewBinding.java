/*
 * Binds the four face-row views of a FaceViewHolder by resource id and clears them again on
 * unbind. The constructor fills the holder's fields from the given row view. unbind nulls those
 * fields and the stored target, so it can run only once per binding.
 */
package com.zendanor.video.settings.hqfrs;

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

  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private FaceUserListAdapter.FaceViewHolder target;

  @UiThread
  public FaceUserListAdapter$FaceViewHolder_ViewBinding(FaceUserListAdapter.FaceViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent from the row layout
    // or the view has another type, so the layout and field types must stay in step.
    target.iv_face = Utils.findRequiredViewAsType(source, R.id.iv_face,
        "field 'iv_face'", CircleImageView.class);
    target.tv_faceName = Utils.findRequiredViewAsType(source, R.id.tv_faceuser_name,
        "field 'tv_faceName'", TextView.class);
    target.rl_body = Utils.findRequiredViewAsType(source, R.id.rl_body,
        "field 'rl_body'", RelativeLayout.class);
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete,
        "field 'll_delete'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FaceUserListAdapter.FaceViewHolder target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_face = null;
    target.tv_faceName = null;
    target.rl_body = null;
    target.ll_delete = null;
  }
}
