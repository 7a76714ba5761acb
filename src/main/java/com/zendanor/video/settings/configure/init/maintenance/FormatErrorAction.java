/*
 * Turns any error from the format chain into a user message. It starts from a generic failure text
 * and replaces it when the error is a BaseCmdResponse with a known code. It then hides the loading
 * indicator and shows the message.
 */
package com.zendanor.video.settings.configure.init.maintenance;

import com.garviza.video.plugin.R;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseApplication;

import rx.functions.Action1;

/**
 * 格式化失败
 */
class FormatErrorAction implements Action1<Throwable> {
    final DeviceMaintenancePresenter presenter;

    FormatErrorAction(DeviceMaintenancePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        LogUtil.d("formatSd", "formatted_fail");
        // This default is kept for a null error, a non-command error, or an unlisted code.
        String message = BaseApplication.context.getString(R.string.formatted_fail);
        if (throwable != null) {
            throwable.printStackTrace();
            // BaseCmdResponse is itself a Throwable here, so the device's error code travels
            // inside the error; for example, code 8751 selects the no_sd_card_broken text.
            if (throwable instanceof BaseCmdResponse) {
                BaseCmdResponse response = (BaseCmdResponse) throwable;
                LogUtil.d("formatSd", "formatted_fail code: " + response.getCode());
                if (response.getCode() == 8750) {
                    message = BaseApplication.context.getString(R.string.no_sd_card);
                } else if (response.getCode() == 8751) {
                    message = BaseApplication.context.getString(R.string.no_sd_card_broken);
                } else if (response.getCode() == 8752) {
                    message = BaseApplication.context.getString(R.string.sd_card_error);
                }
            }
        }
        if (presenter.view != null) {
            presenter.view.dismissLoading();
            presenter.view.showError(message);
        }
    }
}
