/*
 * Success callback for loadOneDayMessages that pages backwards through one day of messages. Items
 * newer than the presenter's cutoffTime are added to the static pendingMessages list. A full page
 * whose items are all past the cutoff triggers a fetch of the next page; the list is shown once a
 * page reaches the cutoff or comes back short. Since only setCutoffTime clears pendingMessages, it
 * must run before a new day's first load.
 */
package com.garviza.video.plugin.c314.message.presenter;

import com.garviza.foundation.logger.Log;
import com.zendanor.video.message.view.MessageListView;
import com.zendanor.video.message.model.MessageItem;

import rx.functions.Action1;

import java.util.List;

class OneDayLoadSuccessHandler implements Action1<List<MessageItem>> {
    final WarningMessagePresenter presenter;
    final String deviceId;
    final long endTime;
    final int pageSize;
    final int channel;

    OneDayLoadSuccessHandler(WarningMessagePresenter presenter,
            String deviceId, long endTime, int pageSize, int channel) {
        this.presenter = presenter;
        this.deviceId = deviceId;
        this.endTime = endTime;
        this.pageSize = pageSize;
        this.channel = channel;
    }

    @Override
    public void call(List<MessageItem> items) {
        this.presenter.markMessagesRead(deviceId, endTime);
        Log.d("WarningMessagePzt", "loadOneDayWarningMessage, success message count: " + items.size());

        boolean noMoreNeeded;
        // A full page may be followed by more messages of the day: keep paging until one is past the cutoff
        if (items.size() == pageSize && items.size() > 0) {
            noMoreNeeded = false;
            for (MessageItem item : items) {
                // An item is kept only if utcTime - 1 exceeds cutoffTime. With a cutoff of 1000,
                // times 1500 and 1200 are added, but 1001 gives 1000, which stops the scan, so
                // that item and all later items on the page are skipped.
                long remainder = item.getUtcTime() - 1;
                Log.d("WarningMessagePzt", "loadOneDayWarningMessage, message:" + item.toString()
                        + ", can add :" + (remainder > this.presenter.cutoffTime));
                if (remainder <= this.presenter.cutoffTime) {
                    noMoreNeeded = true;
                    break;
                }
                WarningMessagePresenter.pendingMessages.add(item);
            }

            // With no view attached, paging goes on even after the cutoff was hit. If the last
            // item is at 1200, nextEndTime becomes 1199 for the next request.
            if (!noMoreNeeded || this.presenter.getView() == null) {
                this.presenter.nextEndTime = items.get(items.size() - 1).getUtcTime() - 1;
                WarningMessagePresenter p = this.presenter;
                p.loadOneDayMessages(deviceId, channel, p.nextEndTime, this.pageSize);
                return;
            }
            MessageListView view = this.presenter.getView();
            view.showMessages(WarningMessagePresenter.pendingMessages);
            return;
        }

        // On a short page every item is checked with no early stop, so the result here does not
        // depend on item order.
        if (items.size() > 0) {
            for (MessageItem item : items) {
                long remainder = item.getUtcTime() - 1;
                Log.d("WarningMessagePzt", "loadOneDayWarningMessage, remain message:" + item.toString()
                        + ", can add :" + (remainder > this.presenter.cutoffTime));
                if (remainder > this.presenter.cutoffTime) {
                    WarningMessagePresenter.pendingMessages.add(item);
                }
            }
        }
        MessageListView view = this.presenter.getView();
        if (view != null) {
            view.showMessages(WarningMessagePresenter.pendingMessages);
        }
    }
}
