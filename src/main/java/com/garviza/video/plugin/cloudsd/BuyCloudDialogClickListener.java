/*
 * Sends a click on the bound dialog view to the fragment's onClickBuyCloud, the same handler the
 * other buy-cloud listeners use. Butterknife's debouncing base ignores rapid repeats.
 */
package com.garviza.video.plugin.cloudsd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyCloudDialogClickListener extends DebouncingOnClickListener {
   final SpecialCloudAndSDFragment1 fragment;
   final SpecialCloudAndSDFragment1_ViewBinding binding;

   BuyCloudDialogClickListener(SpecialCloudAndSDFragment1_ViewBinding binding, SpecialCloudAndSDFragment1 fragment) {
      this.binding = binding;
      this.fragment = fragment;
   }

   @Override
   public void doClick(View view) {
      this.fragment.onClickBuyCloud();
   }
}
