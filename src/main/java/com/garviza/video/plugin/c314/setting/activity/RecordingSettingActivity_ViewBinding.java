/*
 * Binds RecordingSettingActivity's title and local recording item, and attaches click listeners to
 * the local, back and cloud rows, keeping those three views so unbind can detach them. The
 * single-argument constructor searches the activity's decor view; required lookups throw if an id
 * is missing or the view has the wrong type.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.widget.NormalSettingItem;

public class RecordingSettingActivity_ViewBinding implements Unbinder {
  private RecordingSettingActivity target;

  private View localRecordingView;
  private View backView;
  private View cloudView;

  @UiThread
  public RecordingSettingActivity_ViewBinding(RecordingSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordingSettingActivity_ViewBinding(final RecordingSettingActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.s2_recording_local_rl, "field 'localRecordingItem' and method 'onClickLocal'");
    target.localRecordingItem = Utils.castView(view, R.id.s2_recording_local_rl, "field 'localRecordingItem'", NormalSettingItem.class);
    localRecordingView = view;
    view.setOnClickListener(new RecordingLocalClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new RecordingSettingBackClickListener(this, target));
    // The cloud row has no activity field; only its view is held for unbinding.
    view = Utils.findRequiredView(source, R.id.s2_recording_cloud_rl, "method 'onClickCloud'");
    cloudView = view;
    view.setOnClickListener(new RecordingCloudClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordingSettingActivity target = this.target;
    // Unbinding twice throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.localRecordingItem = null;

    // Only views with listeners are kept, and detaching them drops the listeners' references to
    // the activity.
    localRecordingView.setOnClickListener(null);
    localRecordingView = null;
    backView.setOnClickListener(null);
    backView = null;
    cloudView.setOnClickListener(null);
    cloudView = null;
  }
}
