/*
 * Handles the changed-terms dialog for SpecialVideoActivity. OK saves the terms version as agreed
 * for this device id and token. Any other button saves it as rejected and finishes every activity
 * on the stack. The dialog is dismissed in both cases.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.agreement.PrivacyChangedDialog;
import com.zendanor.video.util.ActivityStack;

class TermsAgreeDialogCallback implements PrivacyChangedDialog.ClickListener {
    final SpecialVideoActivity activity;
    final String deviceId;
    final String token;

    TermsAgreeDialogCallback(SpecialVideoActivity activity, String deviceId, String token) {
        this.activity = activity;
        this.deviceId = deviceId;
        this.token = token;
    }

    @Override
    public void onButtonClicked(PrivacyChangedDialog dialog, View view, PrivacyChangedDialog.ButtonType button) {
        if (button == PrivacyChangedDialog.ButtonType.OK) {
            // The trace and the info log record the same agreement, and LogUtil.s writes it once
            // more under the activity tag.
            activity.traceLogger.trace("SpecialVideoActivity"
                    + "  checkTermServiceAgreed"
                    + "  ConstantValue.AGREE_TERM_SERVICE"
                    + " BUTTON.OK ");
            activity.traceLogger.info("checkTermServiceAgreed Terms of service agreed");
            LogUtil.s("SpecialVideoActivity", "checkTermServiceAgreed Terms of service agreed");
            activity.termsPresenter.saveTermsVersion(deviceId, true, token);
        } else {
            activity.traceLogger.trace("SpecialVideoActivity"
                    + " checkTermServiceAgreed "
                    + " ConstantValue.AGREE_TERM_SERVICE"
                    + " cancel ");
            // The rejection is saved before finishAllActivities, so it is issued before the
            // activities are told to finish.
            activity.termsPresenter.saveTermsVersion(deviceId, false, token);
            LogUtil.s("SpecialVideoActivity", "checkTermServiceAgreed ToS rejected");
            ActivityStack.finishAllActivities();
        }
        // This runs on both paths, and on the reject path it comes after the finishing call.
        dialog.dismiss();
    }
}
