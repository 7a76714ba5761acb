/*
 * ButterKnife binding for SettingActivity2. The constructor looks up each required view in the
 * source view, fills the four annotated activity fields and attaches one listener per click target
 * that calls back into the activity. It keeps each clickable view so unbind can detach its
 * listener later. unbind also clears the activity fields and its own target, so a second unbind
 * fails. ButterKnife.bind(this) in the activity reaches the one-argument constructor.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.widget.NormalSettingItem;

public class SettingActivity2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its already-cleared marker.
   */
  private SettingActivity2 target;

  /**
   * This and the following View fields are kept only so unbind can remove their click listeners.
   */
  private View deleteDeviceView;

  private View localFileView;

  private View backView;

  private View generalSettingView;

  private View deviceSettingView;

  private View recordingSettingView;

  private View securitySettingView;

  private View othersSettingView;

  @UiThread
  public SettingActivity2_ViewBinding(SettingActivity2 target) {
    // Uses the window's decor view as the source, so every bound id must be found somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity2_ViewBinding(SettingActivity2 target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field or
    // method in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'title'", TextView.class);
    target.recordingSecurityRegion = Utils.findRequiredViewAsType(source, R.id.setting2_region_recording_security_ll, "field 'recordingSecurityRegion'", LinearLayout.class);
    // The delete row is both the deleteDeviceItem field and the onClickDelete target, so it is
    // found once and then cast to NormalSettingItem.
    view = Utils.findRequiredView(source, R.id.s2_delete_device_rl, "field 'deleteDeviceItem' and method 'onClickDelete'");
    target.deleteDeviceItem = Utils.castView(view, R.id.s2_delete_device_rl, "field 'deleteDeviceItem'", NormalSettingItem.class);
    deleteDeviceView = view;
    view.setOnClickListener(new SettingDeleteListener(this, target));
    // Bound as a plain View, so no cast is needed.
    target.deleteSeparator = Utils.findRequiredView(source, R.id.s2_delete_device_separator, "field 'deleteSeparator'");
    // The album, back and sub-setting rows have no fields; they are looked up only to attach
    // listeners, and each listener gets this binding and the activity.
    view = Utils.findRequiredView(source, R.id.s2_recording_album_rl, "method 'onClickLocalFile'");
    localFileView = view;
    view.setOnClickListener(new SettingLocalFileListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new SettingBackListener(this, target));
    view = Utils.findRequiredView(source, R.id.s2_general_setting_rl, "method 'onGeneralSettingClick'");
    generalSettingView = view;
    view.setOnClickListener(new SettingGeneralListener(this, target));
    view = Utils.findRequiredView(source, R.id.s2_device_setting_rl, "method 'onDeviceSettingClick'");
    deviceSettingView = view;
    view.setOnClickListener(new SettingDeviceListener(this, target));
    view = Utils.findRequiredView(source, R.id.s2_recording_setting_rl, "method 'onRecordingSettingClick'");
    recordingSettingView = view;
    view.setOnClickListener(new SettingRecordingListener(this, target));
    view = Utils.findRequiredView(source, R.id.s2_security_setting_rl, "method 'onSecuritySettingClick'");
    securitySettingView = view;
    view.setOnClickListener(new SettingSecurityListener(this, target));
    view = Utils.findRequiredView(source, R.id.s2_others_setting_rl, "method 'onOthersSettingClick'");
    othersSettingView = view;
    view.setOnClickListener(new SettingOthersListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity2 target = this.target;
    // Guards against a second call after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recordingSecurityRegion = null;
    target.deleteDeviceItem = null;
    target.deleteSeparator = null;

    // Removing each listener drops its reference to the activity before the stored view is
    // forgotten.
    deleteDeviceView.setOnClickListener(null);
    deleteDeviceView = null;
    localFileView.setOnClickListener(null);
    localFileView = null;
    backView.setOnClickListener(null);
    backView = null;
    generalSettingView.setOnClickListener(null);
    generalSettingView = null;
    deviceSettingView.setOnClickListener(null);
    deviceSettingView = null;
    recordingSettingView.setOnClickListener(null);
    recordingSettingView = null;
    securitySettingView.setOnClickListener(null);
    securitySettingView = null;
    othersSettingView.setOnClickListener(null);
    othersSettingView = null;
  }
}
