package com.zendanor.video.settings.configure.init.maintenance;

import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.utils.LogUtil;

import rx.Subscriber;

/**
 * Answer to the format command on devices from 1.0.170117 on. The outcome comes from the status
 * polling; a refused command stops the polling and is reported like any format error.
 */
class FormatStartSubscriber extends Subscriber<BaseCmdResponse> {
    final BaseInfoFunc host;

    FormatStartSubscriber(BaseInfoFunc host) {
        this.host = host;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        host.presenter.cancel();
        new FormatErrorAction(host.presenter).call(e);
    }

    @Override
    public void onNext(BaseCmdResponse baseCmdResponse) {
        LogUtil.d("formatSd", "format sd started");
    }
}
