/*
 * Debounced click listener for the portrait speed button. Each accepted click calls the fragment's
 * onClickSpeed.
 */
package com.garviza.video.plugin.cloudsd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SpeedClickListener extends DebouncingOnClickListener {
  final SpecialCloudAndSDFragment1_ViewBinding binding;
  final SpecialCloudAndSDFragment1 fragment;

  SpeedClickListener(SpecialCloudAndSDFragment1_ViewBinding specialCloudAndSDFragment1_ViewBinding, SpecialCloudAndSDFragment1 specialCloudAndSDFragment1) {
    super();
    this.binding = specialCloudAndSDFragment1_ViewBinding;
    this.fragment = specialCloudAndSDFragment1;
  }

  @Override
  public void doClick(View v) {
            // Runs only when the shared debounce flag allows the click.
            fragment.onClickSpeed();
  }
}
