/*
 * Pages the warning list. When scrolling stops with the footer row in view and the adapter reports
 * more data, it requests older messages before fragment.lastUtcTime. It also asks the fragment to
 * prefetch visible items.
 */
package com.zendanor.video.message;

import androidx.recyclerview.widget.RecyclerView;

import com.zendanor.video.message.model.LoadAction;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
  final WarningMessageFragment fragment;

  LoadMoreScrollListener(WarningMessageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      // The adapter appends one footer row, so last visible index + 1 equal to the count means the
      // footer is on screen; e.g. 30 messages give 31 rows, and last visible 30 matches.
      if (fragment.layoutManager.findLastVisibleItemPosition() + 1 == fragment.layoutManager.getItemCount()) {
        if (fragment.adapter.hasMore()) {
          // Clearing hasMore first stops another idle scroll from sending a second request before
          // the page arrives.
          fragment.adapter.setHasMore(false);
          fragment.loadType = LoadAction.LOAD_MORE;
          fragment.messagePresenter.loadLegacyMessage(fragment.deviceId, 0, fragment.lastUtcTime, 30);
        }
      }
      if(fragment.adapter.getMessages()!=null&&fragment.adapter.getMessages().size()>0){
        fragment.prefetchVisibleItems();
      }
    }
  }
}
