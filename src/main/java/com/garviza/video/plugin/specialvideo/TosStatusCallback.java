/*
 * Handles the result of a terms-of-service check for a device in SpecialVideoActivity. An empty
 * effective version counts as a failed check: it shows a toast and closes the activities.
 * Otherwise a valid result lets the activity refresh camera and AI, and an invalid one asks it to
 * show the privacy dialog for the stored device key and version.
 */
package com.garviza.video.plugin.specialvideo;

import android.text.TextUtils;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.zendanor.video.agreement.TosCheckCallback;
import com.zendanor.video.util.ActivityStack;
import com.zendanor.video.util.ToastUtil;

/**
 * Tos 状态获取回调
 */
class TosStatusCallback implements TosCheckCallback {
    final SpecialVideoActivity activity;
    final String deviceKey;

    TosStatusCallback(SpecialVideoActivity activity, String deviceKey) {
        this.activity = activity;
        this.deviceKey = deviceKey;
    }

    @Override
    public void onTermsChecked(boolean isValid, String termsId, String effectiveVersion) {
        // Checked before isValid, so it takes priority: isValid true with a null version still
        // shows the failure toast and closes everything.
        if (TextUtils.isEmpty(effectiveVersion)) {
            Log.i("SpecialVideoActivity", "onTosStatus, eff==null");
            ToastUtil.showShortResource(VelravikApplication.getInstance().getApplicationContext(), R.string.tos_info_failed);
            ActivityStack.finishAllActivities();
            // Returning here keeps both branches below from running once the activities are being
            // finished.
            return;
        }
        if (isValid) {
            activity.refreshCameraAndAi();
        } else {
            // The device key comes from the constructor and the version from this result, so the
            // dialog gets both without asking the activity for them.
            activity.showPrivacyDialog(deviceKey, effectiveVersion);
        }
    }
}
