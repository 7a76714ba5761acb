/*
 * Forwards a tap on a row image to the adapter's select listener only while the item is unchecked;
 * taps on checked or other-state devices do nothing.
 */
package com.garviza.video.plugin.c314.four.adapter;

import android.view.View;

import com.garviza.video.plugin.c314.four.model.FourDeviceInfo;
import com.velravik.sdk.platform.entity.device.DeviceCheck;

class DeviceImageClickListener implements View.OnClickListener {
    final DevceListAdapter adapter;
    final FourDeviceInfo info;
    final int position;

    DeviceImageClickListener(DevceListAdapter adapter, FourDeviceInfo info, int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // State is read at tap time from the shared item, so changes after binding count.
        if (info.deviceCheck == DeviceCheck.DEVICE_UNCHECK) {

            adapter.deviceSelectListener.onDeviceSelect(v, position, info);
        }
    }
}
