/*
 * Handles the terms-of-service dialog. OK saves the terms version under key and tag as agreed,
 * dismisses the activity's dialog and continues authorisation with eventName. Any other button
 * saves it as rejected and finishes every activity. The privacy dialog itself is dismissed on both
 * paths.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.agreement.PrivacyAlarmDialog;
import com.zendanor.video.util.ActivityStack;

class TermServiceDialogListener implements PrivacyAlarmDialog.ClickListener {
    final SpecialVideoActivity activity;
    final String key;
    final String tag;
    final String eventName;

    TermServiceDialogListener(SpecialVideoActivity activity, String key, String tag, String eventName) {
        this.activity = activity;
        this.key = key;
        this.tag = tag;
        this.eventName = eventName;
    }

    @Override
    public void onButtonClicked(PrivacyAlarmDialog privacyAlarmDialog, View view, PrivacyAlarmDialog.ButtonType buttonType) {
        // Only OK counts as agreement; every other ButtonType takes the rejection path.
        if (buttonType == PrivacyAlarmDialog.ButtonType.OK) {
            activity.traceLogger.trace("SpecialVideoActivity  checkTermServiceAgreed  ConstantValue.AGREE_TERM_SERVICE BUTTON.OK ");
            activity.traceLogger.info("checkTermServiceAgreed Terms of service agreed");
            LogUtil.s("SpecialVideoActivity", "checkTermServiceAgreed Terms of service agreed");
            activity.termsPresenter.saveTermsVersion(key, true, tag);
            activity.dismissDialog();
            activity.continueAuth("onDialogClick", eventName);
        } else {
            activity.traceLogger.trace("SpecialVideoActivity checkTermServiceAgreed  ConstantValue.AGREE_TERM_SERVICE cancel ");
            activity.termsPresenter.saveTermsVersion(key, false, tag);
            LogUtil.s("SpecialVideoActivity", "checkTermServiceAgreed ToS rejected");
            ActivityStack.finishAllActivities();
        }

        // Runs after either branch, including after finishAllActivities on rejection.
        privacyAlarmDialog.dismiss();
    }
}
