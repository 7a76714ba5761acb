/*
 * Turns a tap on the device list into a launch of the live video screen, passing the tapped
 * device's id from the activity's devices list.
 */
package com.zendanor.video;

import android.view.View;
import android.widget.AdapterView;

import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.device.activity.MainLiveLandsVideoActivity;

/**
 * A tap on a row of the device list opens that device's live video.
 */
class DeviceItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    DeviceItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position outside activity.devices is ignored, so the get below never throws an index
        // error.
        if (position < 0 || position >= activity.devices.size()) {
            return;
        }
        Device device = activity.devices.get(position);
        MainLiveLandsVideoActivity.start(activity, device.getDeviceId());
    }
}
