/*
 * Error subscriber for savePlan. Any failure is shown as the localized set_fail string, read from
 * the application instance, so the throwable's own details never reach the view.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import com.garviza.video.plugin.R;
import com.zendanor.video.base.context.BaseApplication;
import rx.functions.Action1;

class SetPlanErrorToastHandler implements Action1<Throwable> {
    final SafeGuardPlanSync owner;

    SetPlanErrorToastHandler(SafeGuardPlanSync owner) {
        this.owner = owner;
    }

    @Override
    public void call(Throwable data) {
        owner.view.onSetPlanError(BaseApplication.instance.getString(R.string.set_fail));
    }
}
