/*
 * Binds EditFaceUrlActivity's title, grid and delete row to its fields and attaches click
 * listeners to the delete row and the back button; unbind clears those three fields and both
 * listeners. The two clicked views are kept here so unbind can reach them.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class EditFaceUrlActivity_ViewBinding implements Unbinder {
  private EditFaceUrlActivity target;

  private View delFaceUrlView;

  private View backView;

  @UiThread
  public EditFaceUrlActivity_ViewBinding(EditFaceUrlActivity target) {
    // The decor view is the lookup root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditFaceUrlActivity_ViewBinding(EditFaceUrlActivity target, View source) {
    this.target = target;

    View view;
    target.msgTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'msgTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Found once and then cast, so the view both fills mRlDelFaceUrl and gets the listener; a
    // missing view or one that is not a RelativeLayout throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.rl_del_face_url, "field 'mRlDelFaceUrl' and method 'showDeleteFaceView'");
    target.mRlDelFaceUrl = Utils.castView(view, R.id.rl_del_face_url, "field 'mRlDelFaceUrl'", RelativeLayout.class);
    delFaceUrlView = view;
    delFaceUrlView.setOnClickListener(new EditFaceUrlDeleteClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    backView = view;
    backView.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    EditFaceUrlActivity target = this.target;
    // A second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgTitle = null;
    target.recyclerView = null;
    target.mRlDelFaceUrl = null;

    delFaceUrlView.setOnClickListener(null);
    delFaceUrlView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
