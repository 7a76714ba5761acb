/*
 * Pull-to-refresh handler. In edit mode it only stops the spinner. Otherwise it flags a pending
 * pull refresh and reloads 30 messages with the current tag filter. The time passed is the chosen
 * day, or now, plus ONE_DAY_MILLIS.
 */
package com.garviza.video.plugin.message;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zendanor.video.message.model.LoadAction;
import com.zendanor.video.message.model.MessageItem;

class PullToRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final MessageNotifyFragment fragment;

  PullToRefreshListener(MessageNotifyFragment fragment) {
    this.fragment = fragment;

  }

  @Override public void onRefresh() {
    if (fragment.editMode) {
      // Stopping the spinner here keeps it from spinning with no load behind it.
      if (fragment.mSwipeRefreshLayout.isRefreshing()) {
        fragment.mSwipeRefreshLayout.setRefreshing(false);
      }
    } else {
      fragment.pullRefreshPending = true;
      fragment.refreshType = LoadAction.PULL_TO_REFRESH;
      int filterMsgType = MessageItem.getWarnMsgType(fragment.allTagLabel).getNum();
      // A currentTime of 0 falls back to the present time. For example, with currentTime 0 the
      // request uses now + ONE_DAY_MILLIS.
      Long ts = (fragment.currentTime == 0) ? System.currentTimeMillis() : fragment.currentTime;
      fragment.presenter.loadLegacyMessage(
          fragment.deviceId, filterMsgType, ts + fragment
              .ONE_DAY_MILLIS, 30);
    }
  }
}
