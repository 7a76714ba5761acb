/*
 * Success handler for reading the stored agreement version. It takes the agreement version from
 * the result and falls back to the literal "current". It stores that value in the shared static
 * TosPresenterImpl.sCurrentVersion, then passes it to the presenter's updater with the user name
 * and agreement key.
 */
package com.zendanor.video.agreement;

import android.text.TextUtils;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.result.v5.userreg.GetUserAgreementResult;

class StoredTermsSuccessAction implements rx.functions.Action1<GetUserAgreementResult> {

    final TosPresenterImpl presenter;
    final String userName;
    final String agreementKey;

    StoredTermsSuccessAction(TosPresenterImpl p, String userName, String agreementKey) {
        this.presenter = p;
        this.userName = userName;
        this.agreementKey = agreementKey;
    }

    @Override
    public void call(GetUserAgreementResult getUserAgreementResult) {
        String versionNum = getUserAgreementResult.getAgreementInfo().getAgreementVer();
        Log.d("TOSPresenterImpl", "checkTermsAccepted, currentEffectiveVersion=" + versionNum);
        // TextUtils.isEmpty covers both null and empty, so the updater never gets an empty version
        // string.
        if (TextUtils.isEmpty(versionNum)) {
            versionNum = "current";
        }
        // Set before the updater call, so code run by the updater already sees the new shared
        // value.
        TosPresenterImpl.sCurrentVersion = versionNum;
        presenter.updater.onTermsUpdated(userName, versionNum, agreementKey);
    }
}
