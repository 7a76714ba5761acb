/*
 * View contract for showing a timed message and signalling finish.
 */
package com.zendanor.video.playback.view;

import com.zendanor.video.marker.ViewMarker;

public interface StatusView extends ViewMarker {
    void showMessage(String str, int time);
    void onFinish();
}
