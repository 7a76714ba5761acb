/*
 * Touch listener that reports every event as handled, so its view absorbs every gesture and no
 * other view receives it.
 */
package com.garviza.video.plugin.cloudsd;

import android.view.MotionEvent;
import android.view.View;

class TouchBlockListenerAlt implements View.OnTouchListener {
   final SpecialCloudAndSDFragment1 fragment;

   TouchBlockListenerAlt(SpecialCloudAndSDFragment1 fragment) {
      this.fragment = fragment;
   }

   // Consumes every touch event
   @Override
   public boolean onTouch(View view, MotionEvent event) {
      return true;
   }
}
