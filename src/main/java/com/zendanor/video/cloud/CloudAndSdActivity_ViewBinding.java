/*
 * Connects CloudAndSdActivity to its layout for ButterKnife. The constructor finds each required
 * view by id under the given root, casts it, stores it in the activity's package-private fields,
 * and attaches debouncing click listeners to the back and right buttons. unbind reverses this by
 * nulling those fields and detaching both listeners.
 */
package com.zendanor.video.cloud;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class CloudAndSdActivity_ViewBinding implements Unbinder {
  private CloudAndSdActivity target;

  private View backButtonView;

  private View cloudButtonView;

  @UiThread
  public CloudAndSdActivity_ViewBinding(CloudAndSdActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudAndSdActivity_ViewBinding(final CloudAndSdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClickBackBtn'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    // The raw views are kept so unbind can still detach their listeners after the activity fields
    // are cleared.
    backButtonView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    target.btnLeftFrag = Utils.findRequiredViewAsType(source, R.id.btn_left_frag, "field 'btnLeftFrag'", CheckBox.class);
    target.btnRightFrag = Utils.findRequiredViewAsType(source, R.id.btn_right_frag, "field 'btnRightFrag'", CheckBox.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'mViewPager'", RelativeLayout.class);
    target.mRlTitleBar = Utils.findRequiredView(source, R.id.rl_portrait_title_bar, "field 'mRlTitleBar'");
    target.mRlFragChange = Utils.findRequiredView(source, R.id.rl_frag_change, "field 'mRlFragChange'");
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnCloud' and method 'onClickCloud'");
    target.btnCloud = Utils.castView(view, R.id.btn_right, "field 'btnCloud'", ImageView.class);
    cloudButtonView = view;
    view.setOnClickListener(new CloudClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudAndSdActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.btnLeftFrag = null;
    target.btnRightFrag = null;
    target.mViewPager = null;
    target.mRlTitleBar = null;
    target.mRlFragChange = null;
    target.btnCloud = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    cloudButtonView.setOnClickListener(null);
    cloudButtonView = null;
  }
}
