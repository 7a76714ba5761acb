/*
 * Error callback for the agreement-state check. It writes the throwable's message both to the
 * start-up log cache and to the SDK log under the "RemoteControlService" tag.
 */
package com.garviza.video.plugin.c314.aiprotocal;

import app.VelravikApplication;
import app.DeviceLogReportCache;

import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class AgreementCheckErrorAction implements Action1<Throwable> {
  final AiProtocolPresenter presenter;

   AgreementCheckErrorAction(AiProtocolPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Throwable throwable) {
    DeviceLogReportCache.getInstance()
            .addAppStartLog("RemoteControlService "
                    + " loading-dingwei getAIprotocolState throwable "
                    + throwable.getMessage());
    LogUtil.s("RemoteControlService",
            "loading-dingwei getAIprotocolState throwable "
                    + throwable.getMessage());
    // The view hears of the failure only when it is still set and the application's flavor check
    // returns true; in every other case the error is only logged.
    if (null != presenter.view && VelravikApplication.isHuaWeiFlavor()) {
      presenter.view.onAgreementCheckError();
    }
  }
}
