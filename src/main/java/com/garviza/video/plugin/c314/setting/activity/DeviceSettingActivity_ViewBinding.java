/*
 * Links the device settings screen's layout to the activity. The constructor looks up each view by
 * id under the source view and stores it in the activity's fields. Clickable views also get
 * debounced listeners that call the matching activity handler. The binding keeps its own
 * references to those clickable views. unbind uses them to remove the listeners and clears every
 * field it set, and it may run only once. Binding must happen on the UI thread after the layout is
 * inflated, or the required-view lookups throw IllegalStateException.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.widget.HMLoadingAnimView;
import com.garviza.video.plugin.setting.widget.NormalSettingItem;
import com.garviza.video.plugin.setting.widget.SwitchableSettingItem;
import com.kyleduo.switchbutton.SwitchButton;

public class DeviceSettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind. A null value here is how unbind
   * detects a second call.
   */
  private DeviceSettingActivity activity;

  /**
   * Each clickable view is kept here only so unbind can remove its listener. Where the activity
   * also has a field for the view, both point to the same object.
   */
  private View nightVisionItemView;

  private View volumeItemView;

  private View plannedSleepItemView;

  private View dvKitItemView;

  private View callEnhanceItemView;

  private View pipPermisionItemView;

  private View backImgView;

  private View ledHelpView;

  @UiThread
  public DeviceSettingActivity_ViewBinding(DeviceSettingActivity activity) {
    // Binds against the window's decor view, so setContentView must already have run. Otherwise
    // every required lookup below fails.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public DeviceSettingActivity_ViewBinding(DeviceSettingActivity target, View source) {
    this.activity = target;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has the
    // wrong type. The quoted description names the field in that message.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'title'", TextView.class);
    target.mDeviceSleepView = Utils.findRequiredViewAsType(source, R.id.s2_device_sleep_rl, "field 'mDeviceSleepView'", SwitchableSettingItem.class);
    // When a view is both a field and a click target, it is looked up once, cast for the field,
    // kept for unbind, then given its listener. The description names both uses, so an error
    // points at each.
    View view = Utils.findRequiredView(source, R.id.s2_night_vision_rl, "field 'mNightVisionView' and method 'onClickIRNight'");
    target.mNightVisionView = Utils.castView(view, R.id.s2_night_vision_rl, "field 'mNightVisionView'", NormalSettingItem.class);
    nightVisionItemView = view;
    // Each listener holds the activity and this binding. Unless unbind clears it, the view keeps
    // the activity reachable through that listener.
    view.setOnClickListener(new IRNightClickListener(this, target));
    target.mLedView = Utils.findRequiredViewAsType(source, R.id.s2_device_led_rl, "field 'mLedView'", RelativeLayout.class);
    target.mLedReloadText = Utils.findRequiredViewAsType(source, R.id.reload_led, "field 'mLedReloadText'", TextView.class);
    target.mLedText = Utils.findRequiredViewAsType(source, R.id.txt_led, "field 'mLedText'", TextView.class);
    target.mLedProgress = Utils.findRequiredViewAsType(source, R.id.progress_led, "field 'mLedProgress'", HMLoadingAnimView.class);
    target.mLedSwitch = Utils.findRequiredViewAsType(source, R.id.switch_led, "field 'mLedSwitch'", SwitchButton.class);
    target.mDeviceOrientationView = Utils.findRequiredViewAsType(source, R.id.s2_device_orientation_rl, "field 'mDeviceOrientationView'", SwitchableSettingItem.class);

    target.calibrationItem = Utils.findRequiredViewAsType(source, R.id.s2_device_ptz_calibration_item,
            "field 'calibrationItem'", NormalSettingItem.class);

    // Divider views are kept as plain View with no cast. The activity can then change their
    // visibility without knowing their concrete type.
    target.ptzDividerView = Utils.findRequiredView(source, R.id.s2_device_ptz_calibration_divider, "field 'ptzDividerView'");
    view = Utils.findRequiredView(source, R.id.s2_device_volume_item, "field 'deviceVolumeItem' and method 'onClickVolume'");
    target.deviceVolumeItem = Utils.castView(view, R.id.s2_device_volume_item, "field 'deviceVolumeItem'", NormalSettingItem.class);
    volumeItemView = view;
    view.setOnClickListener(new VolumeClickListener(this, target));

    target.sleepPlanAndDvKitRegion = Utils.findRequiredViewAsType(source, R.id.setting2_region_sleep_plan_dvkit_ll, "field 'sleepPlanAndDvKitRegion'", LinearLayout.class);
    target.nightVisionFlipRegion = Utils.findRequiredViewAsType(source, R.id.setting2_night_vision_flip_ll, "field 'nightVisionFlipRegion'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.s2_device_planned_sleep_item, "field 'plannedSleepItem' and method 'onClickPlanSleep'");
    target.plannedSleepItem = Utils.castView(view, R.id.s2_device_planned_sleep_item, "field 'plannedSleepItem'", NormalSettingItem.class);
    plannedSleepItemView = view;
    view.setOnClickListener(new DeviceSettingPlanSleepClickListener(this, target));

    target.volumeDividerView = Utils.findRequiredView(source, R.id.s2_device_volume_divider, "field 'volumeDividerView'");

    view = Utils.findRequiredView(source, R.id.dvkit_item, "field 'dvKitItem' and method 'onClickDvKit'");
    target.dvKitItem = Utils.castView(view, R.id.dvkit_item, "field 'dvKitItem'", NormalSettingItem.class);
    dvKitItemView = view;
    view.setOnClickListener(new DvKitClickListener(this, target));

    target.callEnhanceSeparator = Utils.findRequiredView(source, R.id.s2_device_call_enhance_separator, "field 'callEnhanceSeparator'");

    view = Utils.findRequiredView(source, R.id.s2_device_call_enhance_item, "field 'callEnhanceItem' and method 'onClickCallEnhance'");
    target.callEnhanceItem = Utils.castView(view, R.id.s2_device_call_enhance_item, "field 'callEnhanceItem'", NormalSettingItem.class);
    callEnhanceItemView = view;
    view.setOnClickListener(new CallEnhanceClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.s2_device_pip_permission_item, "field 'pipPermissionItem' and method 'onClickPipPermission'");
    target.pipPermissionItem = Utils.castView(view, R.id.s2_device_pip_permission_item, "field 'pipPermissionItem'", NormalSettingItem.class);
    pipPermisionItemView = view;
    view.setOnClickListener(new PipPermissionClickListener(this, target));

    // The back image and LED help link have no activity field, only a handler. This binding is the
    // only holder of these two views.
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    backImgView = view;
    view.setOnClickListener(new BackClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.led_guide_help, "method 'showLedHelp'");
    ledHelpView = view;
    view.setOnClickListener(new LedHelpClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    // The activity is copied to a local first, so its fields can still be cleared after the member
    // is nulled as the "already unbound" marker.
    DeviceSettingActivity target = this.activity;
    if (target != null) {
      this.activity = null;
      target.title = null;
      target.mDeviceSleepView = null;
      target.mNightVisionView = null;
      target.mLedView = null;
      target.mLedReloadText = null;
      target.mLedText = null;
      target.mLedProgress = null;
      target.mLedSwitch = null;
      target.mDeviceOrientationView = null;

      target.calibrationItem = null;
      target.ptzDividerView = null;
      target.deviceVolumeItem = null;
      target.sleepPlanAndDvKitRegion = null;
      target.nightVisionFlipRegion = null;
      target.plannedSleepItem = null;
      target.volumeDividerView = null;

      target.dvKitItem = null;

      target.callEnhanceSeparator = null;
      target.callEnhanceItem = null;

      target.pipPermissionItem = null;
      // Removing each listener breaks the chain from the long-lived view back to the activity.
      // Nulling the member alone would leave that chain in place.
      this.nightVisionItemView.setOnClickListener(null);
      this.nightVisionItemView = null;
      this.volumeItemView.setOnClickListener(null);
      this.volumeItemView = null;
      this.plannedSleepItemView.setOnClickListener(null);
      this.plannedSleepItemView = null;
      this.dvKitItemView.setOnClickListener(null);
      this.dvKitItemView = null;

      this.callEnhanceItemView.setOnClickListener(null);
      this.callEnhanceItemView = null;

      this.pipPermisionItemView.setOnClickListener(null);
      this.pipPermisionItemView = null;

      this.backImgView.setOnClickListener(null);
      this.backImgView = null;
      this.ledHelpView.setOnClickListener(null);
      this.ledHelpView = null;
    } else {
      // A second unbind, or an unbind after a failed one, ends here instead of silently doing
      // nothing.
      throw new IllegalStateException("Bindings already cleared.");
    }
  }
}
