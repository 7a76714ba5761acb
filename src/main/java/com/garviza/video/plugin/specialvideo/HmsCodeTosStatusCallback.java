/*
 * Handles the terms-of-service check for an HMS code. A null or empty version posts
 * TosFailedRunnable. Otherwise the agree flag is saved in activity.skipTermsCheck. Agreement then
 * logs in with hmsCode, while refusal posts TosEffectiveVersionRunnable to show the terms dialog
 * for that version.
 */
package com.garviza.video.plugin.specialvideo;

import android.text.TextUtils;

import com.garviza.foundation.logger.Log;
import com.zendanor.video.agreement.TosCheckCallback;

class HmsCodeTosStatusCallback implements TosCheckCallback {
    final SpecialVideoActivity activity;
    final String hmsCode;

    HmsCodeTosStatusCallback(SpecialVideoActivity activity, String hmsCode) {
        this.activity = activity;
        this.hmsCode = hmsCode;
    }
    @Override
    public void onTermsChecked(boolean isAgree, String terminal, String version) {
        if (TextUtils.isEmpty(version)) {
            Log.i("SpecialVideoActivity", "onTosStatus, effectiveVersion=null");
            activity.runOnUiThread(new TosFailedRunnable(this));
        } else {
            activity.skipTermsCheck = isAgree;
            if (isAgree) {
                activity.loginWithAccount("onTosStatus", hmsCode);
            } else {
                activity.runOnUiThread(new TosEffectiveVersionRunnable(this, version));
            }
        }
    }

}
