/*
 * Handler on a given looper that applies a deferred item list: on any message, if the view holds
 * pending items, they become the full item list, the pending slot is cleared, and the view
 * refreshes.
 */
package com.zendanor.timeaxisview;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.garviza.foundation.logger.Log;

class TimeAxisUpdateHandler extends Handler {
    final VideoTimeAxisView timeAxisView;

    TimeAxisUpdateHandler(VideoTimeAxisView owner, Looper looper) {
        super(looper);
        this.timeAxisView = owner;
    }

    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        if (this.timeAxisView.pendingItems != null) {
            VideoTimeAxisView videoTimeAxisView = this.timeAxisView;
            videoTimeAxisView.allItems = videoTimeAxisView.pendingItems;
            // Clearing the pending slot makes later messages no-ops until new items are staged.
            this.timeAxisView.pendingItems = null;
            Log.d("VTAV", "delay update all messages:" + this.timeAxisView.allItems);
            this.timeAxisView.refreshItems();
        }
    }
}
