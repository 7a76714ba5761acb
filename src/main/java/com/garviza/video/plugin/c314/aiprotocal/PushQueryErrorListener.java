/*
 * Error callback for PushSwitchPresenter's push-switch query: it logs the failure and shows the
 * switch as off when a view is still attached.
 */
package com.garviza.video.plugin.c314.aiprotocal;

import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class PushQueryErrorListener implements Action1<Throwable> {
  final PushSwitchPresenter presenter;

   PushQueryErrorListener(PushSwitchPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Throwable throwable) {
    LogUtil.e("velravik-push", "get status err");
    if (null != presenter.view) {
      presenter.view.setPushChecked(false);
    }
  }
}
