/*
 * ButterKnife binding for MCSSDeviceListViewHolder: the constructor finds the preview ImageView,
 * selection CheckBox and name TextView in the item view and stores them in the holder's fields,
 * and unbind sets those fields back to null.
 */
package com.garviza.video.plugin.multichannelsamescreen.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class MCSSDeviceListAdapter$MCSSDeviceListViewHolder_ViewBinding implements Unbinder {
  private MCSSDeviceListAdapter.MCSSDeviceListViewHolder target;

  @UiThread
  public MCSSDeviceListAdapter$MCSSDeviceListViewHolder_ViewBinding(
      MCSSDeviceListAdapter.MCSSDeviceListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the item view or the view has a different type.
    target.deviceListImage = Utils.findRequiredViewAsType(source, R.id.device_list_image, "field 'deviceListImage'", ImageView.class);
    target.deviceListImageSelect = Utils.findRequiredViewAsType(source, R.id.device_list_image_select, "field 'deviceListImageSelect'", CheckBox.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MCSSDeviceListAdapter.MCSSDeviceListViewHolder target = this.target;
    // Only one unbind is allowed; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceListImage = null;
    target.deviceListImageSelect = null;
    target.deviceName = null;
  }
}
