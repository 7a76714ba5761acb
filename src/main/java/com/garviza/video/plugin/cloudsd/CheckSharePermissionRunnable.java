/*
 * Opens the message picture screen for the push message carried by a timeline item.
 */
package com.garviza.video.plugin.cloudsd;

import com.garviza.foundation.logger.Log;
import com.zendanor.timeaxisview.TimelineItem;
import com.zendanor.video.message.MsgPicActivity;
import com.zendanor.video.message.model.MessageItem;

class CheckSharePermissionRunnable implements Runnable {
    final SpecialCloudAndSDFragment2 fragment;
    final TimelineItem item;

    CheckSharePermissionRunnable(SpecialCloudAndSDFragment2 fragment, TimelineItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void run() {
        // getActivity is null once the fragment is detached, and then the run does nothing. The
        // payload must be a MessageItem for the cast to succeed.
        if (fragment.getActivity() != null) {
            Log.d(fragment.logTag, "checkSharePermission, to MsgPicActivity");
            MsgPicActivity.start(fragment.getActivity(),
                    ((MessageItem) this.item.payload).getPushMsg(), false);
        }
    }
}
