/*
 * Sends a click on the bound tip view to the fragment's onClickBuyCloud, the handler shared by all
 * buy-cloud listeners. Butterknife debouncing drops taps arriving mid-handling.
 */
package com.garviza.video.plugin.cloudsd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyCloudTipClickListener extends DebouncingOnClickListener {
   final SpecialCloudAndSDFragment1 fragment;
   final SpecialCloudAndSDFragment1_ViewBinding binding;

   BuyCloudTipClickListener(SpecialCloudAndSDFragment1_ViewBinding binding, SpecialCloudAndSDFragment1 fragment) {
      this.binding = binding;
      this.fragment = fragment;
   }

   @Override
   public void doClick(View view) {
      this.fragment.onClickBuyCloud();
   }
}
