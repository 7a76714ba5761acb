/*
 * Sends a click on its bound view to the fragment's onClickRestart. The Butterknife debouncing
 * base ignores repeated taps that arrive before the current click is handled.
 */
package com.garviza.video.plugin.cloudsd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RestartClickListener extends DebouncingOnClickListener {
   final SpecialCloudAndSDFragment1 fragment;
   final SpecialCloudAndSDFragment1_ViewBinding binding;

   RestartClickListener(SpecialCloudAndSDFragment1_ViewBinding binding, SpecialCloudAndSDFragment1 fragment) {
      this.binding = binding;
      this.fragment = fragment;
   }

   @Override
   public void doClick(View view) {
      this.fragment.onClickRestart();
   }
}
