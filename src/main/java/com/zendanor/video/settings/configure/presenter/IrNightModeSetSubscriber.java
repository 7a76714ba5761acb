/*
 * Success callback for setNightMode; it keeps the mode chosen at subscribe time and reports that
 * mode to onConfigureSaved, without reading anything from the response.
 */
package com.zendanor.video.settings.configure.presenter;

import com.velravik.sdk.device.service.BaseCmdResponse;
import com.zendanor.video.settings.configure.nightmode.IrNightMode;
import rx.functions.Action1;

class IrNightModeSetSubscriber implements Action1<BaseCmdResponse> {
    final IrNightModePresenter presenter;

    final IrNightMode mode;

    IrNightModeSetSubscriber(IrNightModePresenter presenter, IrNightMode mode) {
        this.presenter = presenter;
        this.mode = mode;
    }

    @Override
    public void call(BaseCmdResponse baseCmdResponse) {
        presenter.view.onConfigureSaved(mode);
    }
}
