/*
 * Shows the activity's terms dialog for its deviceUuid, the effective version and the pending
 * hmsCode. It is posted when the terms check returns a version without agreement.
 */
package com.garviza.video.plugin.specialvideo;

class TosEffectiveVersionRunnable implements Runnable {
    final HmsCodeTosStatusCallback outer;
    final String effectiveVersion;

    TosEffectiveVersionRunnable(HmsCodeTosStatusCallback outer, String effectiveVersion) {
        this.outer = outer;
        this.effectiveVersion = effectiveVersion;
    }

    @Override
    public void run() {
        outer.activity.showTermsOfServiceDialog(outer.activity.deviceUuid, effectiveVersion, outer.hmsCode);
    }
}
