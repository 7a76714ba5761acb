package com.zendanor.video.marker;

import com.zendanor.video.mvp.view.BaseView;

/**
 * Marker for screen (view) contracts. Presenters take a ViewMarker and keep each view interface
 * it also implements, so every ViewMarker is a BaseView.
 */
public interface ViewMarker extends BaseView {
}
