/*
 * Attaches the tap listener for FaceShowActivity's picture view and detaches it on unbind; no
 * field of the activity is assigned.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class FaceShowActivity_ViewBinding implements Unbinder {
  private FaceShowActivity target;

  /**
   * The binding's own reference to the tapped view, kept only so unbind can remove its listener;
   * it is not the activity's photoView field.
   */
  private View photoView;

  @UiThread
  public FaceShowActivity_ViewBinding(FaceShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceShowActivity_ViewBinding(final FaceShowActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_pic_show, "method 'onClickImg'");
    photoView = view;
    view.setOnClickListener(new FaceShowImageListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    photoView.setOnClickListener(null);
    photoView = null;
  }
}
