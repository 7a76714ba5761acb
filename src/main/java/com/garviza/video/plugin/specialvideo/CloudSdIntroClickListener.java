/*
 * Closes the cloud/SD intro overlay when it is tapped. It hides the intro view, shows the
 * container the intro covered, and brings up the fragment's player controls.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;
import android.widget.FrameLayout;

import com.garviza.video.plugin.c314.intro.CloudSDIntroView;

class CloudSdIntroClickListener implements View.OnClickListener {
    final FrameLayout container;
    final SpecialVideoFragment2 fragment;
    final CloudSDIntroView introView;

    CloudSdIntroClickListener(SpecialVideoFragment2 fragment, CloudSDIntroView cloudSDIntroView, FrameLayout frameLayout) {
        this.fragment = fragment;
        this.introView = cloudSDIntroView;
        this.container = frameLayout;
    }

    @Override
    public void onClick(View v) {
        this.introView.setVisibility(View.GONE);
        this.container.setVisibility(View.VISIBLE);
        this.fragment.mPlayerControllerView.show();
    }
}
