/*
 * Callback contract for the message list screen: replace the shown list, append to it, show
 * another page, show the empty or error state, and reflect cloud storage status.
 */
package com.zendanor.video.message.view;

import app.presenter.PresenterView;

import androidx.annotation.NonNull;

import com.zendanor.video.cloud.model.CloudInfo;
import com.zendanor.video.message.model.MessageItem;

import java.util.List;

public interface MessageListView extends PresenterView {
    /**
     * The lists for appendMessages and showMoreMessages are marked non-null, while the list for
     * showMessages has no annotation.
     */
    void appendMessages(@NonNull List<MessageItem> messageItems);

    void showEmpty();

    void showMessages(List<MessageItem> messageItems);

    void showMoreMessages(@NonNull List<MessageItem> messageItems);

    void setCloudStatus(CloudInfo cloudInfo, boolean useCloudStorage);

    void showErrorMessage(String errorMessage);
}
