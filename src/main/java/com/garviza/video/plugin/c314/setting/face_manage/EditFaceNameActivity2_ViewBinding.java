/*
 * Wires an EditFaceNameActivity2 to its layout with ButterKnife: the constructor finds five views
 * for the activity's fields and attaches click listeners to four views, and unbind reverses all of
 * it. The binding keeps its own references to the clicked views so unbind can detach their
 * listeners after the activity's fields are nulled.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class EditFaceNameActivity2_ViewBinding implements Unbinder {
  private EditFaceNameActivity2 target;

  private View delFaceView;

  private View editFacePicView;

  private View backView;

  private View editNameView;

  @UiThread
  public EditFaceNameActivity2_ViewBinding(EditFaceNameActivity2 target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditFaceNameActivity2_ViewBinding(EditFaceNameActivity2 target, View source) {
    this.target = target;

    View view;
    target.msgTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'msgTitle'", TextView.class);
    target.txtUserFaceName = Utils.findRequiredViewAsType(source, R.id.txt_user_face_name, "field 'txtUserFaceName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView throws IllegalStateException naming this description when the id is absent;
    // the cast comes separately so one instance both fills the field and takes a listener.
    view = Utils.findRequiredView(source, R.id.txt_del_face, "field 'txtDelFace' and method 'showDeleteFaceView'");
    target.txtDelFace = Utils.castView(view, R.id.txt_del_face, "field 'txtDelFace'", TextView.class);
    delFaceView = view;
    delFaceView.setOnClickListener(new ShowDeleteFaceClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_edit_face_pic, "field 'tvEditFacePic' and method 'onClickEdit'");
    target.tvEditFacePic = Utils.castView(view, R.id.tv_edit_face_pic, "field 'tvEditFacePic'", TextView.class);
    editFacePicView = view;
    editFacePicView.setOnClickListener(new EditFaceClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    backView = view;
    backView.setOnClickListener(new FaceGridBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_edit_user_face_name, "method 'editUserFaceName'");
    editNameView = view;
    editNameView.setOnClickListener(new EditFaceNameClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    EditFaceNameActivity2 target = this.target;
    // A second unbind fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgTitle = null;
    target.txtUserFaceName = null;
    target.recyclerView = null;
    target.txtDelFace = null;
    target.tvEditFacePic = null;

    // Each listener was built with this binding and the target, so clearing it drops those
    // references from the view.
    delFaceView.setOnClickListener(null);
    delFaceView = null;
    editFacePicView.setOnClickListener(null);
    editFacePicView = null;
    backView.setOnClickListener(null);
    backView = null;
    editNameView.setOnClickListener(null);
    editNameView = null;
  }
}
