/*
 * Forwards a debounced tap to PaneContainerView.onClcikPspHelp; the butterknife base ignores
 * further taps until its posted re-enable runs, so rapid repeats call it once.
 */
package com.garviza.video.plugin.tagpick.control.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PspHelpClickListener extends DebouncingOnClickListener {
    final PaneContainerView_ViewBinding binding;
    final PaneContainerView container;

    PspHelpClickListener(PaneContainerView_ViewBinding binding, PaneContainerView container) {
        this.binding = binding;
        this.container = container;
    }

    @Override
    public void doClick(View view) {
        container.onClcikPspHelp();
    }
}
