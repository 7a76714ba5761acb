/*
 * Runnable that hands a captured list to the view's scroll-end listener when run; the listener is
 * read at run time, and nothing happens if none is set then.
 */
package com.zendanor.timeaxisview;

import java.util.LinkedList;

class TimeAxisListUpdater implements Runnable {
    final LinkedList messages;
    final VideoTimeAxisView timeAxisView;

    TimeAxisListUpdater(VideoTimeAxisView owner, LinkedList list) {
        this.timeAxisView = owner;
        this.messages = list;
    }

    public void run() {
        if (this.timeAxisView.scrollEndListener != null) {
            this.timeAxisView.scrollEndListener.onScrollEnd(this.messages);
        }
    }
}
