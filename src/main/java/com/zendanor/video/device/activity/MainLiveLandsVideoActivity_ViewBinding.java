/*
 * Connects MainLiveLandsVideoActivity to its layout: each field is found by id in the source view
 * and cast to its type, and the four buttons get debouncing listeners that call the activity's
 * click methods. The one-argument constructor searches the window's decor view, so setContentView
 * must have run first. unbind may be called only once; it clears the activity's fields and
 * detaches the listeners.
 */
package com.zendanor.video.device.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class MainLiveLandsVideoActivity_ViewBinding implements Unbinder {
  private MainLiveLandsVideoActivity target;

  /**
   * These views are kept only so that unbind can remove the listeners set on them.
   */
  private View backButtonView;

  private View moreButtonView;

  private View leftFragButtonView;

  private View rightFragButtonView;

  @UiThread
  public MainLiveLandsVideoActivity_ViewBinding(MainLiveLandsVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainLiveLandsVideoActivity_ViewBinding(final MainLiveLandsVideoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the given description, when the id is missing from the
    // layout, so every view bound here is mandatory.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClickBackBtn'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new BackButtonListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_more_cmd, "field 'mBtnMore' and method 'onClickMoreBtn'");
    target.mBtnMore = Utils.castView(view, R.id.btn_more_cmd, "field 'mBtnMore'", ImageView.class);
    moreButtonView = view;
    view.setOnClickListener(new MoreButtonListener(this, target));
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'mViewPager'", ForbidScrollViewPager.class);
    target.mRlTitleBar = Utils.findRequiredView(source, R.id.rl_portrait_title_bar, "field 'mRlTitleBar'");
    target.mRlFragChange = Utils.findRequiredView(source, R.id.rl_frag_change, "field 'mRlFragChange'");
    view = Utils.findRequiredView(source, R.id.btn_left_frag, "field 'btnLeftFrag' and method 'onClickLeftFrag'");
    target.btnLeftFrag = Utils.castView(view, R.id.btn_left_frag, "field 'btnLeftFrag'", Button.class);
    leftFragButtonView = view;
    view.setOnClickListener(new LeftFragButtonListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_right_frag, "field 'btnRightFrag' and method 'onClickRightFrag'");
    target.btnRightFrag = Utils.castView(view, R.id.btn_right_frag, "field 'btnRightFrag'", Button.class);
    rightFragButtonView = view;
    view.setOnClickListener(new RightFragButtonListener(this, target));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dev_title, "field 'tvTitle'", TextView.class);
    target.mMessageRedDotIv = Utils.findRequiredView(source, R.id.message_red_iv, "field 'mMessageRedDotIv'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainLiveLandsVideoActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.mBtnMore = null;
    target.mViewPager = null;
    target.mRlTitleBar = null;
    target.mRlFragChange = null;
    target.btnLeftFrag = null;
    target.btnRightFrag = null;
    target.tvTitle = null;
    target.mMessageRedDotIv = null;

    // Detaching the listeners drops their references to this binding and to the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    moreButtonView.setOnClickListener(null);
    moreButtonView = null;
    leftFragButtonView.setOnClickListener(null);
    leftFragButtonView = null;
    rightFragButtonView.setOnClickListener(null);
    rightFragButtonView = null;
  }
}
