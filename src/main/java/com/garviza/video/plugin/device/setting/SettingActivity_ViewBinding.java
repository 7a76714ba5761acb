/*
 * Connects SettingActivity to its settings screen layout. The constructor looks up each required
 * view by resource id, stores it in a field on the activity, and, for clickable rows, reload
 * labels and help icons, attaches a click listener that calls the matching activity method. Views
 * that have a click handler are also kept in this object's own fields so that unbind can remove
 * their listeners later. unbind reverses the work in two passes: it clears the activity's view
 * fields, then detaches and drops every stored listener view. An instance binds exactly once and
 * unbinds exactly once; the `target` reference being null marks it as already cleared.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.widget.HMLoadingAnimView;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Binding object for a single activity instance, created on the UI thread. It implements
 * ButterKnife's Unbinder so the activity can release all view references and click listeners with
 * one call, usually while the activity is being torn down.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in and whose methods the listeners call. It is non-null from
   * construction until the first unbind, and unbind uses the null value to reject a second call.
   */
  private SettingActivity target;

  /**
   * This field and the other `...View` fields below hold the raw views that received a click
   * listener. The activity's own fields are nulled in unbind before these are used, so these
   * copies are what let unbind reach the views and detach their listeners. Each one is non-null
   * from a successful constructor run until unbind.
   */
  private View nameView;

  private View positionView;

  private View devInfoView;

  private View securityView;

  private View callEnhanceView;

  private View sdPlanView;

  private View devInitView;

  private View automaticCalibrationView;

  private View reloadCloudView;

  private View removeCloudView;

  private View cameraReloadView;

  private View sleepPlanReloadView;

  private View gestureReloadView;

  private View cruiseView;

  private View notifyView;

  private View cloudView;

  private View localFileView;

  private View termServiceView;

  private View privacyView;

  private View aboutView;

  private View irRemoteView;

  private View irNightView;

  private View ledReloadView;

  private View cancelBindView;

  private View ledHelpView;

  private View flipReloadView;

  private View aiView;

  private View sleepPlanView;

  private View denyServiceView;

  private View voiceHelpView;

  private View netInfoView;

  private View shareManageView;

  private View localRecordView;

  private View volumeReloadView;

  private View deviceVolumeView;

  private View dvKitView;

  private View pipPermissionView;

  private View cameraDecorateView;

  /**
   * The last five listener views (camera decorate, back, guide, history, gesture help) have a
   * click handler but no matching field on the activity. This object's fields are their only
   * stored references.
   */
  private View backView;

  private View guideView;

  private View historyView;

  private View gestureHelpView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. Otherwise the first required lookup fails and the constructor throws.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed sequence and stops at the first failure. Each lookup is "required": if an id
   * is missing from `source`, or a view has the wrong class, ButterKnife's Utils throws with the
   * quoted description. The activity is then left with only the fields bound before that point.
   * `source` may be any ancestor view that contains every id used below.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Scratch variable reused by every block that needs both a typed activity field and a raw View
    // for its listener.
    View view;
    // findRequiredViewAsType finds and casts in one step. It is used for views the activity only
    // reads or updates and that get no click handler here.
    target.msgTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'msgTitle'", TextView.class);
    // The description string is used only in the exception message when the id is not found. It
    // names both the field and the handler, so a failing layout can be traced to this block.
    view = Utils.findRequiredView(source, R.id.name_rl, "field 'deviceNameRl' and method 'onClickName'");
    // castView checks the found view against RelativeLayout. A mismatch throws instead of storing
    // a wrongly typed view, so changing a row's class in the layout also requires changing the
    // field type.
    target.deviceNameRl = Utils.castView(view, R.id.name_rl, "field 'deviceNameRl'", RelativeLayout.class);
    nameView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it by posting to the main thread. A second tap on any of these views before that
    // post runs is ignored, which keeps one tap from starting two screens or requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures `target` from the constructor parameter, not the field. It keeps
        // calling this activity even after unbind sets the field to null, so unbind must detach it
        // explicitly.
        target.onClickName();
      }
    });
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.tv_name_value, "field 'deviceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.position_rl, "field 'devicePositionRl' and method 'onClickPosition'");
    target.devicePositionRl = Utils.castView(view, R.id.position_rl, "field 'devicePositionRl'", RelativeLayout.class);
    positionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPosition();
      }
    });
    target.devicePosition = Utils.findRequiredViewAsType(source, R.id.tv_position_value, "field 'devicePosition'", TextView.class);
    // The auto-play toggle is only assigned here and gets no click handler. Any reaction to
    // switching it has to be wired by the activity itself.
    target.autoSwitch = Utils.findRequiredViewAsType(source, R.id.toggle_auto_play, "field 'autoSwitch'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.dev_info_rl, "field 'deviceInfoRl' and method 'onClickDevInfo'");
    target.deviceInfoRl = Utils.castView(view, R.id.dev_info_rl, "field 'deviceInfoRl'", RelativeLayout.class);
    devInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDevInfo();
      }
    });
    target.alarmNotifyToggle = Utils.findRequiredViewAsType(source, R.id.toggle_device_alarm, "field 'alarmNotifyToggle'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.security_rl, "field 'securitySettingRl' and method 'onClickSecurity'");
    target.securitySettingRl = Utils.castView(view, R.id.security_rl, "field 'securitySettingRl'", RelativeLayout.class);
    securityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSecurity();
      }
    });
    view = Utils.findRequiredView(source, R.id.call_enhance_rl, "field 'callEnhanceRl' and method 'onClickCallEnhance'");
    target.callEnhanceRl = Utils.castView(view, R.id.call_enhance_rl, "field 'callEnhanceRl'", RelativeLayout.class);
    callEnhanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCallEnhance();
      }
    });
    view = Utils.findRequiredView(source, R.id.sd_plan_manage_rl, "field 'sdPlanManangeRl' and method 'onClickSD'");
    target.sdPlanManangeRl = Utils.castView(view, R.id.sd_plan_manage_rl, "field 'sdPlanManangeRl'", RelativeLayout.class);
    sdPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSD();
      }
    });
    view = Utils.findRequiredView(source, R.id.dev_init_rl, "field 'deviceInitRl' and method 'onClickInit'");
    target.deviceInitRl = Utils.castView(view, R.id.dev_init_rl, "field 'deviceInitRl'", RelativeLayout.class);
    devInitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInit();
      }
    });
    // The field name and the handler name both differ from this id's wording. Renaming the id in
    // the layout requires updating both the castView call and the lookup above it.
    view = Utils.findRequiredView(source, R.id.velravik_setting_automatic_calibration_rl, "field 'automaticCalibration' and method 'onClickAutomaticCalibration'");
    target.automaticCalibration = Utils.castView(view, R.id.velravik_setting_automatic_calibration_rl, "field 'automaticCalibration'", RelativeLayout.class);
    automaticCalibrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAutomaticCalibration();
      }
    });
    // The progress views are bound as HMLoadingAnimView, so the layout must use that class for
    // these ids or the cast throws.
    target.progressCloud = Utils.findRequiredViewAsType(source, R.id.progress_cloud, "field 'progressCloud'", HMLoadingAnimView.class);
    target.automaticCalibrationProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_dev_automatic_calibration, "field 'automaticCalibrationProgressBar'", HMLoadingAnimView.class);
    target.cloudSwitch = Utils.findRequiredViewAsType(source, R.id.toggle_cloud, "field 'cloudSwitch'", SwitchButton.class);
    // Clicking the cloud reload label calls reloadCloud. The label is also kept as tvCloudReload,
    // which lets the activity show or hide it around the cloud toggle.
    view = Utils.findRequiredView(source, R.id.reload_cloud, "field 'tvCloudReload' and method 'reloadCloud'");
    target.tvCloudReload = Utils.castView(view, R.id.reload_cloud, "field 'tvCloudReload'", TextView.class);
    reloadCloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadCloud();
      }
    });
    // stopCloudRl gets no click handler, unlike the remove-cloud row bound next.
    target.stopCloudRl = Utils.findRequiredViewAsType(source, R.id.stop_cloud_rl, "field 'stopCloudRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.remove_cloud_rl, "field 'removeCloudRl' and method 'onClickRemoveCloud'");
    target.removeCloudRl = Utils.castView(view, R.id.remove_cloud_rl, "field 'removeCloudRl'", RelativeLayout.class);
    removeCloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRemoveCloud();
      }
    });
    target.deviceProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_dev_carema, "field 'deviceProgressBar'", HMLoadingAnimView.class);
    // The camera on/off row and its toggle are fields only. Only the reload label below is
    // clickable here, and it calls reLoad.
    target.rlCameraOnOff = Utils.findRequiredViewAsType(source, R.id.rl_camera_on_off, "field 'rlCameraOnOff'", RelativeLayout.class);
    target.deviceCaremaToggle = Utils.findRequiredViewAsType(source, R.id.toggle_device_carema, "field 'deviceCaremaToggle'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.dev_carema_reload, "field 'deviceTxtReload' and method 'reLoad'");
    target.deviceTxtReload = Utils.castView(view, R.id.dev_carema_reload, "field 'deviceTxtReload'", TextView.class);
    cameraReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reLoad();
      }
    });
    target.sleepPlanProgress = Utils.findRequiredViewAsType(source, R.id.device_sleep_plan_progress, "field 'sleepPlanProgress'", HMLoadingAnimView.class);
    target.tvSleepPlanStatus = Utils.findRequiredViewAsType(source, R.id.device_sleep_plan_status, "field 'tvSleepPlanStatus'", TextView.class);
    // Sleep-plan status, progress and reload are three separate views. Only the reload label is
    // clickable, and it calls reloadSleepPlan.
    view = Utils.findRequiredView(source, R.id.device_sleep_plan_reload, "field 'tvSleepPlanReload' and method 'reloadSleepPlan'");
    target.tvSleepPlanReload = Utils.castView(view, R.id.device_sleep_plan_reload, "field 'tvSleepPlanReload'", TextView.class);
    sleepPlanReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadSleepPlan();
      }
    });
    target.panoPictureToggle = Utils.findRequiredViewAsType(source, R.id.toggle_pano_picture, "field 'panoPictureToggle'", SwitchButton.class);
    // The gesture row, its progress view and its switch are fields only. The reload label bound
    // next is the clickable part of this group, and showGestureHelp is attached separately at the
    // end.
    target.gestureRl = Utils.findRequiredViewAsType(source, R.id.velravik_setting_gesture_rl, "field 'gestureRl'", RelativeLayout.class);
    target.progressGesture = Utils.findRequiredViewAsType(source, R.id.progress_dev_gesture, "field 'progressGesture'", HMLoadingAnimView.class);
    target.gesturebtn = Utils.findRequiredViewAsType(source, R.id.velravik_setting_gesture_stb, "field 'gesturebtn'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.dev_carema_gesture, "field 'txtGestureReload' and method 'onClickGestureReload'");
    target.txtGestureReload = Utils.castView(view, R.id.dev_carema_gesture, "field 'txtGestureReload'", TextView.class);
    gestureReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGestureReload();
      }
    });
    view = Utils.findRequiredView(source, R.id.timing_cruise_rl, "field 'timingCruiseRl' and method 'onClickCruise'");
    target.timingCruiseRl = Utils.castView(view, R.id.timing_cruise_rl, "field 'timingCruiseRl'", RelativeLayout.class);
    cruiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCruise();
      }
    });
    target.txtCruiseDesc = Utils.findRequiredViewAsType(source, R.id.txt_cruise_desc, "field 'txtCruiseDesc'", TextView.class);
    // remoteManangeRl is kept without a listener. The name is spelled as the activity field
    // declares it, and it must match that field exactly.
    target.remoteManangeRl = Utils.findRequiredViewAsType(source, R.id.remote_manange_rl, "field 'remoteManangeRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.notify_manange_rl, "field 'notifyManangeRl' and method 'onClickNotify'");
    target.notifyManangeRl = Utils.castView(view, R.id.notify_manange_rl, "field 'notifyManangeRl'", RelativeLayout.class);
    notifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotify();
      }
    });
    view = Utils.findRequiredView(source, R.id.cloud_rl, "field 'cloudServiceRl' and method 'onClickCloud'");
    target.cloudServiceRl = Utils.castView(view, R.id.cloud_rl, "field 'cloudServiceRl'", RelativeLayout.class);
    cloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCloud();
      }
    });
    target.tvCloud = Utils.findRequiredViewAsType(source, R.id.tv_cloud_value, "field 'tvCloud'", TextView.class);
    view = Utils.findRequiredView(source, R.id.local_file_rl, "field 'localFileRl' and method 'onClickLocalFile'");
    target.localFileRl = Utils.castView(view, R.id.local_file_rl, "field 'localFileRl'", RelativeLayout.class);
    localFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocalFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.term_service_rl, "field 'termServiceRl' and method 'onClickTermService'");
    target.termServiceRl = Utils.castView(view, R.id.term_service_rl, "field 'termServiceRl'", RelativeLayout.class);
    termServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTermService();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_rl, "field 'privacyRl' and method 'onClickPrivacy'");
    target.privacyRl = Utils.castView(view, R.id.privacy_rl, "field 'privacyRl'", RelativeLayout.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrivacy();
      }
    });
    // AboutRl is capitalised as the activity declares it. The string literal only affects error
    // messages, but the assignment must match the field name.
    view = Utils.findRequiredView(source, R.id.about_rl, "field 'AboutRl' and method 'onClickAbout'");
    target.AboutRl = Utils.castView(view, R.id.about_rl, "field 'AboutRl'", RelativeLayout.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.dev_remote_rl, "field 'irRemoteRl' and method 'onClickIrRemote'");
    target.irRemoteRl = Utils.castView(view, R.id.dev_remote_rl, "field 'irRemoteRl'", RelativeLayout.class);
    irRemoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIrRemote();
      }
    });
    target.imageNameView = Utils.findRequiredViewAsType(source, R.id.img_name, "field 'imageNameView'", ImageView.class);
    target.imagePosition = Utils.findRequiredViewAsType(source, R.id.img_position, "field 'imagePosition'", ImageView.class);
    // The IR night row's field is IRnightRl and its handler is onClickIRnight. The value text is
    // bound separately as tvIRvalue a few lines below.
    view = Utils.findRequiredView(source, R.id.ir_night_rl, "field 'IRnightRl' and method 'onClickIRnight'");
    target.IRnightRl = Utils.castView(view, R.id.ir_night_rl, "field 'IRnightRl'", RelativeLayout.class);
    irNightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIRnight();
      }
    });
    // The LED row follows the same pattern as gesture and flip: a row, a progress view and a
    // switch as plain fields, plus a reload label that calls reLoadLed.
    target.ledRl = Utils.findRequiredViewAsType(source, R.id.velravik_setting_led_rl, "field 'ledRl'", RelativeLayout.class);
    target.progressLED = Utils.findRequiredViewAsType(source, R.id.progress_dev_led, "field 'progressLED'", HMLoadingAnimView.class);
    target.ledbtn = Utils.findRequiredViewAsType(source, R.id.velravik_setting_led_stb, "field 'ledbtn'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.dev_carema_led, "field 'txtLedReload' and method 'reLoadLed'");
    target.txtLedReload = Utils.castView(view, R.id.dev_carema_led, "field 'txtLedReload'", TextView.class);
    ledReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reLoadLed();
      }
    });
    target.motionTrackRl = Utils.findRequiredViewAsType(source, R.id.velravik_setting_motion_track_rl, "field 'motionTrackRl'", RelativeLayout.class);
    target.motionTrackStb = Utils.findRequiredViewAsType(source, R.id.velravik_setting_motion_track_stb, "field 'motionTrackStb'", SwitchButton.class);
    target.tvIRvalue = Utils.findRequiredViewAsType(source, R.id.tv_ir_value, "field 'tvIRvalue'", TextView.class);
    // The cancel-bind row calls onClickDelete. The handler name differs from the field and id, so
    // search by handler when tracing what this row does.
    view = Utils.findRequiredView(source, R.id.cancel_bind_rl, "field 'cancelBindRl' and method 'onClickDelete'");
    target.cancelBindRl = Utils.castView(view, R.id.cancel_bind_rl, "field 'cancelBindRl'", RelativeLayout.class);
    cancelBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.led_guide_help, "field 'ledHelp' and method 'showLedHelp'");
    // The LED help icon is cast to ImageView, so it cannot be swapped for another widget type in
    // the layout without changing this call and the field.
    target.ledHelp = Utils.castView(view, R.id.led_guide_help, "field 'ledHelp'", ImageView.class);
    ledHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLedHelp();
      }
    });
    target.flipProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_flip, "field 'flipProgressBar'", HMLoadingAnimView.class);
    target.flipToggle = Utils.findRequiredViewAsType(source, R.id.toggle_flip, "field 'flipToggle'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.dev_flip_reload, "field 'flipReload' and method 'reloadFlip'");
    target.flipReload = Utils.castView(view, R.id.dev_flip_reload, "field 'flipReload'", TextView.class);
    flipReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadFlip();
      }
    });
    // myRl is cast to LinearLayout while most other `Rl` fields here are RelativeLayout. The
    // layout element for setting_my_rl must be a LinearLayout.
    target.myRl = Utils.findRequiredViewAsType(source, R.id.setting_my_rl, "field 'myRl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.setting_ai_rl, "field 'aiRl' and method 'onClickAI'");
    target.aiRl = Utils.castView(view, R.id.setting_ai_rl, "field 'aiRl'", RelativeLayout.class);
    aiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAI();
      }
    });
    target.tvAiSetting = Utils.findRequiredViewAsType(source, R.id.tv_ai_setting, "field 'tvAiSetting'", TextView.class);
    // The sleep-plan row calls a handler named `sleep`, which is separate from reloadSleepPlan
    // bound earlier for the reload label.
    view = Utils.findRequiredView(source, R.id.sleep_plan_rl, "field 'sleepPlanRl' and method 'sleep'");
    target.sleepPlanRl = Utils.castView(view, R.id.sleep_plan_rl, "field 'sleepPlanRl'", RelativeLayout.class);
    sleepPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sleep();
      }
    });
    target.flipRl = Utils.findRequiredViewAsType(source, R.id.flip_rl, "field 'flipRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.deny_term_service_rl, "field 'denyServiceRl' and method 'onClickDenyService'");
    target.denyServiceRl = Utils.castView(view, R.id.deny_term_service_rl, "field 'denyServiceRl'", RelativeLayout.class);
    denyServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDenyService();
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_help_rl, "field 'voiceHelp' and method 'onClickVoice'");
    target.voiceHelp = Utils.castView(view, R.id.voice_help_rl, "field 'voiceHelp'", RelativeLayout.class);
    voiceHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.dev_net_info_rl, "field 'devNetRl' and method 'onClickNetInfo'");
    target.devNetRl = Utils.castView(view, R.id.dev_net_info_rl, "field 'devNetRl'", RelativeLayout.class);
    netInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNetInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_manage_rl, "field 'shareManageRl' and method 'onClickShareManage'");
    target.shareManageRl = Utils.castView(view, R.id.share_manage_rl, "field 'shareManageRl'", RelativeLayout.class);
    shareManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareManage();
      }
    });
    // The local record row's handler is spelled onClickLockRecord. A renamed activity method must
    // keep this call in step.
    view = Utils.findRequiredView(source, R.id.local_record_rl, "field 'localRecordLayout' and method 'onClickLockRecord'");
    target.localRecordLayout = Utils.castView(view, R.id.local_record_rl, "field 'localRecordLayout'", RelativeLayout.class);
    localRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLockRecord();
      }
    });
    // These two LinearLayout groups are plain fields, so the activity can toggle the visibility of
    // several rows at once.
    target.llAiCloudLayoutGroup = Utils.findRequiredViewAsType(source, R.id.ll_ai_cloud_layout_group, "field 'llAiCloudLayoutGroup'", LinearLayout.class);
    target.llCancelBindLayoutGroup = Utils.findRequiredViewAsType(source, R.id.ll_cancel_bind_layout_group, "field 'llCancelBindLayoutGroup'", LinearLayout.class);
    target.deviceVolumeProgress = Utils.findRequiredViewAsType(source, R.id.dev_volume_progress, "field 'deviceVolumeProgress'", HMLoadingAnimView.class);
    target.tvDeviceVolume = Utils.findRequiredViewAsType(source, R.id.dev_volume_text, "field 'tvDeviceVolume'", TextView.class);
    // The volume area has two click targets: the reload label calls onClickVolumeReload and the
    // whole row calls onClickDeviceVolume. Each has its own stored view so unbind can detach both.
    view = Utils.findRequiredView(source, R.id.dev_volume_reload, "field 'tvDeviceVolumeReload' and method 'onClickVolumeReload'");
    target.tvDeviceVolumeReload = Utils.castView(view, R.id.dev_volume_reload, "field 'tvDeviceVolumeReload'", TextView.class);
    volumeReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVolumeReload();
      }
    });
    view = Utils.findRequiredView(source, R.id.dev_volume_rl, "field 'rlDeviceVolume' and method 'onClickDeviceVolume'");
    target.rlDeviceVolume = Utils.castView(view, R.id.dev_volume_rl, "field 'rlDeviceVolume'", RelativeLayout.class);
    deviceVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeviceVolume();
      }
    });
    view = Utils.findRequiredView(source, R.id.dvkit_entry_rl, "field 'rlDvkitEntry' and method 'onClickDvKit'");
    target.rlDvkitEntry = Utils.castView(view, R.id.dvkit_entry_rl, "field 'rlDvkitEntry'", RelativeLayout.class);
    dvKitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDvKit();
      }
    });
    // The field name tvCallEnhanceState and the id tv_battery_opt_open_status differ. The mapping
    // between them exists only here, so renaming either side must keep this line in step.
    target.tvCallEnhanceState = Utils.findRequiredViewAsType(source, R.id.tv_battery_opt_open_status, "field 'tvCallEnhanceState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pip_permission_rl, "field 'rlPipPermission' and method 'onClickPipPermission'");
    target.rlPipPermission = Utils.castView(view, R.id.pip_permission_rl, "field 'rlPipPermission'", RelativeLayout.class);
    pipPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPipPermission();
      }
    });
    target.pipPermissionHint = Utils.findRequiredViewAsType(source, R.id.pip_permission_hint, "field 'pipPermissionHint'", TextView.class);
    // Permission state texts are bound as fields only; the clickable part of this group is the pip
    // permission row above.
    target.tvOverlayPermissionState = Utils.findRequiredViewAsType(source, R.id.tv_overlay_open_status, "field 'tvOverlayPermissionState'", TextView.class);
    // Method-only binding: no castView and no activity field, so any View class is accepted for
    // this id. It is stored only in cameraDecorateView for later detaching.
    view = Utils.findRequiredView(source, R.id.camera_decorate_rl, "method 'onClickCameraDecorate'");
    cameraDecorateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCameraDecorate();
      }
    });
    // The title bar's left image is the back button and calls onClickBack. Like the following
    // three, it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.dev_guide_rl, "method 'onClickGuide'");
    guideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGuide();
      }
    });
    // The id histoy_rl is used as spelled in the layout; correcting it in one place only would
    // make this required lookup throw.
    view = Utils.findRequiredView(source, R.id.histoy_rl, "method 'onClickHistory'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHistory();
      }
    });
    // Last binding. A missing gesture_guide_help id throws after every earlier field and listener
    // has already been set.
    view = Utils.findRequiredView(source, R.id.gesture_guide_help, "method 'showGestureHelp'");
    gestureHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGestureHelp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be cleared first while the fields below are still
    // reachable through the local.
    SettingActivity target = this.target;
    // The null check is the only guard against a double unbind. Example: calling unbind twice
    // throws IllegalStateException on the second call before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any view work, so a reentrant or repeated call fails at the null check above.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree. Any later access
    // to these fields in the activity gets null, so its code after unbind must not assume they are
    // set.
    target.msgTitle = null;
    target.deviceNameRl = null;
    target.deviceName = null;
    target.devicePositionRl = null;
    target.devicePosition = null;
    target.autoSwitch = null;
    target.deviceInfoRl = null;
    target.alarmNotifyToggle = null;
    target.securitySettingRl = null;
    target.callEnhanceRl = null;
    target.sdPlanManangeRl = null;
    target.deviceInitRl = null;
    target.automaticCalibration = null;
    target.progressCloud = null;
    target.automaticCalibrationProgressBar = null;
    target.cloudSwitch = null;
    target.tvCloudReload = null;
    target.stopCloudRl = null;
    target.removeCloudRl = null;
    target.deviceProgressBar = null;
    target.rlCameraOnOff = null;
    target.deviceCaremaToggle = null;
    target.deviceTxtReload = null;
    target.sleepPlanProgress = null;
    target.tvSleepPlanStatus = null;
    target.tvSleepPlanReload = null;
    target.panoPictureToggle = null;
    target.gestureRl = null;
    target.progressGesture = null;
    target.gesturebtn = null;
    target.txtGestureReload = null;
    target.timingCruiseRl = null;
    target.txtCruiseDesc = null;
    target.remoteManangeRl = null;
    target.notifyManangeRl = null;
    target.cloudServiceRl = null;
    target.tvCloud = null;
    target.localFileRl = null;
    target.termServiceRl = null;
    target.privacyRl = null;
    target.AboutRl = null;
    target.irRemoteRl = null;
    target.imageNameView = null;
    target.imagePosition = null;
    target.IRnightRl = null;
    target.ledRl = null;
    target.progressLED = null;
    target.ledbtn = null;
    target.txtLedReload = null;
    target.motionTrackRl = null;
    target.motionTrackStb = null;
    target.tvIRvalue = null;
    target.cancelBindRl = null;
    target.ledHelp = null;
    target.flipProgressBar = null;
    target.flipToggle = null;
    target.flipReload = null;
    target.myRl = null;
    target.aiRl = null;
    target.tvAiSetting = null;
    target.sleepPlanRl = null;
    target.flipRl = null;
    target.denyServiceRl = null;
    target.voiceHelp = null;
    target.devNetRl = null;
    target.shareManageRl = null;
    target.localRecordLayout = null;
    target.llAiCloudLayoutGroup = null;
    target.llCancelBindLayoutGroup = null;
    target.deviceVolumeProgress = null;
    target.tvDeviceVolume = null;
    target.tvDeviceVolumeReload = null;
    target.rlDeviceVolume = null;
    target.rlDvkitEntry = null;
    target.tvCallEnhanceState = null;
    target.rlPipPermission = null;
    target.pipPermissionHint = null;
    target.tvOverlayPermissionState = null;

    // Each listener captures the activity, so detaching it breaks the path from the view to the
    // activity and stops late clicks from calling methods on a torn-down screen. Setting the
    // listener to null comes before dropping the view because afterwards no reference to it
    // remains here.
    nameView.setOnClickListener(null);
    nameView = null;
    positionView.setOnClickListener(null);
    positionView = null;
    devInfoView.setOnClickListener(null);
    devInfoView = null;
    securityView.setOnClickListener(null);
    securityView = null;
    callEnhanceView.setOnClickListener(null);
    callEnhanceView = null;
    sdPlanView.setOnClickListener(null);
    sdPlanView = null;
    devInitView.setOnClickListener(null);
    devInitView = null;
    automaticCalibrationView.setOnClickListener(null);
    automaticCalibrationView = null;
    reloadCloudView.setOnClickListener(null);
    reloadCloudView = null;
    removeCloudView.setOnClickListener(null);
    removeCloudView = null;
    cameraReloadView.setOnClickListener(null);
    cameraReloadView = null;
    sleepPlanReloadView.setOnClickListener(null);
    sleepPlanReloadView = null;
    gestureReloadView.setOnClickListener(null);
    gestureReloadView = null;
    cruiseView.setOnClickListener(null);
    cruiseView = null;
    notifyView.setOnClickListener(null);
    notifyView = null;
    cloudView.setOnClickListener(null);
    cloudView = null;
    localFileView.setOnClickListener(null);
    localFileView = null;
    termServiceView.setOnClickListener(null);
    termServiceView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    irRemoteView.setOnClickListener(null);
    irRemoteView = null;
    irNightView.setOnClickListener(null);
    irNightView = null;
    ledReloadView.setOnClickListener(null);
    ledReloadView = null;
    cancelBindView.setOnClickListener(null);
    cancelBindView = null;
    ledHelpView.setOnClickListener(null);
    ledHelpView = null;
    flipReloadView.setOnClickListener(null);
    flipReloadView = null;
    aiView.setOnClickListener(null);
    aiView = null;
    sleepPlanView.setOnClickListener(null);
    sleepPlanView = null;
    denyServiceView.setOnClickListener(null);
    denyServiceView = null;
    voiceHelpView.setOnClickListener(null);
    voiceHelpView = null;
    netInfoView.setOnClickListener(null);
    netInfoView = null;
    shareManageView.setOnClickListener(null);
    shareManageView = null;
    localRecordView.setOnClickListener(null);
    localRecordView = null;
    volumeReloadView.setOnClickListener(null);
    volumeReloadView = null;
    deviceVolumeView.setOnClickListener(null);
    deviceVolumeView = null;
    dvKitView.setOnClickListener(null);
    dvKitView = null;
    pipPermissionView.setOnClickListener(null);
    pipPermissionView = null;
    // The method-only views are detached too; without their stored fields their listeners would
    // stay attached, since the activity holds no reference to them.
    cameraDecorateView.setOnClickListener(null);
    cameraDecorateView = null;
    backView.setOnClickListener(null);
    backView = null;
    guideView.setOnClickListener(null);
    guideView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    gestureHelpView.setOnClickListener(null);
    // After the final release, both this object and the activity hold no references to any view
    // bound in the constructor.
    gestureHelpView = null;
  }
}
