/*
 * Error callback for the accept-agreement request: it tells the presenter's view that accepting
 * failed, if a view is still set.
 */
package com.garviza.video.plugin.c314.aiprotocal;

import rx.functions.Action1;

class AcceptAgreementErrorAction implements Action1<Throwable> {
  final AiProtocolPresenter presenter;

   AcceptAgreementErrorAction(AiProtocolPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Throwable throwable) {
    if (null != presenter.view) {
      presenter.view.onAcceptError();
    }
  }
}
