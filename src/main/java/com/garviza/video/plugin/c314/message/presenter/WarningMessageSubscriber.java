/*
 * Subscriber for subscribeMessages. Each emitted list is appended to the view and an error shows
 * its message. On completion, a SpecialCloudAndSDFragment2 view is told that warning messages have
 * finished loading.
 */
package com.garviza.video.plugin.c314.message.presenter;

import com.garviza.video.plugin.cloudsd.SpecialCloudAndSDFragment2;
import com.zendanor.video.message.model.MessageItem;

import rx.Subscriber;

import java.util.LinkedList;

class WarningMessageSubscriber extends Subscriber<LinkedList<MessageItem>> {
    final WarningMessagePresenter presenter;

    WarningMessageSubscriber(WarningMessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(LinkedList<MessageItem> items) {
        // Requires an attached view when items arrive, as onError does too.
        presenter.getView().showMoreMessages(items);
    }

    @Override
    public void onCompleted() {
        if (presenter.getView() instanceof SpecialCloudAndSDFragment2) {
            ((SpecialCloudAndSDFragment2) presenter.getView()).onWarnMessageLoaded();
        }
    }

    @Override
    public void onError(Throwable t) {
        presenter.getView().showErrorMessage(t.getMessage());
    }
}
