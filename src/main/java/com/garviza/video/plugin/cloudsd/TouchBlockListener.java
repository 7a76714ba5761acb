/*
 * Touch listener that reports every event as handled, so the view it is set on absorbs gestures
 * and no other view receives them.
 */
package com.garviza.video.plugin.cloudsd;

import android.view.MotionEvent;
import android.view.View;

class TouchBlockListener implements View.OnTouchListener {
   final SpecialCloudAndSDFragment1 fragment;

   TouchBlockListener(SpecialCloudAndSDFragment1 fragment) {
      this.fragment = fragment;
   }

   // Consumes every touch event
   @Override
   public boolean onTouch(View view, MotionEvent event) {
      return true;
   }
}
