/*
 * Connects NewMsgPicActivity's four view fields and its two click handlers to a view tree, and
 * clears them again. The constructor requires every id to exist, assigns the fields, and keeps the
 * back and buy views so unbind can detach their debouncing listeners. After unbind clears the
 * target, a second unbind throws IllegalStateException.
 */
package com.zendanor.video.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class NewMsgPicActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private NewMsgPicActivity target;

  private View viewBack;

  private View viewBuyCloud;

  @UiThread
  public NewMsgPicActivity_ViewBinding(NewMsgPicActivity target) {
    // Takes views from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMsgPicActivity_ViewBinding(final NewMsgPicActivity target, View source) {
    this.target = target;

    View view;
    target.cloudNotOpenRl = Utils.findRequiredViewAsType(source, R.id.cloud_not_open_layout, "field 'cloudNotOpenRl'", LinearLayout.class);
    target.tvCloudState = Utils.findRequiredViewAsType(source, R.id.tv_cloud_state, "field 'tvCloudState'", TextView.class);
    // btn_back is both a field and a click source, so it is found once, cast to ImageView, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClickBackBtn'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBackBtn();
      }
    });
    // The title bar is needed only as a plain View, so it is found without a type cast and gets no
    // listener.
    target.mRlTitleBar = Utils.findRequiredView(source, R.id.rl_portrait_title_bar, "field 'mRlTitleBar'");
    // cloud_buy gets only a click handler and no activity field.
    view = Utils.findRequiredView(source, R.id.cloud_buy, "method 'onClickBuyCloud'");
    viewBuyCloud = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBuyCloud();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMsgPicActivity target = this.target;
    // The check runs before any field is cleared, so a failed second call leaves the state
    // unchanged.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cloudNotOpenRl = null;
    target.tvCloudState = null;
    target.mBtnBack = null;
    target.mRlTitleBar = null;

    // Removing the listeners releases their references to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBuyCloud.setOnClickListener(null);
    viewBuyCloud = null;
  }
}
