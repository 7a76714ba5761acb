/*
 * Fills the five view fields of WarnMsgTypeAdapter.ViewHolder from the inflated item layout and
 * sets them back to null on unbind. The constructor is marked for the UI thread. Each binding can
 * be unbound once; a second call finds target null and throws.
 */
package com.garviza.video.plugin.c314.cloudsd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.zendanor.video.view.CircleImageView;

public class WarnMsgTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WarnMsgTypeAdapter.ViewHolder target;

  @UiThread
  public WarnMsgTypeAdapter$ViewHolder_ViewBinding(WarnMsgTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is missing from the layout or the view is not of the
    // requested class, so the holder never holds a view of the wrong type.
    target.rlBodyMsg = Utils.findRequiredViewAsType(source, R.id.rl_body_msg, "field 'rlBodyMsg'", RelativeLayout.class);
    target.rlWarnMsg = Utils.findRequiredViewAsType(source, R.id.rl_warn_msg, "field 'rlWarnMsg'", RelativeLayout.class);
    target.imgWarnMsgType = Utils.findRequiredViewAsType(source, R.id.img_warn_msg_type, "field 'imgWarnMsgType'", ImageView.class);
    target.tvWarnMsg = Utils.findRequiredViewAsType(source, R.id.tv_warn_msg_type, "field 'tvWarnMsg'", TextView.class);
    target.iv_face = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'iv_face'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarnMsgTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBodyMsg = null;
    target.rlWarnMsg = null;
    target.imgWarnMsgType = null;
    target.tvWarnMsg = null;
    target.iv_face = null;
  }
}
