/*
 * Turns the result of the set-record-plan command into calls on RecordPlanPresenter's view. It
 * reads the presenter's view field at the moment the result arrives, not when the request was
 * sent.
 */
package com.zendanor.video.settings.sd_manage.sd_plan.a;

import com.velravik.sdk.device.service.BaseCmdResponse;

import rx.Subscriber;

class SetRecordPlanSubscriber extends Subscriber<BaseCmdResponse> {

  final RecordPlanPresenter presenter;

  SetRecordPlanSubscriber(RecordPlanPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
    // With no view held, the result is dropped. Otherwise loading is hidden before the error
    // message or the saved callback is shown.
    if (presenter.view != null) {
      presenter.view.hideLoading();
    } else {
      return;
    }
    presenter.view.showError(e.getMessage());
  }

  @Override
  public void onNext(BaseCmdResponse response) {
    if (presenter.view != null) {
      presenter.view.hideLoading();
    } else {
      return;
    }
    presenter.view.onPlanSaved();
  }
}
