/*
 * Sends a click on the bound promotion view to the fragment's onClickBuyCloud, shared with the
 * other buy-cloud listeners. The debouncing base ignores repeat taps before handling completes.
 */
package com.garviza.video.plugin.cloudsd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyCloudPromoClickListener extends DebouncingOnClickListener {
   final SpecialCloudAndSDFragment1 fragment;
   final SpecialCloudAndSDFragment1_ViewBinding binding;

   BuyCloudPromoClickListener(SpecialCloudAndSDFragment1_ViewBinding binding, SpecialCloudAndSDFragment1 fragment) {
      this.binding = binding;
      this.fragment = fragment;
   }

   @Override
   public void doClick(View view) {
      this.fragment.onClickBuyCloud();
   }
}
