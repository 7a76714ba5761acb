/*
 * Binds the views of SpecialCloudAndSDActivity to its fields and wires three click listeners,
 * using ButterKnife's runtime helpers. The constructor looks up each required view inside a source
 * view and assigns it to an activity field. For the three clickable views, the binding also keeps
 * its own reference so that unbind can detach their listeners. unbind may run only once: it clears
 * every bound field and listener, and a second call throws.
 */
package com.garviza.video.plugin.cloudsd;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.message.widget.RoundImageView;

public class SpecialCloudAndSDActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; it also records whether the binding is still
   * active.
   */
  private SpecialCloudAndSDActivity target;

  /**
   * These three View fields hold the clickable views only so that unbind can remove their
   * listeners.
   */
  private View moreCmdView;

  private View backView;

  private View captureThumbView;

  @UiThread
  public SpecialCloudAndSDActivity_ViewBinding(SpecialCloudAndSDActivity target) {
    // Uses the window's decor view as the source, so the layout must already be set or required
    // views will not be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialCloudAndSDActivity_ViewBinding(final SpecialCloudAndSDActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text only describes the field in that error.
    target.btnLeftFrag = Utils.findRequiredViewAsType(source, R.id.btn_left_frag, "field 'btnLeftFrag'", CheckBox.class);
    target.btnRightFrag = Utils.findRequiredViewAsType(source, R.id.btn_right_frag, "field 'btnRightFrag'", CheckBox.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'mViewPager'", RelativeLayout.class);
    target.mRlTitleBar = Utils.findRequiredView(source, R.id.rl_portrait_title_bar, "field 'mRlTitleBar'");
    target.mRlFragChange = Utils.findRequiredView(source, R.id.rl_frag_change, "field 'mRlFragChange'");
    // The same view serves as the btnCloud field and as the click source; castView then checks
    // that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.btn_more_cmd, "field 'btnCloud' and method 'onClickCloud'");
    target.btnCloud = Utils.castView(view, R.id.btn_more_cmd, "field 'btnCloud'", ImageView.class);
    moreCmdView = view;
    // Each listener is built with this binding and the activity, so a click calls back into the
    // activity bound here.
    view.setOnClickListener(new CloudClickListener(this, target));
    target.leftFrag = Utils.findRequiredView(source, R.id.left_frag, "field 'leftFrag'");
    target.rightFrag = Utils.findRequiredView(source, R.id.right_frag, "field 'rightFrag'");
    target.msgTitle = Utils.findRequiredViewAsType(source, R.id.tv_dev_title, "field 'msgTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClickBackBtn'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new BackButtonClickListener(this, target));
    target.captureThumbRl = Utils.findRequiredViewAsType(source, R.id.capture_thumb_rl, "field 'captureThumbRl'", RelativeLayout.class);
    target.rlCaptureThumbBg = Utils.findRequiredViewAsType(source, R.id.capture_thumb_bg, "field 'rlCaptureThumbBg'", RelativeLayout.class);
    target.tvCaptureThumb = Utils.findRequiredViewAsType(source, R.id.tv_capture_tip, "field 'tvCaptureThumb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.capture_thumb, "field 'captureThumb' and method 'onClickCaptureThumb'");
    target.captureThumb = Utils.castView(view, R.id.capture_thumb, "field 'captureThumb'", RoundImageView.class);
    captureThumbView = view;
    view.setOnClickListener(new CaptureThumbClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialCloudAndSDActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is cleared here, in the same order.
    target.btnLeftFrag = null;
    target.btnRightFrag = null;
    target.mViewPager = null;
    target.mRlTitleBar = null;
    target.mRlFragChange = null;
    target.btnCloud = null;
    target.leftFrag = null;
    target.rightFrag = null;
    target.msgTitle = null;
    target.mBtnBack = null;
    target.captureThumbRl = null;
    target.rlCaptureThumbBg = null;
    target.tvCaptureThumb = null;
    target.captureThumb = null;

    // Listeners are removed after the fields are cleared. Each held view is detached and then
    // forgotten, so the listeners no longer reach the activity.
    moreCmdView.setOnClickListener(null);
    moreCmdView = null;
    backView.setOnClickListener(null);
    backView = null;
    captureThumbView.setOnClickListener(null);
    captureThumbView = null;
  }
}
