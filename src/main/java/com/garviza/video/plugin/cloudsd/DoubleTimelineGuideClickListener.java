/*
 * Sends a click on its bound view to the fragment's onClickDoubleTimelineGuide. The Butterknife
 * debouncing base ignores repeat taps that arrive before the current click completes.
 */
package com.garviza.video.plugin.cloudsd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DoubleTimelineGuideClickListener extends DebouncingOnClickListener {
   final SpecialCloudAndSDFragment1 fragment;
   final SpecialCloudAndSDFragment1_ViewBinding binding;

   DoubleTimelineGuideClickListener(SpecialCloudAndSDFragment1_ViewBinding binding, SpecialCloudAndSDFragment1 fragment) {
      this.binding = binding;
      this.fragment = fragment;
   }

   @Override
   public void doClick(View view) {
      this.fragment.onClickDoubleTimelineGuide();
   }
}
