/*
 * Connects IRNightActivity's title and three indicator images to its layout. It also attaches
 * debounced click listeners to the off, on and auto rows and to the back icon. Those four
 * clickable views have no field in the activity and are kept here only so unbind can detach their
 * listeners. unbind clears the fields and listeners and throws if it is called a second time.
 */
package com.zendanor.video.settings.configure;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class IRNightActivity_ViewBinding implements Unbinder {
  private IRNightActivity target;

  private View autoView;

  private View onView;

  private View offView;

  private View backView;

  @UiThread
  public IRNightActivity_ViewBinding(IRNightActivity target) {
    // Searches the decor view, so setContentView must have run first, as it does in
    // IRNightActivity.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IRNightActivity_ViewBinding(final IRNightActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // must contain all eight ids used here.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'titleTv'", TextView.class);
    target.imgOff = Utils.findRequiredViewAsType(source, R.id.img_ir_off_right, "field 'imgOff'", ImageView.class);
    target.imgOn = Utils.findRequiredViewAsType(source, R.id.img_ir_on_right, "field 'imgOn'", ImageView.class);
    target.imgAuto = Utils.findRequiredViewAsType(source, R.id.img_ir_auto_right, "field 'imgAuto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ir_auto_Layout, "method 'onClickAuto'");
    autoView = view;
    view.setOnClickListener(new IrAutoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ir_on_Layout, "method 'onClickOn'");
    onView = view;
    view.setOnClickListener(new IrOnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ir_off_Layout, "method 'onClickOff'");
    offView = view;
    view.setOnClickListener(new IrOffClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new IrBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    IRNightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.imgOff = null;
    target.imgOn = null;
    target.imgAuto = null;

    // Clearing the listeners releases their references to the activity.
    autoView.setOnClickListener(null);
    autoView = null;
    onView.setOnClickListener(null);
    onView = null;
    offView.setOnClickListener(null);
    offView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
