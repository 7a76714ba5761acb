package com.zendanor.video.marker;

import com.zendanor.video.mvp.view.BaseView;

/**
 * Marker for screen (view) contracts. Presenters take a MarkerThree and keep each view interface
 * it also implements, so every MarkerThree is a BaseView.
 */
public interface MarkerThree extends BaseView {
}
