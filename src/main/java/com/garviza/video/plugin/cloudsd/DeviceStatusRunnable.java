/*
 * Applies a device status code to the fragment's screen. Code 1 marks the cached device as
 * sleeping, shows the sleep layout and releases the player. Code 0 marks it online, hides sleepRl,
 * shows openSleepRl and resumes the player. Player calls happen only when backgroundFlag is false,
 * and any other code changes nothing.
 */
package com.garviza.video.plugin.cloudsd;

import android.view.View;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.entity.device.Device;

  class DeviceStatusRunnable implements Runnable {
        final SpecialCloudAndSDFragment1 fragment;
        final int status;

        DeviceStatusRunnable(SpecialCloudAndSDFragment1 fragment, int status) {
            this.fragment = fragment;
            this.status = status;
        }

        @Override
        public void run() {
            // The device is looked up by the fragment's static deviceId. A null result skips only
            // the cache update; the views still change.
            Device device = DeviceCache.getInstance().getDevice(SpecialCloudAndSDFragment1.deviceId);
            if (status == 1) {
                if (device != null) {
                    device.setOnlineType(OnlineType.SLEEP);
                }
                fragment.showSleepLayout();
                // The player is released, or video restarted, only while the screen is in front.
                if (!fragment.backgroundFlag) {
                    Log.i("CloudAndSDFrag1", "showStatus, player is foreground, do release");
                    fragment.presenter.release();
                }
            } else if (status == 0) {
                if (device != null) {
                    device.setOnlineType(OnlineType.ONLINE);
                }
                fragment.sleepRl.setVisibility(View.GONE);
                fragment.openSleepRl.setVisibility(View.VISIBLE);
                if (!fragment.backgroundFlag) {
                    Log.i("CloudAndSDFrag1", "showStatus, player is foreground, do start video");
                    fragment.presenter.resume();
                }
            }
        }
    }
