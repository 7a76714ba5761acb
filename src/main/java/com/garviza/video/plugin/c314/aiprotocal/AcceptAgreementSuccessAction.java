/*
 * Success callback for the accept-agreement request. It ignores the result object and, if the
 * presenter still holds a view, reports the agreement as accepted.
 */
package com.garviza.video.plugin.c314.aiprotocal;

import com.velravik.sdk.platform.result.v5.userinfo.AcceptAIUserAgreementResult;

import rx.functions.Action1;

class AcceptAgreementSuccessAction implements Action1<AcceptAIUserAgreementResult> {
  final AiProtocolPresenter presenter;

   AcceptAgreementSuccessAction(AiProtocolPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(AcceptAIUserAgreementResult acceptAIUserAgreementResult) {
    if (null != presenter.view) {
      presenter.view.onAgreementAccepted();
    }
  }
}
