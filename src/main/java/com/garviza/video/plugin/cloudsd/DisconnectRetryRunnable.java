/*
 * When run, asks the fragment's video presenter to handle onRecordDeleted for the current
 * playTimeMillis and channel. Both values are read at run time, not when the runnable is built.
 */
package com.garviza.video.plugin.cloudsd;

import com.garviza.foundation.logger.Log;

  class DisconnectRetryRunnable implements Runnable {
        final SpecialCloudAndSDFragment1 fragment;

        DisconnectRetryRunnable(SpecialCloudAndSDFragment1 fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            Log.i("CloudAndSDFrag1", "DIS_CONNECTED postDelayed  getSDPlayerInfo");
            fragment.videoPresenter.onRecordDeleted(fragment.playTimeMillis, fragment.channel);
        }
    }
