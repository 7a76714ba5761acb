/*
 * Loads the next page when a scroll settles at the bottom, and refreshes thumbnails for the
 * visible rows. It does nothing while the fragment is in edit mode.
 */
package com.garviza.video.plugin.message;

import androidx.recyclerview.widget.RecyclerView;

import com.zendanor.video.message.model.LoadAction;
import com.zendanor.video.message.model.MessageItem;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener  {
  final MessageNotifyFragment fragment;

  LoadMoreScrollListener(MessageNotifyFragment fragment) {
    this.fragment = fragment;

  }

  @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
  }

  @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    if (fragment.editMode) {
      return;
    }
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      //判断是否滚动到底部
      boolean isBottom =fragment.layoutManager.findLastVisibleItemPosition() + 1 ==
          fragment.layoutManager.getItemCount();
      if (isBottom && fragment.adapter.getHasMore()) {
        // hasMore is cleared before the request, so further idle events at the bottom do not send
        // duplicate loads while this one is pending.
        fragment.adapter.setHasMore(false);
        fragment.refreshType = LoadAction.LOAD_MORE;
        int filterMsgType = MessageItem.getWarnMsgType(fragment.allTagLabel).getNum();
        // Requests 30 more messages starting from lastLoadedTime with the current tag filter.
        fragment.presenter.loadLegacyMessage(
            fragment.deviceId, filterMsgType, fragment.lastLoadedTime,
            30);
      }
      // Thumbnails load after every idle scroll with a non-empty list, whether or not a page was
      // requested.
      if (fragment.adapter.getItems() != null && fragment.adapter.getItems().size() > 0) {
        fragment.loadVisibleThumbnails();
      }
    }
  }
}
