/*
 * Success handler for checking terms status. It reads the current agreement version, uses
 * "current" when it is null or empty, stores it in the static sCurrentVersion, and reports it as
 * not accepted.
 */
package com.zendanor.video.agreement;

import android.text.TextUtils;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.result.v5.userreg.GetUserAgreementResult;

class TermsCheckSuccessAction implements rx.functions.Action1<GetUserAgreementResult> {

    final TosPresenterImpl presenter;
    final TosCheckCallback view;

    TermsCheckSuccessAction(TosPresenterImpl p, TosCheckCallback v) {
        this.presenter = p;
        this.view = v;
    }

    @Override
    public void call(GetUserAgreementResult getUserAgreementResult) {
        String currentEffectiveVersion = getUserAgreementResult.getAgreementInfo().getAgreementVer();
        Log.d("TOSPresenterImpl", "checkTermsStatus, currentEffectiveVersion=" + currentEffectiveVersion);
        if (TextUtils.isEmpty(currentEffectiveVersion)) {
            currentEffectiveVersion = "current";
        }
        TosPresenterImpl.sCurrentVersion = currentEffectiveVersion;
        // Not accepted, with no accepted version, so only the third argument carries the effective
        // version for the view to compare.
        view.onTermsChecked(false, null, currentEffectiveVersion);
    }
}
