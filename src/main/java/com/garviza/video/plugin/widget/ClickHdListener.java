/*
 * Routes a debounced tap on the HD option of the quality popup to the target window's clickHD
 * handler.
 */
package com.garviza.video.plugin.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClickHdListener extends DebouncingOnClickListener {
    final VideoQualityPopupWindow_ViewBinding binding;
    final VideoQualityPopupWindow window;
    ClickHdListener(VideoQualityPopupWindow_ViewBinding binding, VideoQualityPopupWindow target) {
        this.binding = binding;
        this.window = target;
    }

    @Override
    public void doClick(View view) {
        // Runs only after the base class has filtered out repeated rapid taps.
        window.clickHD();
    }
}
