/*
 * Dismisses the player controller's tip first. It then hides the given layout for a shared device,
 * and otherwise calls the fragment's showBabyCryingIntro.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;
import android.widget.FrameLayout;

import com.velravik.sdk.utils.device.DeviceHelper;

class ShareDeviceClickListener implements View.OnClickListener {
    final SpecialVideoFragment2 fragment;
    final FrameLayout layout;

    ShareDeviceClickListener(SpecialVideoFragment2 fragment, FrameLayout layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        fragment.mPlayerControllerView.dismissTip();
        if (DeviceHelper.isShareDevice(fragment.device)) {
            layout.setVisibility(View.GONE);
        } else {
            fragment.showBabyCryingIntro();
        }
    }
}
