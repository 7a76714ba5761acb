/*
 * Handles touches on the panorama strip. Inside [panoLeft, panoRight] the coverOverall marker
 * follows the finger and a release scrolls the panorama to that x. A touch outside asks the
 * fragment once to scroll to the nearer edge, and counters in the fragment remember that the
 * request was sent.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.MotionEvent;
import android.view.View;

import com.garviza.foundation.logger.Log;
import com.velravik.video.player.common.util.ScreenUtil;
import com.zendanor.video.base.context.BaseApplication;

class PanoTouchListener implements View.OnTouchListener {
    final SpecialVideoFragment fragment;

    PanoTouchListener(SpecialVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getRawX();
        if (x >= fragment.panoLeft && x <= fragment.panoRight) {
            // Coming back inside resets both counters, so a later exit requests an edge scroll
            // again.
            fragment.leftOutCount = 0;
            fragment.rightOutCount = 0;
            // Centre the marker on the finger, then clamp it so it stays fully inside. Example:
            // panoLeft 40, panoRight 640, marker 100 wide and x 620 give 570, which is clamped to
            // 540.
            int overX = x - fragment.coverOverall.getWidth() / 2;
            if (overX <= fragment.panoLeft) {
                overX = fragment.panoLeft;
            } else if (overX > fragment.panoRight - fragment.coverOverall.getWidth()) {
                overX = fragment.panoRight - fragment.coverOverall.getWidth();
            }
            fragment.coverOverall.setX(overX - ScreenUtil.dp2px(BaseApplication.context, 15.0F));
            Log.d("panomove", "event.getAction() : " + event.getAction());
            // Only release or cancel triggers a scroll, while move events just reposition the
            // marker.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                Log.d("SpecialVideoFragment", "-------pano------------overAllX=" + overX);
                int to = x - ScreenUtil.dp2px(BaseApplication.context, 30.0F);
                SpecialVideoFragment.scrollPanoTo(fragment, to, 114);
            }
        } else if (x < fragment.panoLeft) {
            // Only the first event of a run outside the left edge requests the scroll, so a drag
            // held out there does not resend it.
            if (fragment.leftOutCount <= 0) {
                SpecialVideoFragment.scrollPanoTo(fragment, fragment.panoLeft, 114);
            }
            fragment.leftOutCount++;
        } else if (x > fragment.panoRight) {
            if (fragment.rightOutCount <= 0) {
                SpecialVideoFragment.scrollPanoTo(fragment, fragment.panoRight, 114);
            }
            fragment.rightOutCount++;
        }

        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }
}
