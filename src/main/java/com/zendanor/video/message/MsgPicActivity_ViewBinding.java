/*
 * Connects MsgPicActivity's view fields and click handlers to a view tree, and later detaches
 * them. The constructor looks up each required view by id, assigns the four fields, and attaches
 * debouncing listeners that forward clicks to the activity's handler methods. It keeps each
 * clicked view so unbind can remove the listeners. unbind clears the target first, so calling it a
 * second time throws.
 */
package com.zendanor.video.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

import uk.co.senab.photoview.PhotoView;

public class MsgPicActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as already cleared.
   */
  private MsgPicActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View viewOpenCloud;

  private View viewHideTextHint;

  private View viewBack;

  private View viewDismiss;

  @UiThread
  public MsgPicActivity_ViewBinding(MsgPicActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgPicActivity_ViewBinding(final MsgPicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is the wrong type; the
    // quoted description identifies the field in the error.
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.pv_msg_pic, "field 'mPhotoView'", PhotoView.class);
    target.mVerticalPhotoView = Utils.findRequiredViewAsType(source, R.id.pv_msg_vertical_pic, "field 'mVerticalPhotoView'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_cloud, "field 'tvOpenCloud' and method 'onClcikOpenCloud'");
    target.tvOpenCloud = Utils.castView(view, R.id.tv_open_cloud, "field 'tvOpenCloud'", TextView.class);
    viewOpenCloud = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable has
    // run, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClcikOpenCloud();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_del_buy_cloud, "field 'imgDelTextHint' and method 'onHideTextHint'");
    target.imgDelTextHint = Utils.castView(view, R.id.img_del_buy_cloud, "field 'imgDelTextHint'", ImageView.class);
    viewHideTextHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHideTextHint();
      }
    });
    // btn_back and msg_pic_rl only get click handlers; no activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_pic_rl, "method 'onClickDismiss'");
    viewDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgPicActivity target = this.target;
    // The target check runs before any field is cleared, so a repeated unbind fails without
    // touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoView = null;
    target.mVerticalPhotoView = null;
    target.tvOpenCloud = null;
    target.imgDelTextHint = null;

    // Removing the listeners drops their references to the activity.
    viewOpenCloud.setOnClickListener(null);
    viewOpenCloud = null;
    viewHideTextHint.setOnClickListener(null);
    viewHideTextHint = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDismiss.setOnClickListener(null);
    viewDismiss = null;
  }
}
