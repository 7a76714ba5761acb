/*
 * Binds an EditFaceNameActivity to its layout through ButterKnife, filling eight view fields and
 * attaching click listeners to seven views: the name label, face image, add, delete, confirm, edit
 * and back controls. Each clickable view is also kept in a field of this binding so unbind can
 * remove its listener after the activity's fields are cleared. The grid is only looked up and gets
 * no listener. unbind may run only once, and like the constructor it is marked for the UI thread.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.zendanor.video.view.CircleImageView;

public class EditFaceNameActivity_ViewBinding implements Unbinder {
  private EditFaceNameActivity target;

  private View userFaceNameView;

  private View circleFaceImageView;

  private View addFaceView;

  private View delFaceView;

  private View ensureFaceView;

  private View editImageView;

  private View backView;

  @UiThread
  public EditFaceNameActivity_ViewBinding(EditFaceNameActivity target) {
    // Delegates with the decor view as root, which finds the views only once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditFaceNameActivity_ViewBinding(EditFaceNameActivity target, View source) {
    this.target = target;

    View view;
    target.msgTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'msgTitle'", TextView.class);
    // Lookup and cast are split so one view both fills txtUserFaceName and receives a listener;
    // castView throws IllegalStateException if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.txt_user_face_name, "field 'txtUserFaceName' and method 'editUserFaceName'");
    target.txtUserFaceName = Utils.castView(view, R.id.txt_user_face_name, "field 'txtUserFaceName'", TextView.class);
    userFaceNameView = view;
    userFaceNameView.setOnClickListener(new UserFaceNameClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.circle_face_image, "field 'cirUserFaceImage' and method 'onShowFace'");
    // The face image must be a CircleImageView, or castView fails when the binding is built.
    target.cirUserFaceImage = Utils.castView(view, R.id.circle_face_image, "field 'cirUserFaceImage'", CircleImageView.class);
    circleFaceImageView = view;
    circleFaceImageView.setOnClickListener(new ShowFaceClickListener(this, target));
    target.gridAllFace = Utils.findRequiredViewAsType(source, R.id.grid_user_face_icon, "field 'gridAllFace'", GridView.class);
    view = Utils.findRequiredView(source, R.id.txt_add_face, "field 'txtAddFace' and method 'addFace'");
    target.txtAddFace = Utils.castView(view, R.id.txt_add_face, "field 'txtAddFace'", TextView.class);
    addFaceView = view;
    addFaceView.setOnClickListener(new AddFaceClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.txt_del_face, "field 'txtDelFace' and method 'showDeleteFaceView'");
    target.txtDelFace = Utils.castView(view, R.id.txt_del_face, "field 'txtDelFace'", TextView.class);
    delFaceView = view;
    delFaceView.setOnClickListener(new DeleteFaceClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.txt_ensure_face, "field 'txtEnsureFace' and method 'completeDelFace'");
    target.txtEnsureFace = Utils.castView(view, R.id.txt_ensure_face, "field 'txtEnsureFace'", TextView.class);
    ensureFaceView = view;
    ensureFaceView.setOnClickListener(new CompleteDeleteClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_title_right, "field 'imgEditImage' and method 'onClickEdit'");
    target.imgEditImage = Utils.castView(view, R.id.img_title_right, "field 'imgEditImage'", ImageView.class);
    editImageView = view;
    editImageView.setOnClickListener(new EditClickListener(this, target));
    // The back button has no field in the activity, so its only reference is kept here for its
    // listener.
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    backView = view;
    backView.setOnClickListener(new BackButtonClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    EditFaceNameActivity target = this.target;
    // A repeated call throws; target is cleared right after, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgTitle = null;
    target.txtUserFaceName = null;
    target.cirUserFaceImage = null;
    target.gridAllFace = null;
    target.txtAddFace = null;
    target.txtDelFace = null;
    target.txtEnsureFace = null;
    target.imgEditImage = null;

    // Each listener holds this binding and the target, so removing it keeps the views from
    // referencing the activity.
    userFaceNameView.setOnClickListener(null);
    userFaceNameView = null;
    circleFaceImageView.setOnClickListener(null);
    circleFaceImageView = null;
    addFaceView.setOnClickListener(null);
    addFaceView = null;
    delFaceView.setOnClickListener(null);
    delFaceView = null;
    ensureFaceView.setOnClickListener(null);
    ensureFaceView = null;
    editImageView.setOnClickListener(null);
    editImageView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
