/*
 * Animation callback for WarnRecordFragment's alarm seek-bar area. At start it calls showSeekBar
 * with the fragment's screenCount. At the end it either hides alarmControlView or calls
 * showSeekBar again, depending on visible.
 */
package com.zendanor.video.device.videotype;

import android.view.View;
import android.view.animation.Animation;

import com.garviza.foundation.logger.Log;

class WarnRecordSeekBarAnimListener implements Animation.AnimationListener {
    final WarnRecordFragment warnFragment;
    final boolean visible;

    WarnRecordSeekBarAnimListener(WarnRecordFragment warnRecordFragment, boolean visible) {
        this.warnFragment = warnRecordFragment;
        this.visible = visible;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        animation.setFillAfter(true);
        Log.i("WarnRecordFragment", "alarmseekbarAnim onAnimationEnd show " + this.visible);
        // visible false marks a hide animation. alarmControlView goes INVISIBLE, keeping its
        // layout space.
        if (!this.visible) {
            this.warnFragment.alarmControlView.setVisibility(View.INVISIBLE);
        }
        else {
            this.warnFragment.showSeekBar(this.warnFragment.screenCount);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {

        Log.i("WarnRecordFragment", "alarmseekbarAnim onAnimationStart show " + this.visible);

        // Called for show and hide alike, with screenCount read at the moment the animation
        // starts.
        this.warnFragment.showSeekBar(this.warnFragment.screenCount);
    }
}
