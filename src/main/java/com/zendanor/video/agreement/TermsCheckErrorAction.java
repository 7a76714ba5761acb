/*
 * Error handler for checking terms status. It saves the error code to the log and reports not
 * accepted to the callback, with both versions null.
 */
package com.zendanor.video.agreement;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.utils.LogUtil;

class TermsCheckErrorAction implements rx.functions.Action1<Throwable> {

    final TosPresenterImpl presenter;
    final TosCheckCallback view;

    TermsCheckErrorAction(TosPresenterImpl p, TosCheckCallback v) {
        this.presenter = p;
        this.view = v;
    }


    @Override
    public void call(Throwable t) {
        Log.save("TOSPresenterImpl", "checkTermsStatus, err=" + LogUtil.codeOf(t));
        view.onTermsChecked(false, null, null);
    }
}
