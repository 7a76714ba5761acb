/*
 * Looks up four views by id and stores them in the activity's fields, then attaches click
 * listeners that call the activity's back, save and guide handlers. The clicked views are kept so
 * unbind can detach their listeners. unbind works once: a second call throws IllegalStateException
 * because target has already been cleared.
 */
package com.garviza.video.plugin.c314.face;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

/**
 * Binds the naming screen's views and its back, save and guide clicks.
 */
public class UploadFaceSuceessActivity_ViewBinding implements Unbinder {
  private UploadFaceSuceessActivity target;

  private View backView;

  private View saveView;

  private View guideView;

  @UiThread
  public UploadFaceSuceessActivity_ViewBinding(UploadFaceSuceessActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadFaceSuceessActivity_ViewBinding(final UploadFaceSuceessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or the view has another type, naming the
    // field in the message.
    target.msgTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'msgTitle'", TextView.class);
    target.faceImage = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'faceImage'", ImageView.class);
    target.editFaceName = Utils.findRequiredViewAsType(source, R.id.edit_face_name, "field 'editFaceName'", EditText.class);
    target.faceUserList = Utils.findRequiredViewAsType(source, R.id.recyclerview_faceuser, "field 'faceUserList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.txt_ensure_face, "method 'onClickSave'");
    saveView = view;
    view.setOnClickListener(new SaveClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_face_guide, "method 'onClickGuide'");
    guideView = view;
    view.setOnClickListener(new GuideClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadFaceSuceessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call is caught by the check above.
    this.target = null;

    target.msgTitle = null;
    target.faceImage = null;
    target.editFaceName = null;
    target.faceUserList = null;

    // Removing the listeners stops the views from holding the activity through them.
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    guideView.setOnClickListener(null);
    guideView = null;
  }
}
