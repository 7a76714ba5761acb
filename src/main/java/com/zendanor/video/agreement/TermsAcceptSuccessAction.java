/*
 * Success handler for the acceptance path. It reads the agreement version from the result,
 * replacing null or empty with "current". It records the value in the static sCurrentVersion,
 * reports it as accepted to the callback, then saves it for the user.
 */
package com.zendanor.video.agreement;

import android.text.TextUtils;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.result.v5.userreg.GetUserAgreementResult;

class TermsAcceptSuccessAction implements rx.functions.Action1<GetUserAgreementResult> {

    final TosPresenterImpl presenter;
    final TosCheckCallback view;
    final String userId;

    TermsAcceptSuccessAction(TosPresenterImpl p, TosCheckCallback v, String uid) {
        this.presenter = p;
        this.view = v;
        this.userId = uid;
    }

    @Override
    public void call(GetUserAgreementResult getUserAgreementResult) {
        String currentEffectiveVersion = getUserAgreementResult.getAgreementInfo().getAgreementVer();
        Log.d("TOSPresenterImpl", "checkTermsStatus, currentEffectiveVersion=" + currentEffectiveVersion);
        if (TextUtils.isEmpty(currentEffectiveVersion)) {
            currentEffectiveVersion = "current";
        }
        // The order matters: the shared version is set first, the view is told next with the same
        // value in both slots, and the save under userId with accepted true runs last.
        TosPresenterImpl.sCurrentVersion = currentEffectiveVersion;
        view.onTermsChecked(true, currentEffectiveVersion, currentEffectiveVersion);
        presenter.saveTermsVersion(userId, true, currentEffectiveVersion);
    }
}
