/*
 * Handles the attacher's loading-overlay messages: what 2 advances a progress count every 160 ms,
 * what 3 hides the thumbnail and loading view at once, and what 4 hides the retry layout.
 */
package com.velravik.player.window;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.velravik.sdk.utils.LogUtil;

class AttacherHandler extends Handler {

    final Attacher attacher;

    AttacherHandler(Attacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // While reCount is below waitProgress, each tick shows the next count and queues
            // itself again. When the ticks stop, the overlay is hidden only at 99 or more, so with
            // waitProgress 60 the progress stays showing 60.
            case 2:
                if (attacher.reCount < attacher.waitProgress && attacher.loadingView != null) {
                    attacher.reCount += 1;
                    attacher.loadingView.setProgress(attacher.reCount);
                    LogUtil.d("attacher", "handleMessage  mProgress= " + attacher.reCount);
                    sendEmptyMessageDelayed(2, 160L);
                } else if (attacher.reCount >= 99) {
                    attacher.hideThumbnail();
                    attacher.dismissLoading();
                }
                break;
            case 3:
                LogUtil.d("attacher", "ACTION_DISMISS_LOAD = " + System.currentTimeMillis());
                attacher.hideThumbnail();
                attacher.dismissLoading();
                break;
            case 4:
                attacher.retryLayout.setVisibility(View.GONE);
                break;
        }
        super.handleMessage(msg);
    }
}
