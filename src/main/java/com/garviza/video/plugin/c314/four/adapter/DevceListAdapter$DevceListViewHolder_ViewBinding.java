/*
 * Attaches the seven views of a device row to the holder's fields and clears them again. The
 * constructor finds each view by resource id in the row and casts it to the field's type. unbind
 * nulls every field so the holder no longer keeps the views.
 */
package com.garviza.video.plugin.c314.four.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class DevceListAdapter$DevceListViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; set to null on unbind, which is how a second unbind is caught.
   */
  private DevceListAdapter.DevceListViewHolder holder;

  @UiThread
  public DevceListAdapter$DevceListViewHolder_ViewBinding(DevceListAdapter.DevceListViewHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType throws IllegalStateException quoting the field text when the id is
    // absent or the view is of another class.
    holder.deviceListLayout = Utils.findRequiredViewAsType(source, R.id.device_list_layout, "field 'deviceListLayout'", RelativeLayout.class);
    holder.deviceBody = Utils.findRequiredViewAsType(source, R.id.device_body, "field 'deviceBody'", RelativeLayout.class);
    holder.deviceListImage = Utils.findRequiredViewAsType(source, R.id.device_list_image, "field 'deviceListImage'", ImageView.class);
    holder.deviceListImageOffine = Utils.findRequiredViewAsType(source, R.id.device_list_image_offine, "field 'deviceListImageOffine'", ImageView.class);
    holder.deviceListImageSelect = Utils.findRequiredViewAsType(source, R.id.device_list_image_select, "field 'deviceListImageSelect'", ImageView.class);
    holder.closeDeviceVideo = Utils.findRequiredViewAsType(source, R.id.close_device_video, "field 'closeDeviceVideo'", TextView.class);
    holder.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevceListAdapter.DevceListViewHolder holder = this.holder;
    // A second unbind throws instead of passing silently.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.deviceListLayout = null;
    holder.deviceBody = null;
    holder.deviceListImage = null;
    holder.deviceListImageOffine = null;
    holder.deviceListImageSelect = null;
    holder.closeDeviceVideo = null;
    holder.deviceName = null;
  }
}
