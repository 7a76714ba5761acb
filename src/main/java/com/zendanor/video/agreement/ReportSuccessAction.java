/*
 * Success handler for reporting the user agreement state. It ignores the result object and only
 * saves a success line to the log.
 */
package com.zendanor.video.agreement;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.result.v5.userinfo.AcceptUserAgreementResult;

class ReportSuccessAction implements rx.functions.Action1<AcceptUserAgreementResult> {

    final TosPresenterImpl presenter;

    ReportSuccessAction(TosPresenterImpl p) {
        this.presenter = p;
    }


    @Override
    public void call(AcceptUserAgreementResult acceptUserAgreementResult) {
        Log.save("TOSPresenterImpl", "reportUserAgreementState, success");
    }
}
