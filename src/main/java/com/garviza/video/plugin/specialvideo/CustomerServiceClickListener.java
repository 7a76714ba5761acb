/*
 * Forwards a click to SpecialVideoFragment.toCustomerService. Extending ButterKnife's
 * DebouncingOnClickListener means any repeat click that arrives before the main thread re-enables
 * clicking is dropped, so one tap opens it once.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomerServiceClickListener extends DebouncingOnClickListener {
    final SpecialVideoFragment_ViewBinding binding;
    final SpecialVideoFragment fragment;

    CustomerServiceClickListener(SpecialVideoFragment_ViewBinding specialVideoFragment_ViewBinding, SpecialVideoFragment specialVideoFragment) {
        binding = specialVideoFragment_ViewBinding;
        fragment = specialVideoFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toCustomerService();
    }
}
