/*
 * Connects FaceManangeActivity's annotated fields and click handlers to the views of its layout,
 * and undoes that on unbind. The constructor finds each required view, assigns five fields and
 * attaches listener objects to three views, keeping those views so unbind can detach the
 * listeners. After unbind the activity's bound fields are null, so code touching them must not run
 * afterwards.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class FaceManangeActivity_ViewBinding implements Unbinder {
  private FaceManangeActivity target;

  private View imgTitleRightView;

  private View btnFaceAddView;

  private View imgTitlebarLeftView;

  @UiThread
  public FaceManangeActivity_ViewBinding(FaceManangeActivity target) {
    // With no source given, views are searched from the window's decor view, which holds the whole
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceManangeActivity_ViewBinding(final FaceManangeActivity target, View source) {
    this.target = target;

    View view;
    target.msgTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'msgTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_faceuser, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_hqfrs_status, "field 'linearLayout'", LinearLayout.class);
    // The title bar's right icon is both a field and a click target, so it is found once, then
    // cast for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.img_title_right, "field 'imgTitleRight' and method 'onClickAdd'");
    target.imgTitleRight = Utils.castView(view, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    imgTitleRightView = view;
    view.setOnClickListener(new FaceManageAddListener(this,target));
    // The add button and back arrow are click targets only; no activity field refers to them.
    view = Utils.findRequiredView(source, R.id.btn_face_add, "method 'onClickAdd'");
    btnFaceAddView = view;
    view.setOnClickListener(new FaceManageAddButtonListener(this,target));
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    imgTitlebarLeftView = view;
    view.setOnClickListener(new FaceManageBackListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceManangeActivity target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgTitle = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.linearLayout = null;
    target.imgTitleRight = null;

    // Listeners are removed from the kept views so they no longer hold the binding or the
    // activity.
    imgTitleRightView.setOnClickListener(null);
    imgTitleRightView = null;
    btnFaceAddView.setOnClickListener(null);
    btnFaceAddView = null;
    imgTitlebarLeftView.setOnClickListener(null);
    imgTitlebarLeftView = null;
  }
}
