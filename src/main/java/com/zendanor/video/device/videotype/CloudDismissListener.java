/*
 * Finishes the hosting activity when a dialog is dismissed, but only when the fragment plays in
 * the single-cloud mode.
 */
package com.zendanor.video.device.videotype;

import android.content.DialogInterface;

import com.zendanor.video.constants.DeviceType2;

class CloudDismissListener implements DialogInterface.OnDismissListener {
    final CloudAndSdFragment fragment;

    CloudDismissListener(CloudAndSdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // With any other play type the screen stays open. A fragment that is already detached
        // returns null from getActivity, and then nothing is finished.
        if (DeviceType2.CLOUD_SINGLE == fragment.playType && fragment.getActivity() != null ) {
            fragment.getActivity().finish();
        }
    }
}
