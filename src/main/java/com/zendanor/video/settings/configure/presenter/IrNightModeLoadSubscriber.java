/*
 * Success callback for loadNightMode: converts the response's integer mode with
 * IrNightMode.getIRNightMode and hands it to the view's onConfigureLoaded.
 */
package com.zendanor.video.settings.configure.presenter;

import com.velravik.sdk.device.service.response.GetIcrResponse;
import com.zendanor.video.settings.configure.nightmode.IrNightMode;
import rx.functions.Action1;

class IrNightModeLoadSubscriber implements Action1<GetIcrResponse> {
    final IrNightModePresenter presenter;

    IrNightModeLoadSubscriber(IrNightModePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(GetIcrResponse getIcrResponse) {
        // Example: mode 3 reaches the view as AUTO, while a mode of 4 or any other unknown value
        // arrives as null.
        presenter.view.onConfigureLoaded(IrNightMode.getIRNightMode(getIcrResponse.getMode()));
    }
}
