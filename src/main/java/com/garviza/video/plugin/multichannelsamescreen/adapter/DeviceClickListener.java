/*
 * Click handler that asks ChooseMCSSDeviceListAdapter to remove one device, passing along the
 * VideoPresenter, the Device and the position captured when the listener was created.
 */
package com.garviza.video.plugin.multichannelsamescreen.adapter;

import android.view.View;

import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.playback.sdrecord.VideoPresenter;

class DeviceClickListener implements View.OnClickListener {
    final ChooseMCSSDeviceListAdapter adapter;
    final VideoPresenter item;
    final Device device;
    /**
     * Fixed at creation, so it is the row's position at the time it was bound.
     */
    final int position;

    DeviceClickListener(ChooseMCSSDeviceListAdapter adapter, VideoPresenter item, Device device, int position){
        this.adapter=adapter;
        this.item=item;
        this.device=device;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        adapter.removeDevice(item, device, position);
    }
}
