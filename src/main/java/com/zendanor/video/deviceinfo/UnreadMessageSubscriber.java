/*
 * Sets the owner view's refreshing flag from a message-abstract result. The flag is true as soon
 * as any unread count is above zero, and false when none is or when the request fails.
 */
package com.zendanor.video.deviceinfo;

import com.velravik.sdk.platform.result.v5.message.GetDevMsgAbstractResult;

import java.util.List;

import rx.Subscriber;

class UnreadMessageSubscriber extends Subscriber<GetDevMsgAbstractResult> {
    final PlugDeviceManager owner;

    UnreadMessageSubscriber(PlugDeviceManager owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onCompleted() { }

    @Override
    public void onError(Throwable throwable) {
        owner.view.setRefreshing(false);

    }

    @Override
    public void onNext(GetDevMsgAbstractResult getDevMsgAbstractResult) {
        // The list is iterated directly, so the result must carry one; an empty list sets the flag
        // to false.
        List<Integer> unreadCountList = getDevMsgAbstractResult.getUnreadCountList();
        for (Integer unreadCount : unreadCountList) {
            if (unreadCount > 0) {
                owner.view.setRefreshing(true);
                return;
            }
        }
        owner.view.setRefreshing(false);
    }
}
