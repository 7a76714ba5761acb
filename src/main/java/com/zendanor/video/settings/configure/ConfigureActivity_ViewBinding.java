/*
 * Connects ConfigureActivity's bound fields and click methods to the views of its layout. The
 * constructor finds each view under the given root, assigns it to the activity's field and
 * attaches one debounced listener class per clickable view. The views that carry listeners are
 * kept here so that unbind can detach them. unbind clears the fields and the listeners and can run
 * only once.
 */
package com.zendanor.video.settings.configure;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class ConfigureActivity_ViewBinding implements Unbinder {
  private ConfigureActivity target;

  private View sdView;

  private View initView;

  private View irNightView;

  private View flipView;

  private View backView;

  @UiThread
  public ConfigureActivity_ViewBinding(ConfigureActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigureActivity_ViewBinding(final ConfigureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout that drops any of these ids fails when binding.
    target.tvFlip = Utils.findRequiredViewAsType(source, R.id.tv_flip_value, "field 'tvFlip'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'titleTv'", TextView.class);
    // For a view that is both a field and a click target, the View is found once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.velravik_setting_sd_rl, "field 'sdRl' and method 'onClickSd'");
    target.sdRl = Utils.castView(view, R.id.velravik_setting_sd_rl, "field 'sdRl'", RelativeLayout.class);
    sdView = view;
    view.setOnClickListener(new SdClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.velravik_setting_init_rl, "field 'initRl' and method 'onClickInit'");
    target.initRl = Utils.castView(view, R.id.velravik_setting_init_rl, "field 'initRl'", RelativeLayout.class);
    initView = view;
    view.setOnClickListener(new InitClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ir_night_rl, "field 'IRnightRl' and method 'onClickIRnight'");
    target.IRnightRl = Utils.castView(view, R.id.ir_night_rl, "field 'IRnightRl'", RelativeLayout.class);
    irNightView = view;
    view.setOnClickListener(new IrNightClickListener(this, target));
    target.ledRl = Utils.findRequiredViewAsType(source, R.id.velravik_setting_led_rl, "field 'ledRl'", RelativeLayout.class);
    target.ledbtn = Utils.findRequiredViewAsType(source, R.id.velravik_setting_led_stb, "field 'ledbtn'", Switch.class);
    target.motionTrackRl = Utils.findRequiredViewAsType(source, R.id.velravik_setting_motion_track_rl, "field 'motionTrackRl'", RelativeLayout.class);
    target.motionTrackStb = Utils.findRequiredViewAsType(source, R.id.velravik_setting_motion_track_stb, "field 'motionTrackStb'", Switch.class);
    target.tvIRvalue = Utils.findRequiredViewAsType(source, R.id.tv_ir_value, "field 'tvIRvalue'", TextView.class);
    // flip_rl and the back icon are only click targets and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.flip_rl, "method 'onClickFlip'");
    flipView = view;
    view.setOnClickListener(new FlipClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigureActivity target = this.target;
    // A second call throws because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFlip = null;
    target.titleTv = null;
    target.sdRl = null;
    target.initRl = null;
    target.IRnightRl = null;
    target.ledRl = null;
    target.ledbtn = null;
    target.motionTrackRl = null;
    target.motionTrackStb = null;
    target.tvIRvalue = null;

    // Removing the listeners releases their references to the activity, which each listener holds.
    sdView.setOnClickListener(null);
    sdView = null;
    initView.setOnClickListener(null);
    initView = null;
    irNightView.setOnClickListener(null);
    irNightView = null;
    flipView.setOnClickListener(null);
    flipView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
