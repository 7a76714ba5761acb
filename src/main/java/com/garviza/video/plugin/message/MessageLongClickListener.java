/*
 * On a long press, asks the fragment's filterListener to reset the filter, if a listener is set.
 * Long presses on devices that DeviceHelper reports as shared are ignored.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.utils.device.DeviceHelper;

class MessageLongClickListener implements NotifyMessageRecyclerViewAdapter.ItemLongClickListener {
  final MessageNotifyFragment fragment;

  MessageLongClickListener(MessageNotifyFragment fragment) {
    this.fragment = fragment;

  }

  @Override
  public void onItemLongClick(View itemView, int position) {
    if (DeviceHelper.isShareDevice(DeviceCache.getInstance().getDevice(fragment.deviceId))) {
      return;
    }
    if (fragment.filterListener != null) {
      fragment.filterListener.onFilterReset();
    }
  }
}
