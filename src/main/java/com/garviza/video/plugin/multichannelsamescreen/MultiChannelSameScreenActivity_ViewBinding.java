/*
 * Binds MultiChannelSameScreenActivity's title views and wires its two title-bar click handlers
 * through the debounced listener classes, keeping the clickable views so unbind can detach them.
 * unbind works once: it clears the target's fields and the listeners, and a second call throws
 * IllegalStateException.
 */
package com.garviza.video.plugin.multichannelsamescreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class MultiChannelSameScreenActivity_ViewBinding implements Unbinder {
  private MultiChannelSameScreenActivity target;

  private View rightView;

  private View leftView;

  @UiThread
  public MultiChannelSameScreenActivity_ViewBinding(MultiChannelSameScreenActivity target) {
    // Searches the whole window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiChannelSameScreenActivity_ViewBinding(final MultiChannelSameScreenActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTitle'", TextView.class);
    // The right image is looked up once and serves both as the mRightTitleImg field and as the
    // click source for onClickTitleRight.
    view = Utils.findRequiredView(source, R.id.img_title_right, "field 'mRightTitleImg' and method 'onClickTitleRight'");
    target.mRightTitleImg = Utils.castView(view, R.id.img_title_right, "field 'mRightTitleImg'", ImageView.class);
    rightView = view;
    view.setOnClickListener(new RightTitleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickTitleLeft'");
    leftView = view;
    view.setOnClickListener(new LeftTitleClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiChannelSameScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRightTitleImg = null;

    rightView.setOnClickListener(null);
    rightView = null;
    leftView.setOnClickListener(null);
    leftView = null;
  }
}
