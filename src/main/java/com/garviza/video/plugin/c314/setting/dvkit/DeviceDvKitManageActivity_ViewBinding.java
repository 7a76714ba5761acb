/*
 * Attaches the activity's views and its back-button click when ButterKnife.bind looks this class
 * up by name. The constructor fills the four annotated fields from the source view and sets
 * BackClickListener on the back image. unbind clears them again and may run only once.
 */
package com.garviza.video.plugin.c314.setting.dvkit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.dvkit.widget.DotIndicatorView;
import com.garviza.video.plugin.setting.widget.SwitchableSettingItem;

public class DeviceDvKitManageActivity_ViewBinding implements Unbinder {
  private DeviceDvKitManageActivity activity;

  private View backView;

  @UiThread
  public DeviceDvKitManageActivity_ViewBinding(DeviceDvKitManageActivity activity) {
    // The one-argument form searches from the window's decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDvKitManageActivity_ViewBinding(DeviceDvKitManageActivity activity, View source) {
    this.activity = activity;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    activity.titleBar = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'titleBar'", TextView.class);
    activity.dvKitItem = Utils.findRequiredViewAsType(source, R.id.dvkit_item, "field 'dvKitItem'", SwitchableSettingItem.class);
    activity.viewPager = Utils.findRequiredViewAsType(source, R.id.dvkit_pager, "field 'viewPager'", ViewPager.class);
    activity.dotIndicatorView = Utils.findRequiredViewAsType(source, R.id.dot_indicator, "field 'dotIndicatorView'", DotIndicatorView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    // Kept so unbind can detach the click listener.
    backView = view;
    view.setOnClickListener(new BackClickListener(this, activity));
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDvKitManageActivity target = activity;
    // A second call finds activity already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.titleBar = null;
    target.dvKitItem = null;
    target.viewPager = null;
    target.dotIndicatorView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
