/*
 * Connects SettingActivity's layout to its code. The constructor fills six view fields of the
 * activity and gives each of fifteen clickable views a new listener built from this binding and
 * the target, storing every such view in its own field. unbind undoes both halves: it nulls the
 * activity's fields, detaches each stored view's listener, and may run only once. The description
 * strings passed to the lookups name the field or method each view serves and appear in the error
 * if an id is missing.
 */
package com.zendanor.video.settings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  private SettingActivity target;

  /**
   * Each of these view fields exists only so that unbind can later remove that view's listener.
   */
  private View deleteView;

  private View backView;

  private View nameView;

  private View positionView;

  private View devInfoView;

  private View securityView;

  private View configView;

  private View frameView;

  private View cloudView;

  private View faceDectView;

  private View localFileView;

  private View termServiceView;

  private View privacyView;

  private View aboutView;

  private View denyServiceView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the decor view as the root, which finds the layout's views only after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id, so all ids must lie beneath it.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, so a layout that lacks any of these ids fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'tvTitle'", TextView.class);
    target.tvSecurity = Utils.findRequiredViewAsType(source, R.id.tv_security_value, "field 'tvSecurity'", TextView.class);
    target.tvDevName = Utils.findRequiredViewAsType(source, R.id.tv_name_value, "field 'tvDevName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position_value, "field 'tvPosition'", TextView.class);
    target.tvCloud = Utils.findRequiredViewAsType(source, R.id.tv_cloud_value, "field 'tvCloud'", TextView.class);
    target.remoteRl = Utils.findRequiredViewAsType(source, R.id.ir_romote_rl, "field 'remoteRl'", RelativeLayout.class);
    // The local view is reused for each click target, and storing it in the matching field is what
    // lets unbind reach it.
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClickDelete'");
    deleteView = view;
    // Each listener is given both this binding and the target activity.
    view.setOnClickListener(new DeleteClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.name_rl, "method 'onClickName'");
    nameView = view;
    view.setOnClickListener(new NameClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.position_rl, "method 'onClickPosition'");
    positionView = view;
    view.setOnClickListener(new PositionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.dev_info_rl, "method 'onClickDevInfo'");
    devInfoView = view;
    view.setOnClickListener(new DevInfoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.security_rl, "method 'onClickSecurity'");
    securityView = view;
    view.setOnClickListener(new SecurityClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.dev_config_rl, "method 'onClickConfig'");
    configView = view;
    view.setOnClickListener(new ConfigClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.dev_frame_rl, "method 'onClickFrame'");
    frameView = view;
    view.setOnClickListener(new FrameClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.cloud_rl, "method 'onClickCloud'");
    cloudView = view;
    view.setOnClickListener(new CloudClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.face_dect_rl, "method 'onClickFaceDect'");
    faceDectView = view;
    view.setOnClickListener(new FaceDetectClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.local_file_rl, "method 'onClickLocalFile'");
    localFileView = view;
    view.setOnClickListener(new LocalFileClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.term_service_rl, "method 'onClickTermService'");
    termServiceView = view;
    view.setOnClickListener(new TermServiceClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.privacy_rl, "method 'onClickPrivacy'");
    privacyView = view;
    view.setOnClickListener(new PrivacyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.about_rl, "method 'onClickAbout'");
    aboutView = view;
    view.setOnClickListener(new AboutClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.deny_term_service_rl, "method 'onClickDenyService'");
    denyServiceView = view;
    view.setOnClickListener(new DenyServiceClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a double unbind: the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields keeps it from touching views after unbinding.
    target.tvTitle = null;
    target.tvSecurity = null;
    target.tvDevName = null;
    target.tvPosition = null;
    target.tvCloud = null;
    target.remoteRl = null;

    // Removing the listeners also drops their references to this binding and the activity; each
    // view field is nulled afterwards.
    this.deleteView.setOnClickListener(null);
    this.deleteView = null;
    this.backView.setOnClickListener(null);
    this.backView = null;
    this.nameView.setOnClickListener(null);
    this.nameView = null;
    this.positionView.setOnClickListener(null);
    this.positionView = null;
    this.devInfoView.setOnClickListener(null);
    this.devInfoView = null;
    this.securityView.setOnClickListener(null);
    this.securityView = null;
    this.configView.setOnClickListener(null);
    this.configView = null;
    this.frameView.setOnClickListener(null);
    this.frameView = null;
    this.cloudView.setOnClickListener(null);
    this.cloudView = null;
    this.faceDectView.setOnClickListener(null);
    this.faceDectView = null;
    this.localFileView.setOnClickListener(null);
    this.localFileView = null;
    this.termServiceView.setOnClickListener(null);
    this.termServiceView = null;
    this.privacyView.setOnClickListener(null);
    this.privacyView = null;
    this.aboutView.setOnClickListener(null);
    this.aboutView = null;
    this.denyServiceView.setOnClickListener(null);
    this.denyServiceView = null;
  }
}
