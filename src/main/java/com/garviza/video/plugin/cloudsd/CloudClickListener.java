/*
 * Sends a click on its bound view to the activity's onClickCloud. The Butterknife debouncing base
 * ignores repeated taps that come before the current click finishes.
 */
package com.garviza.video.plugin.cloudsd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloudClickListener extends DebouncingOnClickListener {
   final SpecialCloudAndSDActivity activity;
   final SpecialCloudAndSDActivity_ViewBinding binding;

   CloudClickListener(SpecialCloudAndSDActivity_ViewBinding binding, SpecialCloudAndSDActivity activity) {
      this.binding = binding;
      this.activity = activity;
   }

   @Override
   public void doClick(View view) {
      this.activity.onClickCloud();
   }
}
