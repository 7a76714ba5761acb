/*
 * Loads older messages for MessageNotifyFragment2 when the list is scrolled to its end. The check
 * runs only when scrolling stops and edit mode is off. If the last item is visible and the adapter
 * reports more, the next page is requested from oldestMessageTime. Visible thumbnails are
 * preloaded whenever the list has items.
 */
package com.garviza.video.plugin.message;

import androidx.recyclerview.widget.RecyclerView;

import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.zendanor.video.message.model.LoadAction;
import com.zendanor.video.message.model.MessageItem;

class LoadMoreScrollListener2 extends RecyclerView.OnScrollListener {
    final MessageNotifyFragment2 fragment;

    LoadMoreScrollListener2(MessageNotifyFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Edit mode skips both paging and thumbnail preloading.
        if (this.fragment.editMode) {
            return;
        }

        // Work runs only once scrolling stops.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // For example, with 30 items, a last visible position of 29 plus 1 equals 30, so
            // paging fires; a position of 28 does not.
            if (this.fragment.layoutManager.findLastVisibleItemPosition() + 1 == this.fragment.layoutManager.getItemCount() && this.fragment.adapter.getHasMore()) {
                // hasMore is cleared before the request, so further idle events cannot start a
                // second load until it is set again.
                this.fragment.adapter.setHasMore(false);
                this.fragment.refreshType = LoadAction.LOAD_MORE;

                // Type 0 is sent when there is no tag picker. Otherwise the picker's current tag
                // maps to its push message type number.
                int typeNum = 0;
                if (this.fragment.mTagPickView != null) {
                    PushMsgType pushMsgType = MessageItem.getWarnMsgType(this.fragment.mTagPickView.getCurrentSelected());
                    typeNum = pushMsgType.getNum();
                }

                this.fragment.messagePresenter.loadLegacyMessage(this.fragment.deviceId, typeNum, this.fragment.oldestMessageTime, 30);
            }

            if (this.fragment.adapter.getItems() != null && this.fragment.adapter.getItems().size() > 0) {
                this.fragment.preloadVisibleThumbnails();
            }
        }
    }
}
