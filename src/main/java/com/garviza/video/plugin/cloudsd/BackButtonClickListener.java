/*
 * Sends a click on the bound back button to the activity's onClickBackBtn. Butterknife's
 * debouncing base ignores repeat taps that arrive before the current click is handled.
 */
package com.garviza.video.plugin.cloudsd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackButtonClickListener extends DebouncingOnClickListener {
   final SpecialCloudAndSDActivity activity;
   final SpecialCloudAndSDActivity_ViewBinding binding;

   BackButtonClickListener(SpecialCloudAndSDActivity_ViewBinding binding, SpecialCloudAndSDActivity activity) {
      this.binding = binding;
      this.activity = activity;
   }

   @Override
   public void doClick(View view) {
      this.activity.onClickBackBtn();
   }
}
