/*
 * Sends a click on the bound capture thumbnail to the activity's onClickCaptureThumb. The
 * Butterknife debouncing base ignores further taps until the current click has been handled.
 */
package com.garviza.video.plugin.cloudsd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CaptureThumbClickListener extends DebouncingOnClickListener {
   final SpecialCloudAndSDActivity activity;
   final SpecialCloudAndSDActivity_ViewBinding binding;

   CaptureThumbClickListener(SpecialCloudAndSDActivity_ViewBinding binding, SpecialCloudAndSDActivity activity) {
      this.binding = binding;
      this.activity = activity;
   }

   @Override
   public void doClick(View view) {
      this.activity.onClickCaptureThumb();
   }
}
