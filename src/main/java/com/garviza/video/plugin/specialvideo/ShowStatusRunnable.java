/*
 * Applies a device status to SpecialVideoFragment on the main thread. Status 1 marks the cached
 * device as sleeping, shows the sleep layout and releases the player. Status 0 marks it online,
 * swaps the sleep layouts and resumes the device. Any other status does nothing, and the player is
 * only touched while the fragment is in the foreground.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.entity.device.Device;

class ShowStatusRunnable implements Runnable {
    final SpecialVideoFragment fragment;
    final int status;

    ShowStatusRunnable(SpecialVideoFragment specialVideoFragment, int i) {
        fragment = specialVideoFragment;
        status = i;
    }

    @Override
    public void run() {
        // The cache may not hold this device; the null checks below still let the UI update.
        Device device = DeviceCache.getInstance().getDevice(fragment.getDeviceDid());
        if (status == 1) {
            if (device != null) {
                device.setOnlineType(OnlineType.SLEEP);
            }

            fragment.initSleepLayout();
            if (!fragment.isBackground) {
                Log.i("SpecialVideoFragment", "showStatus, player is foreground, do release");
                fragment.player.release();
            }
        } else if (status == 0) {
            if (device != null) {
                device.setOnlineType(OnlineType.ONLINE);
            }

            fragment.initYunFirstOpenDialog(false);
            fragment.sleepRl.setVisibility(View.GONE);
            fragment.openSleepRl.setVisibility(View.VISIBLE);
            if (!fragment.isBackground) {
                Log.i("SpecialVideoFragment", "showStatus, player is foreground, do start video");
                fragment.resumeDevice();
            }
        }

    }
}
