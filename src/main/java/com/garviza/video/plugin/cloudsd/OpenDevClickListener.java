/*
 * Sends a click on its bound view to the fragment's onClickOpenDev. The Butterknife debouncing
 * base ignores repeated taps that come before the current click finishes.
 */
package com.garviza.video.plugin.cloudsd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenDevClickListener extends DebouncingOnClickListener {
   final SpecialCloudAndSDFragment1 fragment;
   final SpecialCloudAndSDFragment1_ViewBinding binding;

   OpenDevClickListener(SpecialCloudAndSDFragment1_ViewBinding binding, SpecialCloudAndSDFragment1 fragment) {
      this.binding = binding;
      this.fragment = fragment;
   }

   @Override
   public void doClick(View view) {
      this.fragment.onClickOpenDev();
   }
}
