/*
 * Looks up the call_status TextView in the activity's decor view and stores it in tvCallStatus;
 * unbind clears that field and the target reference.
 */
package com.garviza.video.plugin.c314.call;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class CallingActivity_ViewBinding implements Unbinder {
  private CallingActivity target;

  @UiThread
  public CallingActivity_ViewBinding(CallingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallingActivity_ViewBinding(CallingActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or the
    // view is not a TextView.
    target.tvCallStatus = Utils.findRequiredViewAsType(source, R.id.call_status, "field 'tvCallStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallingActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallStatus = null;
  }
}
