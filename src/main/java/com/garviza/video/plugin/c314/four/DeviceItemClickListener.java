/*
 * Starts a device selection by first asking the player helper for that device's terms-of-service
 * status, instead of selecting it straight away.
 */
package com.garviza.video.plugin.c314.four;

import android.view.View;

import com.garviza.video.plugin.c314.four.adapter.DevceListAdapter;
import com.garviza.video.plugin.c314.four.model.FourDeviceInfo;

class DeviceItemClickListener implements DevceListAdapter.DeviceSelectListener {
    final SpecialVideoFourFragment fragment;

    DeviceItemClickListener(SpecialVideoFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDeviceSelect(View view, int position, FourDeviceInfo info) {
        // The callback carries the position and item so the selection can resume once the status
        // arrives.
        fragment.playerHelper.fetchTermsStatus(info.device.getDeviceId(),
                info.device.isMy(),
                new TosStatusCallback(this, position, info));
    }
}
