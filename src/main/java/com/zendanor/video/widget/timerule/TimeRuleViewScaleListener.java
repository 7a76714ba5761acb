/*
 * Pinch-scale callbacks for TimeRuleView: isScaling is true between begin and end, and
 * SnapToTimeTask and TimeRuleViewRefreshTask test it before acting.
 */
package com.zendanor.video.widget.timerule;

import android.view.ScaleGestureDetector;

class TimeRuleViewScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

  final TimeRuleView view;

  TimeRuleViewScaleListener(TimeRuleView view) {
    this.view = view;
  }

  @Override
  public boolean onScale(ScaleGestureDetector detector) {
    detector.getScaleFactor();
    return view.onScale(detector);
  }

  @Override
  public boolean onScaleBegin(ScaleGestureDetector detector) {
    view.logDebug("onScaleBegin...");
    view.isScaling = true;
    // Returning true lets the gesture proceed, so onScale calls follow.
    return true;
  }

  @Override
  public void onScaleEnd(ScaleGestureDetector detector) {
    view.isScaling = false;
    view.logDebug("onScaleEnd...");
  }
}
