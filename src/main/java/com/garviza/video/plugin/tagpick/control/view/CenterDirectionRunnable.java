/*
 * Delayed re-centering task posted by RockerTouchListener.onFinish. When it runs, it reports
 * DIRECTION_CENTER for the listener's device through the container's event callback.
 */
package com.garviza.video.plugin.tagpick.control.view;

import com.zendanor.video.widget.RockerView;

class CenterDirectionRunnable implements Runnable {
    final RockerTouchListener listener;

    CenterDirectionRunnable(RockerTouchListener rockerTouchListener) {
        listener = rockerTouchListener;
    }

    @Override
    public void run() {
        // The callback is read at run time, so a callback cleared during the delay is skipped.
        PaneEventCallback callback = listener.container.pspCallback;
        if (callback != null) {
            callback.onDirectionChanged(listener.device, RockerView.RockerDirection.DIRECTION_CENTER);
        }
    }
}
