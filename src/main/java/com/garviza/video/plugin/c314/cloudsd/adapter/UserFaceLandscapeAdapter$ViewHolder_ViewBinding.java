/*
 * Fills the two view fields of UserFaceLandscapeAdapter.ViewHolder from its item view and clears
 * them again on unbind, which may run only once per binding.
 */
package com.garviza.video.plugin.c314.cloudsd.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.zendanor.video.view.CircleImageView;

public class UserFaceLandscapeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserFaceLandscapeAdapter.ViewHolder target;

  @UiThread
  public UserFaceLandscapeAdapter$ViewHolder_ViewBinding(UserFaceLandscapeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.user_face_icon = Utils.findRequiredViewAsType(source, R.id.user_face_icon, "field 'user_face_icon'", CircleImageView.class);
    target.face_landscape_body = Utils.findRequiredViewAsType(source, R.id.face_landscape_body, "field 'face_landscape_body'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFaceLandscapeAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_face_icon = null;
    target.face_landscape_body = null;
  }
}
