/*
 * Handles a failed second plan write sent by ApplyFirstPlanAction by hiding loading on the
 * presenter's view, when that view is still set.
 */
package com.garviza.video.plugin.c314.setting.sd_manage.sdcard;

import rx.functions.Action1;

class SetPlanErrorAction implements Action1<Throwable> {
    final ApplyFirstPlanAction parent;

    SetPlanErrorAction(ApplyFirstPlanAction owner) {
        this.parent = owner;
    }

    @Override
    public void call(Throwable throwable) {
        if (this.parent.presenter.view != null) {
            this.parent.presenter.view.hideLoading();
        }
    }
}
