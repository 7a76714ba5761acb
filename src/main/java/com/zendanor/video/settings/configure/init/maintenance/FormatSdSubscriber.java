/*
 * Reports the outcome of a format command sent on the older-version path, where the command's
 * reply is the only result and no status polling follows.
 */
package com.zendanor.video.settings.configure.init.maintenance;

import com.garviza.video.plugin.R;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseApplication;

import rx.Subscriber;

class FormatSdSubscriber extends Subscriber<BaseCmdResponse> {
    final BaseInfoFunc host;

    FormatSdSubscriber(BaseInfoFunc host) {
        this.host = host;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Nothing is shown or logged when the view is null.
        if (host.presenter.view != null) {
            host.presenter.view.dismissLoading();
            //超时提示
            if (e.getMessage() != null && e.getMessage().contains("3001")){
                host.presenter.view.showError(BaseApplication.context.getString(R.string.net_time_out_failed));
            }else {
                host.presenter.view.showError(BaseApplication.context.getString(R.string.formatted_fail));
            }

            LogUtil.d("formatSd", "format sd failed");
        }
    }

    @Override
    public void onNext(BaseCmdResponse baseCmdResponse) {
        // A single reply means the format has finished, so loading is hidden before the success
        // message.
        if (host.presenter.view != null) {
            host.presenter.view.dismissLoading();
            host.presenter.view.showFormatSuccess();
            LogUtil.d("formatSd", "format sd success");
        }
    }
}
