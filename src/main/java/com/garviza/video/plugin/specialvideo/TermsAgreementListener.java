/*
 * Handles the terms-of-service dialog. It records the user's choice against the current SDK
 * version under the given key. Accepting then refreshes the camera and AI features, while
 * rejecting closes every activity in ActivityStack.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.zendanor.video.agreement.PrivacyAlarmDialog;
import com.zendanor.video.util.ActivityStack;

class TermsAgreementListener implements PrivacyAlarmDialog.ClickListener {
    final SpecialVideoActivity activity;
    final String key;
    final String role;

    TermsAgreementListener(SpecialVideoActivity activity, String key, String role) {
        this.activity = activity;
        this.key = key;
        this.role = role;
    }

    @Override
    public void onButtonClicked(PrivacyAlarmDialog privacyAlarmDialog, View btn, PrivacyAlarmDialog.ButtonType buttonType) {
        // Only OK counts as acceptance. Every other button type takes the rejection path.
        if (buttonType == PrivacyAlarmDialog.ButtonType.OK) {
            // The choice is saved before the refresh runs, so code called from refreshCameraAndAi
            // already sees the terms as agreed.
            activity.termsPresenter.saveTermsVersion(VelravikApplication.getInstance().getSdkVersion(), true, this.key);
            activity.refreshCameraAndAi();
        } else {
            activity.termsPresenter.saveTermsVersion(VelravikApplication.getInstance().getSdkVersion(), false, this.key);
            Log.i("SpecialVideoActivity", "checkTermServiceAgreed ToS rejected from MCSS, role = " + this.role);
            // The refusal is saved and logged before all activities are finished, so it is
            // recorded even though the screen closes.
            ActivityStack.finishAllActivities();
        }
        // Runs on both paths, so the dialog closes whatever the answer.
        privacyAlarmDialog.dismiss();
    }
}
