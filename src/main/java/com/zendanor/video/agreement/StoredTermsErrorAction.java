/*
 * Error handler for reading the stored agreement version. It saves the error code to the log, then
 * notifies the presenter's updater with a null version for the given user and key.
 */
package com.zendanor.video.agreement;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.utils.LogUtil;

class StoredTermsErrorAction implements rx.functions.Action1<Throwable> {

    final TosPresenterImpl presenter;
    final String userName;
    final  String agreementKey;

    StoredTermsErrorAction(TosPresenterImpl p, String userName, String agreementKey) {
        this.presenter = p;
        this.userName = userName;
        this.agreementKey = agreementKey;
    }

    @Override
    public void call(Throwable t) {
        Log.save("TOSPresenterImpl", "checkTermsAccepted, err=" + LogUtil.codeOf(t));
        // The null version tells the updater that no version could be read.
        presenter.updater.onTermsUpdated(userName, null, agreementKey);
    }
}
