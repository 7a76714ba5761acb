/*
 * Forwards a debounced tap on the smooth option of the quality popup to the target window's
 * clickSmooth handler.
 */
package com.garviza.video.plugin.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClickSmoothListener extends DebouncingOnClickListener {
    final VideoQualityPopupWindow_ViewBinding binding;
    final VideoQualityPopupWindow window;
    ClickSmoothListener(VideoQualityPopupWindow_ViewBinding binding, VideoQualityPopupWindow target) {
        this.binding = binding;
        this.window = target;
    }

    @Override
    public void doClick(View view) {
        // The base class drops repeated rapid taps before this method is reached.
        window.clickSmooth();
    }
}
