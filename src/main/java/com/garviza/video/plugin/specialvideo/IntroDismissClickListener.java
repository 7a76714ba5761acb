/*
 * Moves an intro overlay sequence forward: a click hides the time-ruler intro and shows the
 * cloud/SD intro, placed from where the fragment's cloud icon sits on screen.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.c314.intro.CloudSDIntroView;
import com.garviza.video.plugin.c314.intro.TimeRulerIntroView;

class IntroDismissClickListener implements View.OnClickListener {
    final SpecialVideoFragment2 fragment;
    final TimeRulerIntroView timeRulerIntroView;
    final CloudSDIntroView cloudSdIntroView;

    IntroDismissClickListener(SpecialVideoFragment2 fragment, TimeRulerIntroView timeRulerIntroView, CloudSDIntroView cloudSdIntroView) {
        this.fragment = fragment;
        this.timeRulerIntroView = timeRulerIntroView;
        this.cloudSdIntroView = cloudSdIntroView;
    }

    @Override
    public void onClick(View v) {
        timeRulerIntroView.setVisibility(View.GONE);
        // getLocationOnScreen writes the icon's absolute screen x into index 0 and its y into
        // index 1.
        int[] locationBytes = new int[2];
        fragment.mIvCloud.getLocationOnScreen(locationBytes);
        int x = locationBytes[0];
        int y = locationBytes[1];
        Log.i(fragment.TAG4, "timeRulerIntroView screen x: " + x + "  y: " + y);
        // The offset must be set and applied before the view is made visible, so the intro first
        // appears already lined up with the icon.
        cloudSdIntroView.setOffset(x, y);
        cloudSdIntroView.applyOffset();
        cloudSdIntroView.setVisibility(View.VISIBLE);
    }
}
