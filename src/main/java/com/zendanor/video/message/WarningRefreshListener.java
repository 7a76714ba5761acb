/*
 * On swipe-to-refresh, sets loadType to SET_DATA and asks the presenter for messages from 0 up to
 * the current time, passing 30 as the last argument.
 */
package com.zendanor.video.message;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zendanor.video.message.model.LoadAction;

class WarningRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final WarningMessageFragment fragment;

  WarningRefreshListener(WarningMessageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.loadType = LoadAction.SET_DATA;
    fragment.messagePresenter.loadLegacyMessage(fragment.deviceId, 0, System.currentTimeMillis(), 30);
  }
}
