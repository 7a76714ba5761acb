/*
 * ButterKnife binding for the quality popup. The constructor looks up the four rows in the
 * inflated view, stores them in the popup's fields, and attaches click listeners that forward to
 * the matching click methods. The row views are kept here so unbind can detach those listeners and
 * clear the popup's fields, after which the binding cannot be used again.
 */
package com.garviza.video.plugin.widget;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class VideoQualityPopupWindow_ViewBinding implements Unbinder {
  private VideoQualityPopupWindow target;

  private View superQualityView;

  private View hdQualityView;

  private View standardQualityView;

  private View smoothQualityView;

  @UiThread
  public VideoQualityPopupWindow_ViewBinding(VideoQualityPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error. castView likewise fails if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.super_quality_rl, "field 'mSuperQualityRl' and method 'clickSuper'");
    target.mSuperQualityRl = Utils.castView(view, R.id.super_quality_rl, "field 'mSuperQualityRl'", RelativeLayout.class);
    superQualityView = view;
    // The debouncing listener drops further clicks, on this or any other debounced view, until a
    // re-enable posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSuper();
      }
    });
    view = Utils.findRequiredView(source, R.id.hd_quality_rl, "field 'mHdQualityRl' and method 'clickHD'");
    target.mHdQualityRl = Utils.castView(view, R.id.hd_quality_rl, "field 'mHdQualityRl'", RelativeLayout.class);
    hdQualityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHD();
      }
    });
    view = Utils.findRequiredView(source, R.id.standard_quality_rl, "field 'mStandardQualityRl' and method 'clickStandard'");
    target.mStandardQualityRl = Utils.castView(view, R.id.standard_quality_rl, "field 'mStandardQualityRl'", RelativeLayout.class);
    standardQualityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickStandard();
      }
    });
    view = Utils.findRequiredView(source, R.id.smooth_quality_rl, "field 'mSmoothQualityRl' and method 'clickSmooth'");
    target.mSmoothQualityRl = Utils.castView(view, R.id.smooth_quality_rl, "field 'mSmoothQualityRl'", RelativeLayout.class);
    smoothQualityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSmooth();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoQualityPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind call hit the check above and throw.
    this.target = null;

    target.mSuperQualityRl = null;
    target.mHdQualityRl = null;
    target.mStandardQualityRl = null;
    target.mSmoothQualityRl = null;

    // Listeners are removed so the row views no longer reference the popup through the forwarding
    // callbacks.
    superQualityView.setOnClickListener(null);
    superQualityView = null;
    hdQualityView.setOnClickListener(null);
    hdQualityView = null;
    standardQualityView.setOnClickListener(null);
    standardQualityView = null;
    smoothQualityView.setOnClickListener(null);
    smoothQualityView = null;
  }
}
