/*
 * Jumps playback to a tapped timeline item. It clears the play range, flags the time change, then
 * asks the fragment to play from the item's start, continuing from playLastTime.
 */
package com.garviza.video.plugin.cloudsd;

import com.garviza.foundation.logger.Log;
import com.zendanor.timeaxisview.TimelineItem;
import com.zendanor.timeaxisview.TimeUtils;
import com.zendanor.video.constants.DeviceType2;
import com.zendanor.video.message.model.MessageItem;

class ChangeTimeRunnable implements Runnable {
    final SpecialCloudAndSDFragment2 fragment;
    final TimelineItem item;

    ChangeTimeRunnable(SpecialCloudAndSDFragment2 fragment, TimelineItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void run() {
        Log.d(fragment.logTag, "onClickItemImage changeTimeSmoothly current = " + TimeUtils.formatTimeWithSeconds(fragment.timeAxisView.getCurrentTime()));
        // The play range is reset and timeChanging set before the new play request.
        fragment.onPlayRange(-1L, -1L, true);
        fragment.timeChanging = true;
        // The item start is multiplied by 1000 before it is passed on. The last argument is the
        // push message's create time for cloud playback and the message UTC time otherwise, and
        // the payload must be a MessageItem or the cast throws.
        if (fragment.presenter == DeviceType2.CLOUD) {
            fragment.onPlayVideo(this.item.startTime * 1000, fragment.playLastTime, 0, true, 1, ((MessageItem) this.item.payload).getPushMsg().getCreateTime());
        } else {
            fragment.onPlayVideo(this.item.startTime * 1000, fragment.playLastTime, 0, true, 1, ((MessageItem) this.item.payload).getUtcTime());
        }
    }
}
