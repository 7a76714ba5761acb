/*
 * Handles a tap on a row's close control by passing the position and device id captured at bind
 * time to the adapter's close listener.
 */
package com.garviza.video.plugin.c314.four.adapter;

import android.view.View;

import com.garviza.video.plugin.c314.four.model.FourDeviceInfo;

class CloseDeviceClickListener implements View.OnClickListener {
    final DevceListAdapter adapter;
    final int position;
    final FourDeviceInfo info;

    CloseDeviceClickListener(DevceListAdapter adapter, int position, FourDeviceInfo info) {
        this.adapter = adapter;
        this.position = position;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        adapter.closeListener.onCloseClick(v, position, info.device.getDeviceId());
    }
}
