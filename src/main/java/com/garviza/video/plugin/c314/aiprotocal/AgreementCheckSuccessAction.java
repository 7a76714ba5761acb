/*
 * Success callback for the agreement-state check: it logs the success, then passes the result's
 * accept flag to the presenter's view.
 */
package com.garviza.video.plugin.c314.aiprotocal;

import app.VelravikApplication;
import app.DeviceLogReportCache;

import com.velravik.sdk.platform.result.v5.userinfo.UserAIAgreementCheckResult;
import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class AgreementCheckSuccessAction implements Action1<UserAIAgreementCheckResult> {
  final AiProtocolPresenter presenter;

   AgreementCheckSuccessAction(AiProtocolPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(UserAIAgreementCheckResult result) {
    LogUtil.s("RemoteControlService",
            "loading-dingwei getAIprotocolState success ");
    DeviceLogReportCache.getInstance()
            .addAppStartLog("RemoteControlService"
                    + "loading-dingwei getAIprotocolState success ");
    // Same guard as the error path: with no view, or when the flavor check is false, success is
    // logged but not shown. The result is read only inside this guard.
    if (null != presenter.view && VelravikApplication.isHuaWeiFlavor()) {
      boolean acceptAgreement = result.getAcceptAgreement();
      presenter.view.setAgreementChecked(acceptAgreement);
    }
  }
}
