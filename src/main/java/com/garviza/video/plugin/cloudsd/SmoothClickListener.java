/*
 * Sends a click on its bound view to the fragment's onClcikSmooth. The Butterknife debouncing base
 * ignores repeated taps until the current click has been handled.
 */
package com.garviza.video.plugin.cloudsd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SmoothClickListener extends DebouncingOnClickListener {
   final SpecialCloudAndSDFragment1 fragment;
   final SpecialCloudAndSDFragment1_ViewBinding binding;

   SmoothClickListener(SpecialCloudAndSDFragment1_ViewBinding binding, SpecialCloudAndSDFragment1 fragment) {
      this.binding = binding;
      this.fragment = fragment;
   }

   @Override
   public void doClick(View view) {
      this.fragment.onClcikSmooth();
   }
}
