/*
 * Advances the intro overlay on SpecialVideoFragment2: a click hides the PtzIntroView and shows
 * the TimeRulerIntroView given at construction. Only visibility changes, so repeated clicks leave
 * the same state.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.garviza.video.plugin.c314.intro.PtzIntroView;
import com.garviza.video.plugin.c314.intro.TimeRulerIntroView;

class IntroSwitchClickListener implements View.OnClickListener {
    final SpecialVideoFragment2 fragment;
    final PtzIntroView ptzIntro;
    final TimeRulerIntroView timeRulerIntro;

    IntroSwitchClickListener(SpecialVideoFragment2 fragment,
                             PtzIntroView ptzIntroView, TimeRulerIntroView timeRulerIntroView) {
        this.fragment = fragment;
        this.ptzIntro = ptzIntroView;
        this.timeRulerIntro = timeRulerIntroView;
    }

    @Override
    public void onClick(View v) {
        ptzIntro.setVisibility(View.GONE);
        timeRulerIntro.setVisibility(View.VISIBLE);
    }
}
