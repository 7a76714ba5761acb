/*
 * Sends a debounced tap on its view to PaneContainerView.onClickOverFirstDraw, ignoring extra taps
 * before the debouncing base class re-enables clicks on a later main-thread pass.
 */
package com.garviza.video.plugin.tagpick.control.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OverFirstDrawClickListener extends DebouncingOnClickListener {
    final PaneContainerView_ViewBinding binding;
    final PaneContainerView container;

    OverFirstDrawClickListener(PaneContainerView_ViewBinding binding, PaneContainerView container) {
        this.binding = binding;
        this.container = container;
    }

    @Override
    public void doClick(View view) {
        container.onClickOverFirstDraw();
    }
}
