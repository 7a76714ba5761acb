/*
 * Error handler for reporting the user agreement state. It only writes the failure's code to the
 * saved log under the TOSPresenterImpl tag.
 */
package com.zendanor.video.agreement;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.utils.LogUtil;

class ReportErrorAction implements rx.functions.Action1<Throwable> {

    final TosPresenterImpl presenter;

    ReportErrorAction(TosPresenterImpl p) {
        this.presenter = p;
    }


    @Override
    public void call(Throwable t) {
        Log.save("TOSPresenterImpl", "reportUserAgreementState, err=" + LogUtil.codeOf(t));
    }
}
