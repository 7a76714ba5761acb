/*
 * Pinch-scale callbacks for the horizontal rule: onScale defers to the view, while begin and end
 * set and clear the isScaling flag that the guarded refresh and snap tasks check.
 */
package com.zendanor.video.widget.timerule;

import android.view.ScaleGestureDetector;

class TimeRuleHorScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

  final TimeRuleViewHor view;

  TimeRuleHorScaleListener(TimeRuleViewHor view) {
    this.view = view;
  }

  @Override
  public boolean onScale(ScaleGestureDetector detector) {
    return view.onScale(detector);
  }

  @Override
  public boolean onScaleBegin(ScaleGestureDetector detector) {
    view.logDebug("onScaleBegin...");
    view.isScaling = true;
    return true;
  }

  @Override
  public void onScaleEnd(ScaleGestureDetector detector) {
    view.isScaling = false;
    view.logDebug("onScaleEnd...");
  }
}
