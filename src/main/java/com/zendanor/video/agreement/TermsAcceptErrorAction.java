/*
 * Error handler for the acceptance path. It logs the error code and still reports the terms as
 * accepted, passing the literal "current" as both version arguments.
 */
package com.zendanor.video.agreement;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.utils.LogUtil;

class TermsAcceptErrorAction implements rx.functions.Action1<Throwable> {

    final TosPresenterImpl presenter;
    final TosCheckCallback view;

    TermsAcceptErrorAction(TosPresenterImpl p, TosCheckCallback v) {
        this.presenter = p;
        this.view = v;
    }

    @Override
    public void call(Throwable t) {
        Log.save("TOSPresenterImpl", "checkTermsStatus, err=" + LogUtil.codeOf(t));
        view.onTermsChecked(true, "current", "current");
    }
}
